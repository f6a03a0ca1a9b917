/*
 * The view a popup's content lives in (Compose's PopupLayout) as its position effect uses it: the
 * provider that places the popup, and updatePosition to place it again with it.
 */
package unnamed;

public interface PopupHostView {
    void setPositionProvider(PopupPlacement placement);

    void updatePosition();
}
