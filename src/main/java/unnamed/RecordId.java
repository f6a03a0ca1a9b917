/*
 * An NTFS file record named by its MFT record number, as a batch delete request names the records
 * to remove and the folder they must sit in. Equal when the numbers are equal.
 */
package unnamed;

public final class RecordId {
    public final long number;

    public RecordId(long number) {
        this.number = number;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof RecordId && this.number == ((RecordId) other).number);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.number);
    }

    @Override
    public String toString() {
        return "RecordId(number=" + this.number + ")";
    }
}
