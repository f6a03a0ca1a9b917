/*
 * Boot-sector error value carrying a rejected sectors-per-cluster count. Two instances are equal
 * exactly when their counts match, and hashing and the text form use that same count.
 */
package unnamed;

public final class InvalidSectorsPerCluster2 implements BootSectorError {
    public final int sectorsPerCluster;

    public InvalidSectorsPerCluster2(int sectorsPerCluster) {
        this.sectorsPerCluster = sectorsPerCluster;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InvalidSectorsPerCluster2)) {
            return false;
        }
        return this.sectorsPerCluster == ((InvalidSectorsPerCluster2) obj).sectorsPerCluster;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.sectorsPerCluster);
    }

    @Override
    public final String toString() {
        return Strings.surround(this.sectorsPerCluster, "InvalidSectorsPerCluster(sectorsPerCluster=", ")");
    }
}
