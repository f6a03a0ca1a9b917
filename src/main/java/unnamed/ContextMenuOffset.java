/*
 * Places a context menu at a fixed offset inside its anchor's layout node, converted into the
 * coordinates of the node that asks.
 */
package unnamed;

public final class ContextMenuOffset implements ChannelSource {
    public final MenuStateHolder anchor;
    public final long offset;

    public ContextMenuOffset(MenuStateHolder anchor, long offset) {
        this.anchor = anchor;
        this.offset = offset;
    }

    @Override
    public final long positionOf(LayoutNode node) {
        // An attached anchor gives the converted point. An anchor that is placed but not attached
        // gives 0. A missing anchor raises an assertion failure and also returns 0.
        LayoutNode anchorCoordinates = (LayoutNode) this.anchor.anchorState.getValue();
        if (anchorCoordinates != null) {
            if (anchorCoordinates.isAttached()) {
                return node.toOffset(anchorCoordinates.localOffset(this.offset));
            }
            return 0L;
        }
        a01.d("Tried to open context menu before the anchor was placed.");
        Diagnostics.assertFailed();
        return 0L;
    }

    @Override
    public final RectValue boundsOf(LayoutNode node) {
        // The bounds are a zero-size rectangle at that point.
        return CommonHelpers.rectFromOffsetAndSize(positionOf(node), 0L);
    }
}
