/*
 * The ext4 group descriptor table a format built in memory (bytes, descriptorBlocks blocks long)
 * and the free block count summed over its groups.
 */
package unnamed;

public final class DescriptorTable {
    public final byte[] bytes;
    public final long freeBlocks;

    public DescriptorTable(byte[] bytes, long freeBlocks) {
        this.bytes = bytes;
        this.freeBlocks = freeBlocks;
    }
}
