/*
 * A bound function reference under its letter name (R8 merges several Kotlin references into one
 * class; kind picks the method): kind 2 is CatalogSource.read(offset, size, buffer) on the bound
 * receiver, called with three arguments.
 */
package unnamed;

public final class j90 extends MethodReference implements pr0 {
    public j90(int arity, Object receiver, Class<?> owner, String name, String signature, int flags, int unused, int kind) {
        super(arity, receiver, owner, name, signature, flags, unused, kind);
    }

    @Override
    public Object invoke(Object first, Object second, Object third) {
        switch (this.kind) {
            case 2:
                return ((CatalogSource) this.receiver).read(((Number) first).longValue(), ((Number) second).intValue(), (byte[]) third);
            default:
                throw new IllegalStateException("no method reference of kind " + this.kind);
        }
    }
}
