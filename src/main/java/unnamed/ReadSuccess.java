/*
 * Successful read outcome holding the bytes read; equality and hashing go by the array's contents,
 * not its identity.
 */
package unnamed;

import java.util.Arrays;

public final class ReadSuccess implements ReadOutcome {
    public final byte[] data;

    /**
     * Keeps the caller's array reference, so later changes to those bytes change equals and
     * hashCode results.
     */
    public ReadSuccess(byte[] data) {
        this.data = data;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof ReadSuccess) && Arrays.equals(this.data, ((ReadSuccess) other).data);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.data);
    }

    @Override
    public final String toString() {
        return Formatter2.concat("Success(data=", Arrays.toString(this.data), ")");
    }
}
