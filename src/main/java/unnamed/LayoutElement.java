/*
 * Modifier.layout(measure) as ViewUtils.layout builds it: its node measures through the lambda,
 * which gets the measure scope, the measurable wrapped inside (the next layout step) and the
 * constraints (boxed) and returns the measure result (scope.layout(...)).
 */
package unnamed;

import java.util.Objects;

public final class LayoutElement extends NodeElement4 {
    public final Lambda3 measure;

    public LayoutElement(Lambda3 measure) {
        this.measure = measure;
    }

    @Override
    public Node2 create() {
        return new LayoutModifierNode(this);
    }

    @Override
    public void update(Node2 node) {
        ((LayoutModifierNode) node).element = this;
        if (node.layoutNode instanceof LayoutNode) {
            ((LayoutNode) node.layoutNode).invalidateMeasure();
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LayoutElement && Objects.equals(((LayoutElement) other).measure, this.measure);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.measure);
    }

    static final class LayoutModifierNode extends Node2 implements LayoutNode.Layout {
        LayoutElement element;

        LayoutModifierNode(LayoutElement element) {
            this.element = element;
        }

        @Override
        public Object measure(TextMeasurer scope, DrawScope measurable, long constraints) {
            return this.element.measure.invoke(scope, measurable, new Constraints(constraints));
        }
    }
}
