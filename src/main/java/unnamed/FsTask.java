/*
 * An ext4 format step over one extent of the writer. Kind 18 writes the resize inode's double
 * indirect block (the extent's first block): each reserved GDT block of group 0 is listed at
 * (descriptor blocks + i) modulo the pointers per block, as mke2fs lays it out.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class FsTask implements zq0 {
    public final int kind;
    public final FsState state;
    public final Extent extent;

    public FsTask(int kind, FsState state, Extent extent) {
        this.kind = kind;
        this.state = state;
        this.extent = extent;
    }

    @Override
    public final Object a() {
        if (this.kind != 18) {
            throw new IllegalStateException("FsTask kind " + this.kind);
        }
        ClusterGeometry geometry = this.state.geometry;
        int blockSize = geometry.blockSize;
        byte[] block = new byte[blockSize];
        Long gdtStart = geometry.group(0L).reservedGdtStart;
        if (gdtStart != null) {
            ByteBuffer buffer = ByteBuffer.wrap(block).order(ByteOrder.LITTLE_ENDIAN);
            long perBlock = blockSize / 4;
            for (long i = 0L; i < geometry.reservedGdtBlocks; i++) {
                int slot = (int) ((geometry.descriptorBlocks + i) % perBlock);
                buffer.putInt(slot * 4, (int) (gdtStart + i));
            }
        }
        return this.state.writeBlock(this.extent.start, "resize inode", block);
    }
}
