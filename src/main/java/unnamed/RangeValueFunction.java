/*
 * Paints up to five segments of a ColorSample from four state values after turning the sample's
 * packed float range and the offset into a fraction. The states are read again on every check, and
 * transform returns UnitValue.INSTANCE because its work is done through SegmentPainter.
 */
package unnamed;

public final class RangeValueFunction implements Transform {
    public final int mode;
    public final float offset;
    public final ColorState startValue;
    public final long startBound;
    public final ColorState endValue;
    public final long endBound;
    public final ColorState midValue;
    public final ColorState maxValue;

    public RangeValueFunction(int mode, float offset, MutableColorState startValue, long startBound, MutableColorState endValue, long endBound, MutableColorState midValue, MutableColorState maxValue) {
        this.mode        = mode;
        this.offset      = offset;
        this.startValue  = startValue;
        this.startBound  = startBound;
        this.endValue    = endValue;
        this.endBound    = endBound;
        this.midValue    = midValue;
        this.maxValue    = maxValue;
    }

    @Override
    public final Object transform(Object obj) {
        ColorSample colorSample = (ColorSample) obj;
        int i = this.mode;
        // The packed range holds two floats: the low 32 bits give f, which every paint call
        // receives, and the high 32 bits give the divisor for fraction.
        float f = Float.intBitsToFloat((int) (colorSample.getPackedRange() & 4294967295L));
        float f2;
        // Mode 0, or a low half above the high half, uses the offset alone; otherwise the low
        // half's fraction is added. For example, offset 0.1 in mode 0 with toFraction(high) = 0.5
        // gives a fraction of 0.2.
        if (i == 0 || Float.intBitsToFloat((int) (colorSample.getPackedRange() & 4294967295L)) > Float.intBitsToFloat((int) (colorSample.getPackedRange() >> 32))) {
            f2 = this.offset;
        } else {
            f2 = this.offset + colorSample.toFraction(f);
        }
        float fraction = f2 / colorSample.toFraction(Float.intBitsToFloat((int) (colorSample.getPackedRange() >> 32)));
        // Each guarded call paints one segment, and starts above zero and ends below one are moved
        // inward by fraction: with fraction 0.2 and startValue 0.3 the first segment runs from 0.5
        // to 1.
        if (((Number) this.startValue.getValue()).floatValue() < 1.0f - fraction) {
            SegmentPainter.paintSegment(colorSample, ((Number) this.startValue.getValue()).floatValue() > 0.0f ? ((Number) this.startValue.getValue()).floatValue() + fraction : 0.0f, 1.0f, this.startBound, f, i);
        }
        if (((Number) this.startValue.getValue()).floatValue() - ((Number) this.endValue.getValue()).floatValue() > 0.0f) {
            SegmentPainter.paintSegment(colorSample, ((Number) this.startValue.getValue()).floatValue(), ((Number) this.endValue.getValue()).floatValue(), this.endBound, f, i);
        }
        if (((Number) this.endValue.getValue()).floatValue() > fraction) {
            SegmentPainter.paintSegment(colorSample, ((Number) this.midValue.getValue()).floatValue() > 0.0f ? ((Number) this.midValue.getValue()).floatValue() + fraction : 0.0f, ((Number) this.endValue.getValue()).floatValue() < 1.0f ? ((Number) this.endValue.getValue()).floatValue() - fraction : 1.0f, this.startBound, f, i);
        }
        if (((Number) this.midValue.getValue()).floatValue() - ((Number) this.maxValue.getValue()).floatValue() > 0.0f) {
            SegmentPainter.paintSegment(colorSample, ((Number) this.midValue.getValue()).floatValue(), ((Number) this.maxValue.getValue()).floatValue(), this.endBound, f, i);
        }
        if (((Number) this.maxValue.getValue()).floatValue() > fraction) {
            SegmentPainter.paintSegment(colorSample, 0.0f, ((Number) this.maxValue.getValue()).floatValue() < 1.0f ? ((Number) this.maxValue.getValue()).floatValue() - fraction : 1.0f, this.startBound, f, i);
        }
        return UnitValue.INSTANCE;
    }

}
