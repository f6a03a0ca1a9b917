/*
 * The modifier element StateSetter's kind 0 builds around an ActionCallback: its node measures the
 * content as it is and reports the measured size in dp (a Measured) to onSize whenever it changes
 * (StateSetter's size setter stores it, rounded to pixels). callback (the wrapped action) and
 * variant (the merged lambda GoogleSignatureChecker(16)) are kept on the element.
 */
package unnamed;

import java.util.Objects;

public final class NodeElement3 extends NodeElement4 {
    public final Object callback;
    public final Object onSize;
    public final Object variant;

    public NodeElement3(Object callback, Object onSize, Object variant) {
        this.callback = callback;
        this.onSize = onSize;
        this.variant = variant;
    }

    @Override
    public Node2 create() {
        return new SizeNode(this);
    }

    @Override
    public void update(Node2 node) {
        ((SizeNode) node).element = this;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NodeElement3 && Objects.equals(((NodeElement3) other).callback, this.callback)
                && Objects.equals(((NodeElement3) other).onSize, this.onSize)
                && Objects.equals(((NodeElement3) other).variant, this.variant);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.callback, this.onSize, this.variant);
    }

    static final class SizeNode extends Node2 implements LayoutNode.Layout {
        NodeElement3 element;
        private long lastSize = -1L;

        SizeNode(NodeElement3 element) {
            this.element = element;
        }

        @Override
        public Object measure(TextMeasurer scope, DrawScope measurable, long constraints) {
            DrawScope placeable = measurable.measure(constraints);
            int width = placeable.getWidth();
            int height = placeable.getHeight();
            float density = scope.getDensity();
            long dp = ((long) Float.floatToRawIntBits(width / density)) << 32
                    | (Float.floatToRawIntBits(height / density) & 0xffffffffL);
            if (dp != this.lastSize) {
                this.lastSize = dp;
                FunctionCalls.call(this.element.onSize, new Measured(dp));
            }
            return scope.measureWith(width, height, null, new kr0() {
                @Override
                public Object invoke(Object placer) {
                    ((DrawScope.Placer) placer).place(placeable, 0, 0);
                    return Unit.INSTANCE;
                }
            });
        }
    }
}
