/*
 * Where a tooltip's popup goes (Compose's PopupPositionProvider) as UiUtils' tooltip composables
 * type it: calculatePosition gets the anchor's bounds in the window, the window size and the
 * popup's size (packed ints: width high, height low) and returns the popup's offset (packed ints:
 * x high, y low). The tooltip position providers the callers pass (TooltipPopups' TooltipData,
 * ParamsBinder's TooltipState) implement it.
 */
package unnamed;

public interface TooltipAnchor {
    long calculatePosition(j11 anchorBounds, long windowSize, LayoutDirection layoutDirection, long popupContentSize);
}
