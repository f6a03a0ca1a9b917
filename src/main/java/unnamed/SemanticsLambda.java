/*
 * An R8-merged semantics-properties lambda (a kr0 over the semantics receiver) under UiUtils.kt's
 * name; kind 21 is the icon button's childSemantics() default: it sets no property.
 */
package unnamed;

public final class SemanticsLambda implements kr0 {
    public final int kind;

    public SemanticsLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        if (this.kind == 21) {
            return Unit.INSTANCE;
        }
        throw new IllegalStateException("SemanticsLambda kind " + this.kind);
    }
}
