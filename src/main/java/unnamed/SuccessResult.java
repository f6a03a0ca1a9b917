/*
 * Successful read result holding the bytes that were read.
 */
package unnamed;

import java.util.Arrays;

public final class SuccessResult implements ReadResult {
    public final byte[] data;

    public SuccessResult(byte[] data) {
        this.data = data;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares content with Arrays.equals, so two results holding different arrays with the
        // same bytes are equal. The hash below agrees with this.
        return (obj instanceof SuccessResult) && Arrays.equals(this.data, ((SuccessResult) obj).data);
    }

    public final int hashCode() {
        return Arrays.hashCode(this.data);
    }

    public final String toString() {
        // The text form lists every byte, which can be long for large reads.
        return HashingUtils.concat("Success(data=", Arrays.toString(this.data), ")");
    }
}
