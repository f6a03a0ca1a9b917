/*
 * An exFAT error value that carries a label's byte length. It is compared, hashed and printed by
 * that length alone, e.g. VolumeLabelTooLong(byteLength=30).
 */
package unnamed;

public final class VolumeLabelTooLong implements ExFatError
{
    public final int byteLength;

    public VolumeLabelTooLong(int i) {
        this.byteLength = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VolumeLabelTooLong)) {
            return false;
        }
        VolumeLabelTooLong volumeLabelTooLong = (VolumeLabelTooLong) obj;
        return this.byteLength == volumeLabelTooLong.byteLength;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.byteLength);
    }

    @Override
    public final String toString() {
        // The length is passed before the prefix and suffix that surround it in the output.
        return Strings.format(this.byteLength, "VolumeLabelTooLong(byteLength=", ")");
    }
}
