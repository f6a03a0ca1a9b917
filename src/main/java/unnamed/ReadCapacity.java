/*
 * A drive's answer to SCSI READ CAPACITY: the logical block size, the logical-per-physical block
 * exponent (0 when the 10-byte command was used), the number of blocks and the capacity in bytes.
 */
package unnamed;

public final class ReadCapacity {
    public final int blockSize;
    public final int physicalExponent;
    public final long sectorCount;
    public final long capacity;

    public ReadCapacity(int blockSize, int physicalExponent, long sectorCount, long capacity) {
        this.blockSize = blockSize;
        this.physicalExponent = physicalExponent;
        this.sectorCount = sectorCount;
        this.capacity = capacity;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReadCapacity)) {
            return false;
        }
        ReadCapacity other = (ReadCapacity) obj;
        return blockSize == other.blockSize && physicalExponent == other.physicalExponent
                && sectorCount == other.sectorCount && capacity == other.capacity;
    }

    @Override
    public int hashCode() {
        return ((blockSize * 31 + physicalExponent) * 31 + Long.hashCode(sectorCount)) * 31 + Long.hashCode(capacity);
    }

    @Override
    public String toString() {
        return "ReadCapacity(blockSize=" + blockSize + ", physicalExponent=" + physicalExponent
                + ", sectorCount=" + sectorCount + ", capacity=" + capacity + ")";
    }
}
