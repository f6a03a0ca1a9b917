/*
 * Places a popup relative to its anchor (Compose's PopupPositionProvider): the window position of
 * a popup of the given size next to the anchor bounds.
 */
package unnamed;

public interface PopupPlacement {
    long calculatePosition(RectHolder anchorBounds, long windowSize, LayoutDirection layoutDirection, long popupContentSize);
}
