/*
 * exFAT format refusal: the volume label is longer than 11 characters.
 */
package unnamed;

/**
 * Refusal detail compared by value: two instances are equal and hash alike exactly when their
 * lengths match, so a refusal can be matched against an expected one.
 */
public final class ExFatLabelTooLong implements ErrorDetail {
    /**
     * The refused label's length as given; nothing here checks it against the 11-character limit.
     */
    public final int length;

    public ExFatLabelTooLong(int length) {
        this.length = length;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ExFatLabelTooLong)) return false;
        ExFatLabelTooLong o = (ExFatLabelTooLong) other;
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
