/*
 * Bound reference to a three-argument drive-manager method (Kotlin function reference: arity,
 * receiver, owner class, name, signature, flags). Kind 5 is UsbDriveManager.title(label, index,
 * several).
 */
package unnamed;

public final class FunctionRef3 implements DiskIo {
    public final int arity;
    public final Object target;
    public final Class owner;
    public final String name;
    public final String signature;
    /**
     * Only kind 5 has a call in invoke, so with any other kind invoke always throws. The flags and
     * flags2 constructor arguments are accepted but not stored.
     */
    public final int kind;

    public FunctionRef3(int arity, Object target, Class owner, String name, String signature, int flags, int flags2, int kind) {
        this.arity = arity;
        this.target = target;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.kind) {
            case 5:
                // second must be a non-null Integer and third a non-null Boolean. Otherwise the
                // cast or unboxing fails before title runs.
                return ((UsbDriveManager) this.target).title((String) first, ((Integer) second).intValue(), ((Boolean) third).booleanValue());
            default:
                throw new IllegalStateException("FunctionRef3 kind " + this.kind);
        }
    }

    @Override
    public final String toString() {
        return "function " + this.name;
    }
}
