/*
 * Holder whose role is fixed by the constructor, one class for several small unrelated ones:
 *  - ByteBuffer: a cursor over a font's table directory (buffer, big-endian) that skipBytes
 *    moves forward;
 *  - byte[]: an HFS+ volume's private copy of its header block (bytes), patched before commits;
 *  - kind 25: holds the Observer that a shared job state notifies when it is cancelled (holder);
 *  - GptFormatter: a format job's engine, holding the formatter it runs (formatter).
 */
package unnamed;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ByteBuffer2 {
    static final int KIND_BUFFER = 27;
    static final int KIND_BYTES = 30;
    static final int KIND_OBSERVER = 25;
    static final int KIND_FORMATTER = 31;

    public final int kind;
    /** ByteBuffer kind: the buffer, switched to big-endian. */
    public Object buffer;
    /** byte[] kind: the bytes. */
    public Object bytes;
    /** Kind 25: the Observer. */
    public Object holder;
    /** GptFormatter kind: the formatter. */
    public Object formatter;

    public ByteBuffer2(int kind) {
        this.kind = kind;
        if (kind == KIND_OBSERVER) {
            this.holder = new Observer();
        }
    }

    public ByteBuffer2(ByteBuffer buffer) {
        this.kind = KIND_BUFFER;
        this.buffer = buffer;
        // The caller's own buffer is switched, so every later read through it is big-endian.
        buffer.order(ByteOrder.BIG_ENDIAN);
    }

    public ByteBuffer2(byte[] bytes) {
        this.kind = KIND_BYTES;
        this.bytes = bytes;
    }

    public ByteBuffer2(GptFormatter formatter) {
        this.kind = KIND_FORMATTER;
        this.formatter = formatter;
    }

    /**
     * ByteBuffer kind: advances the buffer position by count; a negative count throws IOException,
     * and Buffer.position rejects a result beyond the limit.
     */
    public void skipBytes(int count) throws IOException {
        if (count < 0) {
            throw new IOException("Cannot skip negative amount: " + count);
        }
        ByteBuffer target = (ByteBuffer) this.buffer;
        ((Buffer) target).position(target.position() + count);
    }
}
