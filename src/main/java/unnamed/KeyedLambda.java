/*
 * A composable lambda with its group key (fv) under the name the context menu code builds icons
 * with.
 */
package unnamed;

public final class KeyedLambda extends fv {
    public KeyedLambda(int key, boolean tracked, Object block) {
        super(key, tracked, block);
    }
}
