/*
 * Successful write result carrying a sector count, with value equality and hashing on that count.
 */
package unnamed;

public final class WriteSuccess implements WriteResult {
    /**
     * EncryptedBlockChannel sets this to the data length divided by the sector size.
     */
    public final int sectorsWritten;

    /** For a document write (the provider's pipe copy): the number of bytes written. */
    public final long bytesWritten;

    public WriteSuccess(int sectorsWritten) {
        this.sectorsWritten = sectorsWritten;
        this.bytesWritten = sectorsWritten;
    }

    /** A document write that completed with the given number of bytes. */
    public WriteSuccess(long bytesWritten) {
        this.sectorsWritten = (int) Math.min(bytesWritten, Integer.MAX_VALUE);
        this.bytesWritten = bytesWritten;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof WriteSuccess) && this.sectorsWritten == ((WriteSuccess) other).sectorsWritten;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.sectorsWritten);
    }

    @Override
    public final String toString() {
        // Renders, for example, as Success(sectorsWritten=8).
        return Strings.wrapInt(sectorsWritten, "Success(sectorsWritten=", ")");
    }
}
