/*
 * Identifies a FAT directory by its first cluster and by whether it is the fixed root; equality
 * and hashing use both fields.
 */
package unnamed;

public final class FatDirRef {
    public final long firstCluster;
    public final boolean fixedRoot;

    public FatDirRef(long firstCluster, boolean fixedRoot) {
        this.firstCluster = firstCluster;
        this.fixedRoot = fixedRoot;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FatDirRef)) {
            return false;
        }
        FatDirRef fatDirRef = (FatDirRef) obj;
        return this.firstCluster == fatDirRef.firstCluster && this.fixedRoot == fatDirRef.fixedRoot;
    }

    @Override
    public final int hashCode() {
        // Example: firstCluster 2 with fixedRoot false gives 2 * 31 + 1237 = 1299, since
        // Boolean.hashCode(false) is 1237.
        return Boolean.hashCode(this.fixedRoot) + (Long.hashCode(this.firstCluster) * 31);
    }

    @Override
    public final String toString() {
        return "FatDirRef(firstCluster=" + this.firstCluster + ", fixedRoot=" + this.fixedRoot + ")";
    }
}
