/*
 * Opens the APFS container that starts at a sector of a device: reads the container superblock
 * in block 0, then the checkpoint descriptor area it names, and builds the ApfsContainer from the
 * valid container superblock with the highest transaction id (block 0 when the area holds none or
 * is not contiguous). OpenFailure carries a device error or says what is wrong.
 */
package unnamed;

import java.util.Arrays;

public final class ContainerOpener {
    /** 'NXSB', the container superblock magic at 32. */
    public static final long NX_MAGIC = 1112758350L;

    private ContainerOpener() {
    }

    public static OpenResult open(BlockDevice device, long startSector) {
        JournalSource source = device instanceof JournalSource
                ? (JournalSource) device
                : new PartitionSlice(device, 0L, device.sectorCount());
        int sectorSize = source.getSectorSize();
        ReadResult first = source.read(Math.max(1, 4096 / sectorSize), startSector);
        if (!(first instanceof SuccessResult)) {
            return first instanceof ReadFailure ? new OpenFailure(((ReadFailure) first).error) : new OpenFailure("container superblock unreadable");
        }
        byte[] head = ((SuccessResult) first).data;
        if (head.length < 4096 || ChannelUtils.readUInt32(32, head) != NX_MAGIC) {
            return new OpenFailure("no APFS container superblock");
        }
        int blockSize = (int) ChannelUtils.readUInt32(36, head);
        if (blockSize < 4096 || blockSize > 65536 || Integer.bitCount(blockSize) != 1 || blockSize % sectorSize != 0) {
            return new OpenFailure("APFS block size " + blockSize);
        }
        byte[] superblock = readBlock(source, startSector, blockSize, 0L);
        if (superblock == null) {
            return new OpenFailure("container superblock unreadable");
        }
        // nx_xp_desc_blocks: the top bit set means the area is a tree, not a run of blocks
        long descBlocks = ChannelUtils.readUInt32(104, superblock);
        long descBase = ChannelUtils.readUInt64(112, superblock);
        byte[] newest = ByteReader2.verifyChecksum(superblock) ? superblock : null;
        if ((descBlocks & 0x80000000L) == 0L && descBlocks > 0L && descBlocks <= 65536L) {
            for (long i = 0; i < descBlocks; i++) {
                byte[] block = readBlock(source, startSector, blockSize, descBase + i);
                if (block == null || ChannelUtils.readUInt32(32, block) != NX_MAGIC || !ByteReader2.verifyChecksum(block)) {
                    continue;
                }
                if (newest == null || ChannelUtils.readUInt64(16, block) > ChannelUtils.readUInt64(16, newest)) {
                    newest = block;
                }
            }
        }
        if (newest == null) {
            return new OpenFailure("no valid APFS container superblock");
        }
        try {
            return new OpenSuccess(new ApfsContainer(source, startSector, Arrays.copyOf(newest, newest.length), null));
        } catch (RuntimeException e) {
            return new OpenFailure("APFS container: " + e.getMessage());
        }
    }

    /** Container block number of blockSize bytes, or null on a device error. */
    static byte[] readBlock(JournalSource source, long startSector, int blockSize, long block) {
        int sectors = blockSize / source.getSectorSize();
        ReadResult result = source.read(sectors, startSector + block * sectors);
        return result instanceof SuccessResult ? ((SuccessResult) result).data : null;
    }
}
