/*
 * Measures one child inside padding. It works out the four padding sides for the current layout
 * direction and rejects negative ones. It then shrinks the incoming constraints by the padding in
 * whole pixels and measures the child with them. The reported size adds the padding back, and the
 * child is placed offset by the left and top padding.
 */
package unnamed;

public final class PaddingMeasurePolicy extends Node2 implements MeasuringNode {
    public DrawPadding padding;

    @Override
    public final VolumeInfoSource measure(final TextMeasurer textMeasurer, final Geometry geometry, final long constraints) {
        final float left = this.padding.calculateLeft(textMeasurer.getLayoutDirection());
        final float top = this.padding.top;
        final float right = this.padding.calculateRight(textMeasurer.getLayoutDirection());
        final float bottom = this.padding.bottom;
        if (!(Dp2.compare(left, 0) >= 0 && Dp2.compare(top, 0) >= 0 && Dp2.compare(right, 0) >= 0 && Dp2.compare(bottom, 0) >= 0)) {
            ArgumentChecks.fail("Padding must be non-negative");
        }
        final int leftPx = textMeasurer.roundToPx((float)left);
        final int horizontal = leftPx + textMeasurer.roundToPx((float)right);
        final int topPx = textMeasurer.roundToPx((float)top);
        final int vertical = topPx + textMeasurer.roundToPx((float)bottom);
        // Rounding each side separately matters: with left 4px and right 6px, horizontal is 10, so
        // the child gets constraints 10px narrower and the result is clamped back into the
        // original constraints.
        final LookupResult measured = geometry.lookup(ConstraintMath.offset(-horizontal, -vertical, constraints));
        return textMeasurer.measureWith(ConstraintMath.constrainWidth(measured.width + horizontal, constraints), ConstraintMath.constrainHeight(measured.height + vertical, constraints), EmptyMapValue.instance, new Transform() {
            @Override
            public Object invoke(Object placer) {
                // left is already resolved for the direction, so the child is placed unmirrored.
                ((DrawScope.Placer) placer).place(measured, leftPx, topPx);
                return Unit.INSTANCE;
            }
        });
    }
}
