/*
 * Base for ext-style file nodes that map file blocks and count blocks allocated but not yet added
 * to the inode. Subclasses do the mapping. flush adds the pending count held in offset to the
 * block total stored in blockData.
 */
package unnamed;

import java.util.Map;

public abstract class FileNode {
    public final Transaction volume;
    public final byte[] blockData;
    public long offset;

    public FileNode(Transaction trans, byte[] data) {
        volume = trans;
        blockData = data;
    }

    public abstract BlockMapping getBlock(long fileBlock);
    public abstract void setBlockAt(long fileBlock);
    public abstract void setBlockRange(long startBlock, long endBlock);
    /** Maps file block fileBlock to physical block (setBlockRange under the folder writer's name). */
    public final void setBlockAt(long fileBlock, long physical) {
        setBlockRange(fileBlock, physical);
    }
    public void flush() {
        Map featurePresentMap = Ext4Volume.compatFeatures;
        byte[] data = ExtFileSystem.dataBytes;
        // The stored total is 48 bits wide: the low 32 bits come from byte 28 and the high 16 bits
        // from byte 116.
        long current = VolumeUtils.readUnsignedInt32LE(28, blockData)
                | ((long) VolumeUtils.readUnsignedShort(116, blockData) << 32);
        // pending blocks are counted in 512-byte sectors
        current += offset * (volume.volume.blockSize / 512);
        if (current < 0L) {
            Failures.s("map", "i_blocks below zero");
        } else {
            // Flag bit 8 lets the total use all 48 bits; otherwise it must fit in 32.
            boolean hugeFile = (volume.volume.superFlags & 8) != 0;
            long maxFileBlocks = hugeFile ? 0xFFFF_FFFF_FFFFL : 0xFFFF_FFFFL;
            if (current > maxFileBlocks) {
                Failures.v("the file would be larger than this volume's files can be");
            } else {
                Ext4Volume.setChangeTime(current, blockData);
                // Cleared only after a successful write, so a later flush does not count the same
                // blocks twice. If a Failures call returns, offset keeps its pending count.
                offset = 0;
            }
        }
    }
}
