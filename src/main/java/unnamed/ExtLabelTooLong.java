/*
 * An ext volume label longer than the superblock's 16 bytes (length is the label's length).
 */
package unnamed;

public final class ExtLabelTooLong implements InvalidFilesystemParameters {
    public final int length;

    public ExtLabelTooLong(int length) {
        this.length = length;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ExtLabelTooLong && this.length == ((ExtLabelTooLong) other).length;
    }

    @Override
    public final int hashCode() {
        return this.length;
    }

    @Override
    public final String toString() {
        return "the label is " + this.length + " characters, over 16";
    }
}
