/*
 * Writes an HFS+ commit to the device: each BlockWrite at its byte offset in the volume (partial
 * sectors read, patched and written back), and flush to make the writes so far durable.
 */
package unnamed;

import java.util.Collections;

public final class OngoingCommit {
    public final SectorIo io;
    public final String what;

    public OngoingCommit(BlockDevice device, long partitionOffset, String what) {
        this.io = new SectorIo(device, partitionOffset, 1);
        this.what = what;
    }

    public final void write(BlockWrite write) {
        if (write.data.length == 0) {
            return;
        }
        this.io.writeBytes(Collections.singletonList(new NtfsPlacement(write.data.length, write.offset)), write.data);
    }

    public final void flush() {
        this.io.flush();
    }
}
