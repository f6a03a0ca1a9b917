/*
 * A context menu item's onClick, by kind: 11 runs before (when given) and then action, both
 * zero-argument functions; the menu session it is called with is not needed for them.
 */
package unnamed;

public final class MenuClick implements Transform {
    public final int kind;
    public final Object action;
    public final Object before;

    public MenuClick(int kind, Object action, Object before) {
        this.kind = kind;
        this.action = action;
        this.before = before;
    }

    @Override
    public Object invoke(Object session) {
        switch (this.kind) {
            case 11:
                if (this.before != null) {
                    FunctionCalls.call(this.before);
                }
                FunctionCalls.call(this.action);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("MenuClick kind " + this.kind);
        }
    }
}
