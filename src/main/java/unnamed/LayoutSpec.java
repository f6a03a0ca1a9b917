/*
 * The measure policy of a text with links (Compose's LinksTextMeasurePolicy): constraints is
 * shouldMeasureLinks (a zq0 answering a Boolean). The node takes the size its constraints allow;
 * at placement (ContinuationTask kind 24) each link box is measured to its link's bounds in the
 * text layout and placed at them (ComposeRuntimeUtils.pairsFor).
 */
package unnamed;

import java.util.List;

public class LayoutSpec implements Measure {
    public final zq0 constraints;

    public LayoutSpec(zq0 shouldMeasureLinks) {
        this.constraints = shouldMeasureLinks;
    }

    @Override
    public Object measure(TextMeasurer scope, List measurables, long constraints) {
        return scope.layout(LayoutNode.Limits.maxWidth(constraints), LayoutNode.Limits.maxHeight(constraints), null,
                new ContinuationTask(24, measurables, this));
    }
}
