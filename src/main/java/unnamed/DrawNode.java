/*
 * UI node that caches its drawing. The first draw runs under snapshot observation to fill the
 * shared DrawResultHolder, and later draws replay the stored block. Attach, draw and measure
 * callbacks and the reset callbacks all clear the cache and request a redraw. The constructor
 * points the holder back at this node.
 */
package unnamed;

public final class DrawNode extends UiNode implements Listener3, ColorProvider, DrawParams {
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

    @Override
    public final DensityInfo getDensity() {
        return ChannelUtils.layoutNodeOf(this).density;
    }

    @Override
    public final long getSize() {
        return StringResources.reverseFloatBitPair(ChannelUtils.requireCoordinator(this, 4).measuredSize);
    }

    @Override
    public final LayoutOrientation getLayoutDirection() {
        return ChannelUtils.layoutNodeOf(this).layoutDirection;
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
    public final void onDraw() {
        invalidateDraw();
    }

    @Override
    public final void onMeasured() {
        invalidateDraw();
    }

    @Override
    public final void onReset() {
        invalidateDraw();
    }

    @Override
    public final void draw(DrawCanvasScope scope) {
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

    @Override
    public final void onResetState() {
        invalidateDraw();
    }
}
