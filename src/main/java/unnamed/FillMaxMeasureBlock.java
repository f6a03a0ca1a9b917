/*
 * Measure policy that sizes its layout to the maximum width and height allowed by the packed
 * constraints. It reports no alignment lines and passes the children and itself to the
 * ExtentLookup given to measureWith.
 */
package unnamed;

import java.util.List;

public final class FillMaxMeasureBlock implements MeasureBlock {
    public final ActionCallback source;

    public FillMaxMeasureBlock(ActionCallback actionCallback) {
        this.source = actionCallback;
    }

    @Override
    public final VolumeInfoSource measure(TextMeasurer textMeasurer, List list, long j) {
        int width = PackedConstraints.maxWidth(j);
        int height = PackedConstraints.maxHeight(j);
        ExtentLookup extentLookup = new ExtentLookup(24, list, this);
        return textMeasurer.measureWith(width, height, EmptyMaps.INSTANCE, extentLookup);
    }
}
