/*
 * Successful write result carrying a sector count, with value equality and hashing on that count.
 */
package unnamed;

public final class WriteSuccess implements WriteResult {
    /**
     * EncryptedBlockChannel sets this to the data length divided by the sector size.
     */
    public final int sectorsWritten;

    public WriteSuccess(int sectorsWritten) {
        this.sectorsWritten = sectorsWritten;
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
