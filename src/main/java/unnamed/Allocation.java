/*
 * The clusters of an exFAT file or folder in file order, and whether they are one contiguous run
 * recorded without a FAT chain (NoFatChain).
 */
package unnamed;

import java.util.List;

public final class Allocation implements EntryDetails {
    public final List clusters;
    public final boolean contiguous;

    public Allocation(List clusters, boolean contiguous) {
        this.clusters = clusters;
        this.contiguous = contiguous;
    }

    @Override
    public String toString() {
        return "Allocation(clusters=" + this.clusters.size() + ", contiguous=" + this.contiguous + ")";
    }
}
