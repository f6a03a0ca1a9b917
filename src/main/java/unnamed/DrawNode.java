/*
 * UI node that caches its drawing. The first draw runs under snapshot observation to fill the
 * shared DrawResultHolder, and later draws replay the stored block. Attach, draw and measure
 * callbacks and the reset callbacks all clear the cache and request a redraw. The constructor
 * points the holder back at this node.
 */
package unnamed;

public final class DrawNode extends UiNode implements Listener3, LayoutNode.Draw {
    public boolean rendered;
    /** Drawing steps queued for the node's content (DrawCommand). */
    public final java.util.ArrayList drawContent = new java.util.ArrayList();
    public final DrawResultHolder drawResult;
    public UnaryFunction drawBlock;

    public DrawNode(DrawResultHolder drawResult, UnaryFunction drawBlock) {
        this.drawResult = drawResult;
        this.drawBlock = drawBlock;
        drawResult.node = this;
    }

    public final Density getDensity() {
        return ByteWriter.layoutNodeOf(this).density;
    }

    public final long getSize() {
        return StringResources.reverseFloatBitPair(((LayoutNode) ByteWriter.requireCoordinator(this, 4)).size());
    }

    public final LayoutDirection getLayoutDirection() {
        return ByteWriter.layoutNodeOf(this).layoutDirection;
    }

    /**
     * Clearing both the flag and the holder's result makes the next draw rebuild; requestDraw
     * schedules that draw.
     */
    public final void invalidateDraw() {
        this.rendered = false;
        this.drawResult.result = null;
        ByteWriter.invalidateDraw(this);
    }

    @Override
    public final void onAttach() {
        invalidateDraw();
    }

    @Override
    public final void onDetach() {}

    @Override
    public final void onEvent() {
        invalidateDraw();
    }

    public final void onMeasured() {
        invalidateDraw();
    }

    @Override
    public final void onReset() {
        invalidateDraw();
    }

    @Override
    public final void draw(DrawScope scope) {
        boolean rendered = this.rendered;
        DrawResultHolder drawResult = this.drawResult;
        if (!rendered) {
            drawResult.result = null;
            // Reads made while the deferred action runs are observed. If the result is still null
            // afterwards, nothing was recorded, and an IllegalStateException is thrown.
            FloatConverter.observeSnapshots(this, new DeferredAction(12, this, drawResult));
            if (drawResult.result == null) {
                throw RuntimeHelpers.illegalState("DrawResult not defined, did you forget to call onDraw?");
            }
            this.rendered = true;
        }
        final DrawOutcome result = drawResult.result;
        // getClass rejects a null result before its block is invoked.
        result.getClass();
        ((UnaryFunction) result.block).invoke(scope);
    }

    public final void onResetState() {
        invalidateDraw();
    }
}
