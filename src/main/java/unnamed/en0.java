/*
 * The content block of a flow row (kind 0) under its letter name: runs the row's content
 * (a composable lambda taking the row scope) with the row scope.
 */
package unnamed;

public final class en0 implements or0 {
    /** The flow row's scope (FlowRowScopeInstance): the content gets it as its receiver. */
    public static final Object ROW_SCOPE = new Object() {
        @Override
        public String toString() {
            return "FlowRowScope";
        }
    };

    public final fv content;
    public final int kind;

    public en0(fv content, int kind) {
        this.content = content;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        js0 c = (js0) composer;
        int flags = changed instanceof Integer ? (Integer) changed : 0;
        if (c.N(flags & 1, (flags & 3) != 2)) {
            this.content.f(ROW_SCOPE, composer, Integer.valueOf(6));
        } else {
            c.Q();
        }
        return Unit.INSTANCE;
    }
}
