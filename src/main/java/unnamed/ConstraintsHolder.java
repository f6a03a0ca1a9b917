/*
 * Packed Constraints boxed, for a prefetch request that may not have them yet (null holder).
 */
package unnamed;

public final class ConstraintsHolder {
    public final long value;

    public ConstraintsHolder(long value) {
        this.value = value;
    }
}
