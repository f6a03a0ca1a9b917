/*
 * An ext volume label longer than its 16 bytes.
 */
package unnamed;

public final class LabelTooLong {
    public final int length;

    public LabelTooLong(int length) {
        this.length = length;
    }

    @Override
    public String toString() {
        return "LabelTooLong(length=" + this.length + ")";
    }
}
