/*
 * Compose effect helpers under the name UiUtils.kt uses: rememberCoroutineScope's scope over the
 * composer's effect context, and DisposableEffect (xx1.a).
 */
package unnamed;

public final class EffectUtils {
    private EffectUtils() {
    }

    /** A scope whose context is the composer's effect coroutine context (as xx1.t). */
    public static UiScope rememberScope(Composer composer) {
        final g00 scope = xx1.t(composer);
        return new UiScope() {
            @Override
            public xz f() {
                return scope.f();
            }
        };
    }

    /** DisposableEffect(key) { effect }: effect runs when key changes; its result is disposed later. */
    public static void disposableEffect(Object key, kr0 effect, Composer composer) {
        xx1.a(key, effect, composer);
    }
}
