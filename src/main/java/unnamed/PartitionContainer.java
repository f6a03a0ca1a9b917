/*
 * The extended partition of an MBR table: the sector range that holds the chain of extended boot
 * records and the logical partitions they describe.
 */
package unnamed;

public final class PartitionContainer {
    public final long startLba;
    public final long sectorCount;

    public PartitionContainer(long startLba, long sectorCount) {
        this.startLba = startLba;
        this.sectorCount = sectorCount;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PartitionContainer)) return false;
        PartitionContainer other = (PartitionContainer) o;
        return startLba == other.startLba && sectorCount == other.sectorCount;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(startLba) * 31 + Long.hashCode(sectorCount);
    }

    @Override
    public final String toString() {
        return "PartitionContainer(startLba=" + startLba + ", sectorCount=" + sectorCount + ")";
    }
}
