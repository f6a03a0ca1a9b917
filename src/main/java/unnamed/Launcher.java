/*
 * launch for a coroutine scope given as a Scope (getCoroutineContext) rather than a g00: the same
 * builder as Tasks.launch (defaultMask as there).
 */
package unnamed;

public final class Launcher {
    private Launcher() {
    }

    public static eg2 launch(Scope scope, xz context, or0 block, int defaultMask) {
        g00 coroutineScope = scope instanceof g00 ? (g00) scope : () -> (xz) scope.getCoroutineContext();
        return Tasks.launch(coroutineScope, context, block, defaultMask);
    }
}
