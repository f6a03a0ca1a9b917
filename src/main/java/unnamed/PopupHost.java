/*
 * Compose's Popup as UiUtils' tooltip calls it: show(positionProvider, onDismissRequest,
 * properties, content, composer, changed, defaults). A popup needs its own window (a PopupLayout
 * hosting a second composition), which this tree does not have: showing one throws.
 */
package unnamed;

public final class PopupHost {
    private PopupHost() {
    }

    public static void show(TooltipAnchor positionProvider, Lambda0 onDismissRequest, PopupOptions properties,
            Object content, UiComposer composer, int changed, int defaults) {
        throw new IllegalStateException("Popup windows are not available (no popup window host in this runtime)");
    }
}
