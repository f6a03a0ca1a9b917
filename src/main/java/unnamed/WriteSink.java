/*
 * How an ext4 format fills ranges with zeros: WRITE SAME through the device while it supports it,
 * else plain writes of one reused zero buffer. One sink is shared by the ranges of one step.
 */
package unnamed;

public final class WriteSink {
    /** Set once the device answers that it cannot zero sectors itself. */
    public boolean zeroUnsupported;
    public byte[] buffer;

    public WriteSink() {
    }

    /** A zeroed buffer of exactly length bytes (reused while the length stays). */
    public final byte[] zeros(int length) {
        if (this.buffer == null || this.buffer.length != length) {
            this.buffer = new byte[length];
        }
        return this.buffer;
    }
}
