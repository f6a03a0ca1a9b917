/*
 * A function object that, given an Iterable, returns its iterator; the shared INSTANCE carries the
 * method-reference metadata passed to MethodReferenceFunction.
 */
package unnamed;

public final class IterableIteratorFunction extends MethodReferenceFunction implements Transform {
    public static final IterableIteratorFunction INSTANCE = new IterableIteratorFunction(1, Iterable.class, "iterator", "iterator()Ljava/util/Iterator;", 0);

    public IterableIteratorFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object iterable) {
        // Throws ClassCastException for an argument that is not an Iterable.
        Iterable p0 = (Iterable) iterable;
        return p0.iterator();
    }
}
