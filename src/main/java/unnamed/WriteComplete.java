/*
 * A raw USB write that finished: the number of blocks written. Some files call the count result.
 */
package unnamed;

public final class WriteComplete implements WriteOutcome {
    public final int blocks;
    public final int result;

    public WriteComplete(int blocks) {
        this.blocks = blocks;
        this.result = blocks;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof WriteComplete && this.blocks == ((WriteComplete) other).blocks);
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.blocks);
    }

    @Override
    public final String toString() {
        return "Success(sectorsWritten=" + this.blocks + ")";
    }
}
