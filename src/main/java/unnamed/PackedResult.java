/*
 * A packed Offset (x float bits high, y low) boxed as a result value.
 */
package unnamed;

public final class PackedResult {
    public final long packedValue;

    public PackedResult(long packedValue) {
        this.packedValue = packedValue;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PackedResult && ((PackedResult) other).packedValue == this.packedValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.packedValue);
    }
}
