/*
 * A mutable boolean shared by a callback and its caller (Kotlin's Ref.BooleanRef).
 */
package unnamed;

public final class BooleanHolder {
    public boolean value;

    public BooleanHolder() {
    }
}
