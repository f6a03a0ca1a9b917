/*
 * The scope a measure policy or a layout node measures in (Compose's MeasureScope): a Density
 * with the layout direction, and measureWith/layout, which make the measure result of the given
 * size whose placementBlock (a one-argument function) is later called with a DrawScope.Placer to
 * place the measured children. DrawScope is the implementation.
 */
package unnamed;

import java.util.Map;

public interface TextMeasurer extends Density {
    LayoutDirection getLayoutDirection();

    /** The measure result (a DrawScope.Result) of width x height; alignmentLines may be null. */
    <T> T measureWith(int width, int height, Map alignmentLines, Object placementBlock);

    default <T> T layout(int width, int height, Map alignmentLines, Object placementBlock) {
        return measureWith(width, height, alignmentLines, placementBlock);
    }

    default boolean isLookingAhead() {
        return false;
    }
}
