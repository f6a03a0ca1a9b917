/*
 * FAT16 format refusal: the volume label is longer than 11 characters.
 */
package unnamed;

/**
 * Immutable refusal value carrying the label's actual character count. Equality and hash depend
 * only on that count, so refusals for two different labels of the same length compare equal.
 */
public final class Fat16LabelTooLong implements Fat16Rejection {
    public final int length;

    public Fat16LabelTooLong(int length) {
        this.length = length;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Fat16LabelTooLong)) return false;
        Fat16LabelTooLong o = (Fat16LabelTooLong) other;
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
