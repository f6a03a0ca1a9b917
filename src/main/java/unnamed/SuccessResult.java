/*
 * Successful read result holding the bytes that were read.
 */
package unnamed;

import java.util.Arrays;

public class SuccessResult implements ReadResult, VolumeResult {
    public final byte[] data;
    /** data under its letter name (the sector-read bytes). */
    public final byte[] a;
    /** The value of a successful volume operation (null for a sector read, whose bytes are data). */
    public final Object value;

    public SuccessResult(byte[] data) {
        this.data = data;
        this.a = data;
        this.value = null;
    }

    /** A successful volume operation with its value. */
    public SuccessResult(Object value) {
        this.data = null;
        this.a = null;
        this.value = value;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares content with Arrays.equals, so two results holding different arrays with the
        // same bytes are equal. The hash below agrees with this.
        return (obj instanceof SuccessResult) && Arrays.equals(this.data, ((SuccessResult) obj).data) && java.util.Objects.equals(this.value, ((SuccessResult) obj).value);
    }

    public final int hashCode() {
        return Arrays.hashCode(this.data) * 31 + java.util.Objects.hashCode(this.value);
    }

    public final String toString() {
        // The text form lists every byte, which can be long for large reads.
        return HashingUtils.concat("Success(data=", Arrays.toString(this.data), ")");
    }
}
