/*
 * Immutable record of a planned volume layout: sector and cluster geometry, the starting cluster
 * and length of each metadata area, and a few byte sizes. Several values are fixed for every
 * layout and are not stored; they live only as constants inside hashCode and toString. equals
 * compares the twenty stored fields, which stays consistent with hashCode because the fixed values
 * add the same amount to every hash.
 */
package unnamed;

public final class NtfsLayout {
    public final long attrDefLcn;
    public final long bitmapDataBytes;
    public final long bootClusters;
    public final int bytesPerSector;
    public final long clusterBitmapClusters;
    public final long clusterBitmapLcn;
    public final long clusterCount;
    public final long logFileBytes;
    public final long logFileClusters;
    public final long logFileLcn;
    public final long mftMirrLcn;
    public final long mftClusters;
    public final long rootIndexLcn;
    public final long secureSdsClusters;
    public final long secureSdsLcn;
    public final int sectorsPerCluster;
    public final long totalSectorsField;
    public final long upcaseClusters;
    public final long upcaseLcn;
    public final long volumeLengthSectors;
    /** Fields under the names the NTFS formatter (VariantHolder.formatNtfs) reads. */
    public final long bitmapClusters;
    public final long bitmapLcn;
    public final long sdsClusters;
    public final long sdsLcn;
    public final long bitmapBytes;
    public final long totalSectors;
    public final long sectorCount;

