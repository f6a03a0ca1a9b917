/*
 * An NTFS data run (a DataRun: first VCN, length in clusters, first LCN or null when sparse) under
 * the name the run-list slicing builds it by.
 */
package unnamed;

public final class ClusterRange extends DataRun {
    public ClusterRange(long vcn, long length, Long lcn) {
        super(vcn, length, lcn);
    }
}
