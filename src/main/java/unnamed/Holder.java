/*
 * A mutable cell holding one object (Kotlin's Ref.ObjectRef), shared between a function and the
 * lambdas it creates so they can all read and replace value. kind tells which cell kind the
 * creating code asked for; every kind holds its value the same way.
 */
package unnamed;

public final class Holder {
    public final int kind;
    public Object value;

    public Holder(int kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
