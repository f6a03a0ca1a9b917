/*
 * A composable lambda (Compose's ComposableLambdaImpl) under its letter name: a KeyedProviderA
 * built from (key, tracked, block). g(composer, changed) runs it with no argument and
 * f(arg, composer, changed) with one, so it goes wherever a two- or three-argument function is
 * taken.
 */
package unnamed;

public class fv extends KeyedProviderA implements or0, pr0 {
    public fv(int key, boolean tracked, Object block) {
        super(key, tracked, block);
    }

    @Override
    public Object f(Object arg, Object composer, Object changed) {
        return invoke(arg, composer, changed);
    }

    @Override
    public Object render(Object arg, Object composer, Object changed) {
        return invoke(arg, composer, changed);
    }
}
