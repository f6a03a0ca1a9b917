/*
 * An R8-merged one-argument lambda class under its letter name (a kr0); kind 0 is the linked text
 * emitter's onTextLayout: the layout result is kept in the link scope (when there is one) and then
 * passed to the caller's onTextLayout (when given).
 */
package unnamed;

public final class mi implements kr0 {
    public final Object scope;
    public final kr0 onTextLayout;
    public final int kind;

    public mi(Object scope, kr0 onTextLayout, int kind) {
        this.scope = scope;
        this.onTextLayout = onTextLayout;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object layout) {
        if (this.kind != 0) {
            throw new IllegalStateException("mi kind " + this.kind);
        }
        if (this.scope != null) {
            ((jn2) this.scope).a.setValue(layout);
        }
        if (this.onTextLayout != null) {
            this.onTextLayout.invoke(layout);
        }
        return Unit.INSTANCE;
    }
}
