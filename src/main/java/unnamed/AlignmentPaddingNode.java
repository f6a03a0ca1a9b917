/*
 * Layout node that measures its single child and, while attached, grows the result to at least a
 * square minimum read from AlignmentLocals.PADDING. The child is placed centered, and its offset
 * inside the larger box is passed to layout as alignment lines.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AlignmentPaddingNode extends Node2 implements LayoutNode.Layout, LocalConsumerNode {

    public LinkedHashMap alignmentLines;

    @Override
    public final Object measure(TextMeasurer scope, DrawScope measurable, long constraints) {
        // Negative values are clamped to 0; NaN gives a size of 0 and turns the enlargement off.
        float f = ((DpValue) LocalReader.currentValueOf(this, AlignmentLocals.PADDING)).value;
        if (f < 0.0F) {
            f = 0.0F;
        }
        DrawScope placeable = measurable.measure(constraints);
        // The minimum size only applies while attached and when it is positive
        boolean z = this.attached && !Float.isNaN(f) && DpValue.compare(f, 0.0F) > 0;
        int size;
        if (!Float.isNaN(f)) {
            size = scope.roundToPx(f);
        } else {
            size = 0;
        }
        int width = placeable.width;
        if (z) {
            width = Math.max(width, size);
        }
        int height = placeable.height;
        if (z) {
            height = Math.max(height, size);
        }
        if (z) {
            LinkedHashMap linkedHashMap = this.alignmentLines;
            if (linkedHashMap == null) {
                linkedHashMap = new LinkedHashMap(2);
                this.alignmentLines = linkedHashMap;
            }
            HorizontalLineKey horizontalLine = AlignmentLocals.HORIZONTAL_LINE;
            // Half the extra space, rounded and never negative; e.g. a 48 px minimum around a 30
            // px wide child gives 9.
            int i4 = Math.round((size - placeable.width) / 2.0f);
            linkedHashMap.put(horizontalLine, Integer.valueOf(i4 >= 0 ? i4 : 0));
            VerticalLineKey verticalLine = AlignmentLocals.VERTICAL_LINE;
            int i6 = Math.round((size - placeable.height) / 2.0f);
            linkedHashMap.put(verticalLine, Integer.valueOf(i6 >= 0 ? i6 : 0));
        }
        // The map is created once and reused; before that, an empty map is passed.
        Map lines = this.alignmentLines;
        return scope.layout(width, height, lines == null ? EmptyMaps.EMPTY : lines, new CenterPlaceAction(width, height, placeable));
    }
}