    /**
     * All twenty values are positional and all but two are long, so swapping two arguments still
     * compiles; the parameter order also differs from the field declaration order.
     */
    public NtfsLayout(long volumeLengthSectors, int bytesPerSector, int sectorsPerCluster, long clusterCount, long totalSectorsField, long mftClusters, long mftMirrLcn, long attrDefLcn, long clusterBitmapLcn, long clusterBitmapClusters, long upcaseLcn, long upcaseClusters, long secureSdsLcn, long secureSdsClusters, long rootIndexLcn, long logFileLcn, long logFileClusters, long bootClusters, long logFileBytes, long bitmapDataBytes) {
        this.volumeLengthSectors = volumeLengthSectors;
        this.bytesPerSector = bytesPerSector;
        this.sectorsPerCluster = sectorsPerCluster;
        this.clusterCount = clusterCount;
        this.totalSectorsField = totalSectorsField;
        this.mftClusters = mftClusters;
        this.mftMirrLcn = mftMirrLcn;
        this.attrDefLcn = attrDefLcn;
        this.clusterBitmapLcn = clusterBitmapLcn;
        this.clusterBitmapClusters = clusterBitmapClusters;
        this.upcaseLcn = upcaseLcn;
        this.upcaseClusters = upcaseClusters;
        this.secureSdsLcn = secureSdsLcn;
        this.secureSdsClusters = secureSdsClusters;
        this.rootIndexLcn = rootIndexLcn;
        this.logFileLcn = logFileLcn;
        this.logFileClusters = logFileClusters;
        this.bootClusters = bootClusters;
        this.logFileBytes = logFileBytes;
        this.bitmapDataBytes = bitmapDataBytes;
        this.bitmapClusters = clusterBitmapClusters;
        this.bitmapLcn = clusterBitmapLcn;
        this.sdsClusters = secureSdsClusters;
        this.sdsLcn = secureSdsLcn;
        this.bitmapBytes = bitmapDataBytes;
        this.totalSectors = totalSectorsField;
        this.sectorCount = volumeLengthSectors;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NtfsLayout)) {
            return false;
        }
        NtfsLayout ntfsLayout = (NtfsLayout) obj;
        // Every field is a primitive, so == compares exact values; the fixed constants need no
        // check because they never differ between instances.
        return this.volumeLengthSectors == ntfsLayout.volumeLengthSectors && this.bytesPerSector == ntfsLayout.bytesPerSector && this.sectorsPerCluster == ntfsLayout.sectorsPerCluster && this.clusterCount == ntfsLayout.clusterCount && this.totalSectorsField == ntfsLayout.totalSectorsField && this.mftClusters == ntfsLayout.mftClusters && this.mftMirrLcn == ntfsLayout.mftMirrLcn && this.attrDefLcn == ntfsLayout.attrDefLcn && this.clusterBitmapLcn == ntfsLayout.clusterBitmapLcn && this.clusterBitmapClusters == ntfsLayout.clusterBitmapClusters && this.upcaseLcn == ntfsLayout.upcaseLcn && this.upcaseClusters == ntfsLayout.upcaseClusters && this.secureSdsLcn == ntfsLayout.secureSdsLcn && this.secureSdsClusters == ntfsLayout.secureSdsClusters && this.rootIndexLcn == ntfsLayout.rootIndexLcn && this.logFileLcn == ntfsLayout.logFileLcn && this.logFileClusters == ntfsLayout.logFileClusters && this.bootClusters == ntfsLayout.bootClusters && this.logFileBytes == ntfsLayout.logFileBytes && this.bitmapDataBytes == ntfsLayout.bitmapDataBytes;
    }

    // Fixed layout values are mixed into the hash in field order alongside the stored ones.
    public final int hashCode() {
        // Values are folded in the same order toString prints them, stored and fixed interleaved,
        // each step passing multiplier 31.
        int hash = Long.hashCode(this.volumeLengthSectors) * 31;
        hash = Format.hashInt(this.bytesPerSector, hash, 31);
        hash = Format.hashInt(this.sectorsPerCluster, hash, 31);
        // Nothing checks that bytesPerSector times sectorsPerCluster equals this 4096, as 512 and
        // 8 would; the constructor accepts any pair.
        hash = Format.hashInt(4096, hash, 31); // bytesPerCluster
        hash = HashingUtils.hashLong(hash, 31, this.clusterCount);
        hash = HashingUtils.hashLong(hash, 31, this.totalSectorsField);
        hash = Format.hashInt(1024, hash, 31); // mftRecordBytes
        hash = Format.hashInt(4096, hash, 31); // indexBlockBytes
        // mftLcn and mftBitmapLcn are fixed, while mftClusters and mftMirrLcn come from the
        // caller.
        hash = HashingUtils.hashLong(hash, 31, 4L); // mftLcn
        hash = HashingUtils.hashLong(hash, 31, this.mftClusters);
        hash = HashingUtils.hashLong(hash, 31, 2L); // mftBitmapLcn
        hash = HashingUtils.hashLong(hash, 31, this.mftMirrLcn);
        hash = HashingUtils.hashLong(hash, 31, this.attrDefLcn);
        hash = HashingUtils.hashLong(hash, 31, this.clusterBitmapLcn);
        hash = HashingUtils.hashLong(hash, 31, this.clusterBitmapClusters);
        hash = HashingUtils.hashLong(hash, 31, this.upcaseLcn);
        hash = HashingUtils.hashLong(hash, 31, this.upcaseClusters);
        hash = HashingUtils.hashLong(hash, 31, this.secureSdsLcn);
        hash = HashingUtils.hashLong(hash, 31, this.secureSdsClusters);
        // This byte count is mixed in as given, beside the stored secureSdsLcn and
        // secureSdsClusters.
        hash = HashingUtils.hashLong(hash, 31, 262520L); // secureSdsBytes
        hash = HashingUtils.hashLong(hash, 31, this.rootIndexLcn);
        hash = HashingUtils.hashLong(hash, 31, this.logFileLcn);
        hash = HashingUtils.hashLong(hash, 31, this.logFileClusters);
        hash = HashingUtils.hashLong(hash, 31, this.bootClusters);
        hash = Format.hashInt(256, hash, 31); // mftRecordCount
        // 262144 equals 256 records times 1024 bytes, the two fixed values around it; none of the
        // three is stored, and mftClusters is not checked against them.
        hash = HashingUtils.hashLong(hash, 31, 262144L); // mftDataBytes
        // 4 times 1024 is 4096, the same as the fixed cluster size.
        hash = Format.hashInt(4, hash, 31); // mftMirrRecordCount
        // logFileBytes and bitmapDataBytes are stored apart from logFileClusters and
        // clusterBitmapClusters, and nothing here ties each pair together.
        hash = HashingUtils.hashLong(hash, 31, this.logFileBytes);
        hash = HashingUtils.hashLong(hash, 31, this.bitmapDataBytes);
        // 131072 is 32 clusters of 4096 bytes, with upcaseClusters stored apart from it.
        hash = HashingUtils.hashLong(hash, 31, 131072L); // upcaseBytes
        // The last fixed value is added directly rather than through a helper, and Long.hashCode
        // of 2560 is 2560 itself, so the result is the folded hash plus 2560.
        return Long.hashCode(2560L) + hash; // attrDefBytes
    }

    public final String toString() {
        // Fixed values appear as literal text inside the fragments, so changing one means editing
        // both this string and hashCode.
        StringBuilder builder = HashingUtils.startBuilder("NtfsLayout(volumeLengthSectors=", this.volumeLengthSectors, ", bytesPerSector=", this.bytesPerSector);
        builder.append(", sectorsPerCluster=");
        builder.append(this.sectorsPerCluster);
        builder.append(", bytesPerCluster=4096, clusterCount=");
        builder.append(this.clusterCount);
        HashingUtils.appendField(builder, ", totalSectorsField=", this.totalSectorsField, ", mftRecordBytes=1024, indexBlockBytes=4096, mftLcn=4, mftClusters=");
        builder.append(this.mftClusters);
        HashingUtils.appendField(builder, ", mftBitmapLcn=2, mftMirrLcn=", this.mftMirrLcn, ", attrDefLcn=");
        builder.append(this.attrDefLcn);
        HashingUtils.appendField(builder, ", clusterBitmapLcn=", this.clusterBitmapLcn, ", clusterBitmapClusters=");
        builder.append(this.clusterBitmapClusters);
        HashingUtils.appendField(builder, ", upcaseLcn=", this.upcaseLcn, ", upcaseClusters=");
        builder.append(this.upcaseClusters);
        HashingUtils.appendField(builder, ", secureSdsLcn=", this.secureSdsLcn, ", secureSdsClusters=");
        builder.append(this.secureSdsClusters);
        HashingUtils.appendField(builder, ", secureSdsBytes=262520, rootIndexLcn=", this.rootIndexLcn, ", logFileLcn=");
        builder.append(this.logFileLcn);
        HashingUtils.appendField(builder, ", logFileClusters=", this.logFileClusters, ", bootClusters=");
        builder.append(this.bootClusters);
        HashingUtils.appendField(builder, ", mftRecordCount=256, mftDataBytes=262144, mftMirrRecordCount=4, logFileBytes=", this.logFileBytes, ", bitmapDataBytes=");
        // The last stored field is passed to finish with the closing fragment that carries the
        // final two fixed values.
        return HashingUtils.finish(this.bitmapDataBytes, ", upcaseBytes=131072, attrDefBytes=2560)", builder);
    }
}
