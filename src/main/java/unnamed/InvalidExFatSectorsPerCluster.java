/*
 * exFAT format refusal: sectors per cluster is not a positive power of two.
 */
package unnamed;

/**
 * Carries the rejected sectors-per-cluster count and is compared by that count alone, so two
 * refusals for the same count are equal.
 */
public final class InvalidExFatSectorsPerCluster implements ErrorDetail {
    public final int sectorsPerCluster;

    public InvalidExFatSectorsPerCluster(int sectorsPerCluster) {
        this.sectorsPerCluster = sectorsPerCluster;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InvalidExFatSectorsPerCluster)) return false;
        InvalidExFatSectorsPerCluster o = (InvalidExFatSectorsPerCluster) other;
        return sectorsPerCluster == o.sectorsPerCluster;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so a count of 64 hashes to 64.
        int h = Integer.hashCode(sectorsPerCluster);
        return h;
    }

    @Override
    public String toString() {
        // The text reads InvalidSectorsPerCluster with no exFAT prefix, the same as the FAT16
        // refusal's text.
        return "InvalidSectorsPerCluster(sectorsPerCluster=" + sectorsPerCluster + ")";
    }
}
