/*
 * A composable lambda (Compose's ComposableLambdaImpl): key, whether it is tracked, and the block
 * it runs. Invoking it with a composer and changed flags (and up to three arguments before them)
 * opens a restart group under key, runs the block, and stores in the group's scope a block that
 * invokes it again with the same arguments, so the lambda's body can recompose on its own.
 */
package unnamed;

public class KeyedProviderA implements Action2, ComposableBlock {
    public final int key;
    public final boolean tracked;
    public Object block;

    public KeyedProviderA(int key, boolean tracked, Object block) {
        this.key = key;
        this.tracked = tracked;
        this.block = block;
    }

    /** The restart scopes this lambda ran in (Compose's trackRead), to redo when the block changes. */
    private final java.util.ArrayList<RecomposeScope> scopes = new java.util.ArrayList<>();

    /**
     * Replaces the block (a remembered lambda gets the latest captures each pass); a tracked one
     * then invalidates the scopes it ran in, so they run again with the new captures (trackWrite).
     */
    public final void update(Object block) {
        Object old = this.block;
        this.block = block;
        if (this.tracked && old != null && old != block) {
            for (RecomposeScope scope : this.scopes) {
                scope.invalidate();
            }
            this.scopes.clear();
        }
    }

    public final Object invoke(Object composer, Object changed) {
        return run(new Object[0], composer, changed);
    }

    /** Letter name of invoke(composer, changed). */
    public final Object g(Object composer, Object changed) {
        return invoke(composer, changed);
    }

    public final Object invoke(Object p1, Object composer, Object changed) {
        return run(new Object[] {p1}, composer, changed);
    }

    public final Object invoke(Object p1, Object p2, Object composer, Object changed) {
        return run(new Object[] {p1, p2}, composer, changed);
    }

    public final Object invoke(Object p1, Object p2, Object p3, Object composer, Object changed) {
        return run(new Object[] {p1, p2, p3}, composer, changed);
    }

    private Object run(Object[] params, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = changedArg instanceof Integer ? (Integer) changedArg : 0;
        composer.startRestartGroup(this.key);
        RecomposeScope current = this.tracked ? composer.currentScope() : null;
        if (current != null && !this.scopes.contains(current)) {
            this.scopes.add(current);
        }
        Object[] args = new Object[params.length + 2];
        System.arraycopy(params, 0, args, 0, params.length);
        args[params.length] = composer;
        args[params.length + 1] = changed;
        Object result = FunctionCalls.call(this.block, args);
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            FunctionCalls.Fn2 restart = (nextComposer, ignored) -> run(params, nextComposer, changed | 1);
            scope.d = restart;
        }
        return result;
    }
}
