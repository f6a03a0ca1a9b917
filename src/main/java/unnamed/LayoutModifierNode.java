/*
 * A layout node whose measure step is delegated to measureBlock.
 */
package unnamed;

public final class LayoutModifierNode extends Node implements LayoutModifier {
    public Function3 measureBlock;

    @Override
    public final VolumeInfoSource measure(MeasureScope scope, DrawScope measurable, long constraints) {
        // measureBlock must be set before measure is called; the raw long constraints are wrapped
        // in Constraints.
        return (VolumeInfoSource) this.measureBlock.invoke(scope, measurable, new Constraints(constraints));
    }

    @Override
    public final String toString() {
        return "LayoutModifierImpl(measureBlock=" + this.measureBlock + ')';
    }
}
