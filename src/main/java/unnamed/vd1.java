/*
 * A measure scope (Compose's MeasureScope) under its letter name: R is roundToPx, h0 is
 * layout(width, height, alignmentLines, placementBlock). DrawScope is one.
 */
package unnamed;

import java.util.Map;

public interface vd1 extends TextMeasurer {
    default int R(float dp) {
        return roundToPx(dp);
    }

    default Object h0(int width, int height, Map alignmentLines, Object placementBlock) {
        return layout(width, height, alignmentLines, placementBlock);
    }
}
