/*
 * FAT32 format refusal: the volume label is longer than 11 characters.
 */
package unnamed;

/**
 * Immutable refusal value carrying the label's character count. Equality and hash use only that
 * count, and toString prints it under the LabelTooLong name shared with the FAT16 refusal.
 */
public final class Fat32LabelTooLong implements InvalidFormat {
    public final int length;

    public Fat32LabelTooLong(int length) {
        this.length = length;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Fat32LabelTooLong)) return false;
        Fat32LabelTooLong o = (Fat32LabelTooLong) other;
        return length == o.length;
    }

    @Override
    public int hashCode() {
        int h = Integer.hashCode(length);
        return h;
    }

    @Override
    public String toString() {
        return "LabelTooLong(length=" + length + ")";
    }
}
