/*
 * DisposableEffect(key) { effect } for an effect held as a Transform: the runtime's one
 * DisposableEffect (xx1.a) runs it when key changes and disposes its result when it leaves.
 */
package unnamed;

public final class DisposableEffects {
    private DisposableEffects() {
    }

    public static void effect(Object key, Transform effect, Composer composer) {
        xx1.a(key, new kr0() {
            @Override
            public Object invoke(Object scope) {
                return effect.invoke(scope);
            }
        }, composer);
    }
}
