/*
 * Value object for a volume label that is too long. Equality and hashing use length only, and
 * toString prints the value under the name VolumeLabelTooLong.
 */
package unnamed;

public final class VolumeLabelTooLong2 implements VolumeError2 {
    public final int length;

    public VolumeLabelTooLong2(int length) {
        this.length = length;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof VolumeLabelTooLong2) {
            return this.length == ((VolumeLabelTooLong2) obj).length;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.length);
    }

    @Override
    public final String toString() {
        return t31.formatInt(this.length, "VolumeLabelTooLong(length=", ")");
    }
}
