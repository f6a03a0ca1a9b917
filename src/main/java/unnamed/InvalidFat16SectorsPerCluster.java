/*
 * FAT16 format refusal: sectors per cluster is not a positive power of two.
 */
package unnamed;

/**
 * Carries the refused sectors-per-cluster count as a FAT16 rejection; equality and hash depend
 * only on that count, so refusals with equal counts are equal.
 */
public final class InvalidFat16SectorsPerCluster implements Fat16Rejection {
    public final int sectorsPerCluster;

    public InvalidFat16SectorsPerCluster(int sectorsPerCluster) {
        this.sectorsPerCluster = sectorsPerCluster;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InvalidFat16SectorsPerCluster)) return false;
        InvalidFat16SectorsPerCluster o = (InvalidFat16SectorsPerCluster) other;
        return sectorsPerCluster == o.sectorsPerCluster;
    }

    @Override
    public int hashCode() {
        int h = Integer.hashCode(sectorsPerCluster);
        return h;
    }

    @Override
    public String toString() {
        return "InvalidSectorsPerCluster(sectorsPerCluster=" + sectorsPerCluster + ")";
    }
}
