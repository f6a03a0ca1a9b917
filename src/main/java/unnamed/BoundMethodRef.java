/*
 * A Kotlin bound method reference with no arguments (receiver::name), as the proxy descriptor's
 * release callback: kind 0 is DriveDocumentsProvider::wrote. owner, name and signature describe
 * the reference as Kotlin's CallableReference does; flags are its reflection flags.
 */
package unnamed;

import com.ralsafen.ntfsforge.provider.DriveDocumentsProvider;

public final class BoundMethodRef implements ResultCache, ActionCallback {
    public final int kind;
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;

    public BoundMethodRef(int kind, Object receiver, Class owner, String name, String signature, int flags, int unused, int arity) {
        this.kind = kind;
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }

    @Override
    public void clear() {
        invoke();
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                ((DriveDocumentsProvider) this.receiver).wrote();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("BoundMethodRef kind " + this.kind + " (" + this.name + ")");
        }
    }

    @Override
    public String toString() {
        return "function " + this.name + " (bound)";
    }
}
