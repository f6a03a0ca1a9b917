/*
 * A container found on a device: the device, the sector it starts at, the bytes of its newest
 * valid checkpoint superblock, and an optional extra value (null when the prober has none).
 */
package unnamed;

public final class ContainerInfo {
    public final BlockDevice device;
    public final long startBlock;
    public final byte[] superblock;
    public final Object extra;

    public ContainerInfo(BlockDevice device, long startBlock, byte[] superblock, Object extra) {
        this.device = device;
        this.startBlock = startBlock;
        this.superblock = superblock;
        this.extra = extra;
    }

    @Override
    public String toString() {
        return "ContainerInfo(startBlock=" + this.startBlock + ", superblockBytes=" + this.superblock.length + ")";
    }
}
