/*
 * A mutable reference cell (Kotlin's Ref.ObjectRef) under its letter name: g is the value; kind is
 * the merged-constructor tag (0).
 */
package unnamed;

public final class e42 {
    public final int kind;
    public Object g;

    public e42(int kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        return String.valueOf(this.g);
    }
}
