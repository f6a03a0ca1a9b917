/*
 * One write into a VolumeFile (kind 1, VolumeFile.writeRange), run under the volume lock by
 * requireOpen: count bytes of bytes at file position. Bytes that continue the file's pending
 * buffer are appended to it while they fit; otherwise the pending bytes are flushed first and a
 * new buffer starts at position. Answers FileOpOk with the count written, or the flush's failure.
 */
package unnamed;

import java.util.Arrays;

public final class WriteTask implements ActionCallback {
    /** The pending buffer holds at most this many bytes before it is written. */
    public static final int BUFFER_BYTES = 1 << 20;

    public final VolumeFile file;
    public final long position;
    public final int count;
    public final byte[] bytes;
    public final int kind;

    public WriteTask(VolumeFile file, long position, int count, byte[] bytes, int kind) {
        this.file = file;
        this.position = position;
        this.count = count;
        this.bytes = bytes;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        VolumeFile file = this.file;
        int count = this.count;
        boolean continues = file.length > 0 && file.offset + file.length == this.position;
        if (!continues || file.length + count > BUFFER_BYTES) {
            WriteFailure failure = file.flushPending();
            if (failure != null) {
                return failure;
            }
            file.offset = this.position;
        }
        if (count > BUFFER_BYTES) {
            // Too large to buffer: written straight through.
            WriteFailure failure = file.writeBuffer(this.position, Arrays.copyOf(this.bytes, count));
            if (failure != null) {
                return failure;
            }
        } else {
            byte[] data = file.data;
            if (data == null || data.length < file.length + count) {
                data = Arrays.copyOf(data == null ? new byte[0] : data, Math.min(BUFFER_BYTES, Math.max(file.length + count, 65536)));
                file.data = data;
            }
            System.arraycopy(this.bytes, 0, data, file.length, count);
            file.length += count;
        }
        return new FileOpOk(Integer.valueOf(count));
    }
}
