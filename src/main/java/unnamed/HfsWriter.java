/*
 * The HFS+ preset format's writer: an HfsVolumeBuilder for the request and geometry, seen under
 * the names GptFormatter uses. blockSize is the allocation block size and sectorBytes the device
 * sector size; offsets are bytes from the volume's start. writeAt writes whole sectors,
 * writeGenerated streams a region filled by a generator, writeFork writes a B-tree fork from its
 * nodes (keyed by byte offset in the fork, unlisted nodes zero). bitmap fills a window of the
 * allocation file: the metadata blocks from block 0, the reserved tail (alternate volume header)
 * and every bit past the last block are set.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class HfsWriter {
    public final HfsVolumeBuilder builder;
    public final VolumeGeometry geometry;
    public final int blockSize;
    public final long sectorBytes;

    public HfsWriter(BlockDevice device, HfsPlusFormatParams request, VolumeGeometry geometry) {
        this.builder = new HfsVolumeBuilder(device, request, geometry);
        this.geometry = geometry;
        this.blockSize = geometry.blockSize;
        this.sectorBytes = device.sectorSize();
    }

    public final byte[] volumeHeader() {
        return this.builder.buildVolumeHeader();
    }

    public final byte[] journalHeader() {
        return this.builder.buildJournalInfo();
    }

    public final LinkedHashMap catalogTree() {
        return this.builder.buildCatalog();
    }

    /** The header node of an empty B-tree for fork (HfsVolumeBuilder.createBootSector). */
    public static LinkedHashMap emptyBTree(ForkLayout fork, int maxKeySize, int maxRecords, int nodeType) {
        return HfsVolumeBuilder.createBootSector(fork, maxKeySize, maxRecords, nodeType);
    }

    public final void writeAt(long offset, String what, byte[] data) {
        this.builder.writeBlock(offset, what, data);
    }

    public final void writeGenerated(long offset, long length, String what, BinaryOperation generator) {
        this.builder.writeStream(offset, length, what, generator);
    }

    public final void writeFork(ForkLayout fork, String what, LinkedHashMap nodes) {
        this.builder.writeStream(fork.startBlock * this.blockSize, fork.length(), what, new BinaryOperation() {
            @Override
            public Object invoke(Object position, Object buffer) {
                copyNodes(nodes, ((Number) position).longValue(), (byte[]) buffer);
                return Unit.INSTANCE;
            }
        });
    }

    /** Copies the parts of the nodes (byte offset in the fork -> bytes) that fall in buffer at position. */
    public static void copyNodes(Map nodes, long position, byte[] buffer) {
        for (Object item : nodes.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            long start = ((Number) entry.getKey()).longValue();
            byte[] node = (byte[]) entry.getValue();
            long from = Math.max(start, position);
            long to = Math.min(start + node.length, position + buffer.length);
            if (from < to) {
                System.arraycopy(node, (int) (from - start), buffer, (int) (from - position), (int) (to - from));
            }
        }
    }

    /** The allocation-file bytes at byte position: one bit per block, most significant bit first. */
    public final void bitmap(long position, byte[] buffer) {
        long firstBlock = position * 8L;
        long blockCount = this.geometry.blockCount;
        DataPlan used = this.geometry.dataPlan;
        HfsVolumeBuilder.markBits(firstBlock, buffer, used.start, used.start + used.length);
        HfsVolumeBuilder.markBits(firstBlock, buffer, blockCount - this.geometry.tailBlocks, Long.MAX_VALUE);
    }
}
