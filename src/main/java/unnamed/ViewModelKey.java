/*
 * A key of CreationExtras (CreationExtras.Key), compared by identity; kind names what it keys.
 */
package unnamed;

public final class ViewModelKey {
    public final int kind;

    public ViewModelKey(int kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "CreationExtras.Key@" + Integer.toHexString(System.identityHashCode(this));
    }
}
