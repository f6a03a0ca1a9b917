/*
 * Immutable holder of geometry values for an NTFS volume, plus the eight-byte OEM signature used
 * to recognise one. equals checks all eight fields one by one, and hashCode mixes the same fields
 * with the multiply-by-31 scheme, so the two stay consistent.
 */
package unnamed;

/**
 * NTFS volume geometry: sector and cluster sizes, cluster count,
 * LCNs for $MFT and $MFTMirr, file record size, index block size
 * and the volume serial.
 **/
public final class NtfsBootSector {

    /**
     * The signature "NTFS    ".
     **/
    public static final byte[] oemId =
        "NTFS    ".getBytes(nr.d);

    public final int bytesPerSector;
    public final long clusterBytes;
    public final long clusters;
    /**
     * Both are logical cluster numbers, so the byte offset is the value times clusterBytes; for
     * example, mftLcn 4 with 4096-byte clusters gives offset 16384.
     */
    public final long mftLcn;
    public final long mftMirrLcn;
    public final int recordBytes;
    /** recordBytes under the name the record builders read. */
    public final int recordSize;
    public final int indexBlockBytes;
    public final long volumeSerial;
    /** clusterBytes as an int, under the name some files use. */
    public final int clusterSize;

    /**
     * Values are stored as given, with no range checks, so a zero cluster size or a negative count
     * is kept unchanged.
     */
    public NtfsBootSector(
        final int bytesPerSector,
        final long clusterBytes,
        final long clusters,
        final long mftLcn,
        final long mftMirrLcn,
        final int recordBytes,
        final int indexBlockBytes,
        final long volumeSerial
    ) {
        this.bytesPerSector = bytesPerSector;
        this.clusterBytes = clusterBytes;
        this.clusters = clusters;
        this.mftLcn = mftLcn;
        this.mftMirrLcn = mftMirrLcn;
        this.recordBytes = recordBytes;
        this.recordSize = recordBytes;
        this.indexBlockBytes = indexBlockBytes;
        this.volumeSerial = volumeSerial;
        this.clusterSize = (int) clusterBytes;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o)
            return true;
        // The first field that differs ends the comparison; volumeSerial is checked last and its
        // result is returned directly.
        if (!(o instanceof final NtfsBootSector that))
            return false;
        if (this.bytesPerSector != that.bytesPerSector)
            return false;
        if (this.clusterBytes != that.clusterBytes)
            return false;
        if (this.clusters != that.clusters)
            return false;
        if (this.mftLcn != that.mftLcn)
            return false;
        if (this.mftMirrLcn != that.mftMirrLcn)
            return false;
        if (this.recordBytes != that.recordBytes)
            return false;
        if (this.indexBlockBytes != that.indexBlockBytes)
            return false;
        return this.volumeSerial == that.volumeSerial;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.bytesPerSector);
        result = 31 * result + Long.hashCode(this.clusterBytes);
        result = 31 * result + Long.hashCode(this.clusters);
        result = 31 * result + Long.hashCode(this.mftLcn);
        result = 31 * result + Long.hashCode(this.mftMirrLcn);
        result = 31 * result + Integer.hashCode(this.recordBytes);
        result = 31 * result + Integer.hashCode(this.indexBlockBytes);
        result = 31 * result + Long.hashCode(this.volumeSerial);
        return result;
    }

    @Override
    public final String toString() {
        // The printed label is NtfsGeometry, not the class name, so log searches should use that
        // prefix.
        return "NtfsGeometry("
            + "bytesPerSector=" + this.bytesPerSector
            + ", clusterBytes=" + this.clusterBytes
            + ", clusters=" + this.clusters
            + ", mftLcn=" + this.mftLcn
            + ", mftMirrLcn=" + this.mftMirrLcn
            + ", recordBytes=" + this.recordBytes
            + ", indexBlockBytes=" + this.indexBlockBytes
            + ", volumeSerial=" + this.volumeSerial
            + ")";
    }
}
