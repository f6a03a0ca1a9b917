/*
 * Holds one value, so that "no value" (a null Boxed) differs from a null value.
 */
package unnamed;

public final class Boxed {
    public final Object value;

    public Boxed(Object value) {
        this.value = value;
    }
}
