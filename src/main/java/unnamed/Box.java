/*
 * Holds one value, so that "not obtained" (no Box) differs from a null value.
 */
package unnamed;

public final class Box {
    public final Object value;

    public Box(Object value) {
        this.value = value;
    }
}
