/*
 * An immutable byte string (protobuf's ByteString): a length-delimited field's payload.
 */
package unnamed;

import java.util.Arrays;

public final class ProtoBytes {
    private final byte[] bytes;

    public ProtoBytes(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public int size() {
        return this.bytes.length;
    }

    public byte[] toByteArray() {
        return this.bytes.clone();
    }

    /** Writes the bytes (without a length) to output. */
    public void writeTo(OutputEncoder output) throws WriteException {
        output.writeRawBytes(this.bytes, 0, this.bytes.length);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ProtoBytes && Arrays.equals(((ProtoBytes) other).bytes, this.bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.bytes);
    }
}
