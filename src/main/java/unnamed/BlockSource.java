/*
 * Whole blocks of an ext volume by block number, read from the device (the volume starts at
 * startBlock on it).
 */
package unnamed;

public final class BlockSource {
    public final BlockDevice device;
    public final long startBlock;
    public final int blockSize;

    public BlockSource(BlockDevice device, long startBlock, int blockSize) {
        this.device = device;
        this.startBlock = startBlock;
        this.blockSize = blockSize;
    }

    public final Object readBlock(Long block) {
        return FsUtils.readBytes(this.device, this.startBlock, block.longValue() * this.blockSize, this.blockSize, "journal block " + block);
    }
}
