/*
 * A mutable boolean shared between a callback and the code that made it (Kotlin's Ref.BooleanRef):
 * the callback sets value and the caller reads it afterwards.
 */
package unnamed;

public final class Flags {
    public boolean value;

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
