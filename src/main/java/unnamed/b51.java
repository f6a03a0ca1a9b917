/*
 * The node of Modifier.layout (Compose's LayoutModifierImpl) under its letter name: measureBlock
 * (a three-argument function) measures the wrapped content itself, given the measure scope, the
 * measurable and the constraints (boxed as gx), and returns the measure result.
 */
package unnamed;

public final class b51 extends Node2 implements LayoutNode.Layout {
    public Cancellable measureBlock;

    @Override
    public Object measure(TextMeasurer scope, DrawScope measurable, long constraints) {
        return FunctionCalls.call(this.measureBlock, scope, measurable, new gx(constraints));
    }

    @Override
    public String toString() {
        return "LayoutModifierImpl(measureBlock=" + this.measureBlock + ')';
    }
}
