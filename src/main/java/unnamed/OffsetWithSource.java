/*
 * Immutable pair of a long offset and the va1 value found at or tied to it.
 */
package unnamed;

public final class OffsetWithSource {
    public final long offset;
    public final va1 value;

    public OffsetWithSource(long offset, va1 value) {
        this.offset = offset;
        this.value = value;
    }
}
