/*
 * A modifier (Compose's Modifier) under its letter name: ChainableModifier extends it, so every
 * modifier is a uf1. c(other) chains other after this one (then), a(operation, initial) folds the
 * elements outside-in (fold), b(predicate) tells whether every element matches (all).
 */
package unnamed;

public interface uf1 {
    Object fold(Action2 operation, Object initial);

    boolean matches(Transform predicate);

    default ChainableModifier c(uf1 other) {
        return ((ChainableModifier) this).then((ChainableModifier) other);
    }

    default Object a(or0 operation, Object initial) {
        return fold(new Action2() {
            @Override
            public Object invoke(Object acc, Object element) {
                return operation.g(acc, element);
            }
        }, initial);
    }

    default boolean b(kr0 predicate) {
        return matches(new Transform<Object, Object>() {
            @Override
            public Object invoke(Object element) {
                return predicate.i(element);
            }
        });
    }
}
