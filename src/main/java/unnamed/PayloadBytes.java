/*
 * An event's payload: its bytes and the encoding they are in.
 */
package unnamed;

import java.util.Arrays;

/**
 * Holds an event payload's encoding and bytes as one value. The constructor rejects null for
 * either field, so equals and hashCode can read both without checks, and both compare the bytes by
 * content rather than by array identity.
 */
public final class PayloadBytes {
    public final EncodingName encoding;
    public final byte[] bytes;

    public PayloadBytes(EncodingName encoding, byte[] bytes) {
        if (encoding == null) {
            throw new NullPointerException("encoding is null");
        }
        if (bytes == null) {
            throw new NullPointerException("bytes is null");
        }
        this.encoding = encoding;
        this.bytes = bytes;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PayloadBytes)) {
            return false;
        }
        PayloadBytes that = (PayloadBytes) other;
        return this.encoding.equals(that.encoding) && Arrays.equals(this.bytes, that.bytes);
    }

    @Override
    public int hashCode() {
        // Mixes the encoding's hash with the content hash of the bytes, so two arrays with equal
        // contents give equal hashes, as equals requires.
        return (this.encoding.hashCode() ^ 1000003) * 1000003 ^ Arrays.hashCode(this.bytes);
    }

    @Override
    public String toString() {
        return "EncodedPayload{encoding=" + this.encoding + ", bytes=[...]}";
    }
}
