/*
 * Writes at byte offsets of a volume that starts at a device sector (the HFS+ journal replay's
 * writer): partial sectors are read, patched and written back through SectorIo; what names the
 * writes in errors; flush3 makes the writes so far durable.
 */
package unnamed;

import java.util.Collections;

public final class ExFatVolume2 {
    public final SectorIo io;
    public final String what;

    public ExFatVolume2(BlockDevice device, long startSector, String what) {
        this.io = new SectorIo(device, startSector, 1);
        this.what = what;
    }

    /** Writes data at byte offset position of the volume. */
    public void write(long position, byte[] data) {
        if (data.length == 0) {
            return;
        }
        this.io.writeBytes(Collections.singletonList(new NtfsPlacement(data.length, position)), data);
    }

    public void write(WriteRequest request) {
        write(request.position, request.data);
    }

    public void submit(WriteChunk chunk) {
        write(chunk.offset, chunk.data);
    }

    public void flush3() {
        this.io.flush();
    }
}
