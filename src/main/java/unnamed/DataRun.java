/*
 * One decoded NTFS data run: the first VCN it maps, its length in clusters and its first LCN, or
 * a null LCN for a sparse run. Some files call lcn cluster and length count.
 */
package unnamed;

public class DataRun {
    public final long vcn;
    public final long length;
    public final Long lcn;
    public final Long cluster;
    public final long count;

    public DataRun(long vcn, long length, Long lcn) {
        this.vcn = vcn;
        this.length = length;
        this.lcn = lcn;
        this.cluster = lcn;
        this.count = length;
    }

    /** The VCN just past this run, vcn + length. */
    public final long lastVcn() {
        return this.vcn + this.length;
    }

    public final boolean isSparse() {
        return this.lcn == null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DataRun)) {
            return false;
        }
        DataRun that = (DataRun) other;
        return this.vcn == that.vcn && this.length == that.length && java.util.Objects.equals(this.lcn, that.lcn);
    }

    @Override
    public final int hashCode() {
        int hash = Long.hashCode(this.vcn) * 31 + Long.hashCode(this.length);
        return hash * 31 + (this.lcn == null ? 0 : this.lcn.hashCode());
    }

    @Override
    public final String toString() {
        return "DataRun(vcn=" + this.vcn + ", length=" + this.length + ", lcn=" + this.lcn + ")";
    }
}
