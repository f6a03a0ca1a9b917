/*
 * Immutable value holding a first cluster, a data length and a no-FAT-chain flag, with equality,
 * hashing and text all built from the three fields.
 */
package unnamed;

public final class ExfatDirRef {

    public final long firstCluster;

    public final boolean noFatChain;

    public final long dataLength;
    /** noFatChain and dataLength under the names the directory reader uses. */
    public final boolean contiguous;
    public final long length;

    /**
     * The parameters take dataLength before noFatChain, unlike the field order.
     */
    public ExfatDirRef(long firstCluster, long dataLength, boolean noFatChain) {
        this.firstCluster = firstCluster;
        this.noFatChain = noFatChain;
        this.dataLength = dataLength;
        this.contiguous = noFatChain;
        this.length = dataLength;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ExfatDirRef)) {
                return false;
            }
            ExfatDirRef exfatDirRef = (ExfatDirRef) other;
            if (this.firstCluster != exfatDirRef.firstCluster || this.noFatChain != exfatDirRef.noFatChain || this.dataLength != exfatDirRef.dataLength) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the three hashes in field order with multiplier 31, so objects that are equal
        // under equals also hash alike.
        return Formatting.combineHash(Long.hashCode(this.firstCluster) * 31, 31, this.noFatChain) + Long.hashCode(this.dataLength);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ExfatDirRef(firstCluster=");
        sb.append(this.firstCluster);
        sb.append(", noFatChain=");
        sb.append(this.noFatChain);
        return Formatting.appendFields(sb, ", dataLength=", this.dataLength, ")");
    }
}
