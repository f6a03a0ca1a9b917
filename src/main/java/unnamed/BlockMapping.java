/*
 * Where one logical block of an ext file lives: the physical block number (also read as
 * blockNumber and physicalBlock) and whether the extent is unwritten (also read as sparse), in
 * which case the block reads as zeros.
 */
package unnamed;

public final class BlockMapping {
    public final long physical;
    public final long blockNumber;
    public final long physicalBlock;
    public final boolean unwritten;
    public final boolean sparse;

    public BlockMapping(long physical, boolean unwritten) {
        this.physical = physical;
        this.blockNumber = physical;
        this.physicalBlock = physical;
        this.unwritten = unwritten;
        this.sparse = unwritten;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || obj instanceof BlockMapping && physical == ((BlockMapping) obj).physical
                && unwritten == ((BlockMapping) obj).unwritten;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(physical) * 31 + Boolean.hashCode(unwritten);
    }

    @Override
    public String toString() {
        return "BlockMapping(physical=" + physical + ", unwritten=" + unwritten + ")";
    }
}
