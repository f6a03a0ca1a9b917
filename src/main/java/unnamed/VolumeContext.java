/*
 * A BitLocker volume found but not unlocked yet: the drive, the partition's first sector and
 * sector count, the BitLocker sector size, the parsed FVE metadata and where the volume header
 * copy is. unlockVolume and the header check read it under their own names; the decrypted channel
 * reads the header copy as a DataRegion (its offset, and its length as the end of the relocated
 * part).
 */
package unnamed;

public final class VolumeContext {
    public final BlockDevice device;
    public final long partitionStart;
    public final long partitionSectors;
    public final int sectorSize;
    public final FveMetadata header;
    public final ByteRange range;

    // The same values under the names the decrypted channel uses.
    public final long dataStartSector;
    public final long sectorCount;
    public final int chunkSize;
    public final FveMetadata metadata;
    public final DataRegion dataRegion;

    // The same values under the names the volume header check uses.
    public final BlockDevice a;
    public final long b;
    public final long c;
    public final int d;
    public final FveMetadata e;
    public final ByteRange f;

    public VolumeContext(BlockDevice device, long partitionStart, long partitionSectors, int sectorSize, FveMetadata header, ByteRange range) {
        this.device = device;
        this.partitionStart = partitionStart;
        this.partitionSectors = partitionSectors;
        this.sectorSize = sectorSize;
        this.header = header;
        this.range = range;
        this.dataStartSector = partitionStart;
        this.sectorCount = partitionSectors;
        this.chunkSize = sectorSize;
        this.metadata = header;
        this.dataRegion = new DataRegion(range.offset, range.length);
        this.a = device;
        this.b = partitionStart;
        this.c = partitionSectors;
        this.d = sectorSize;
        this.e = header;
        this.f = range;
    }

    @Override
    public String toString() {
        return "VolumeContext(device=" + device + ", partitionStart=" + partitionStart + ", partitionSectors=" + partitionSectors
                + ", sectorSize=" + sectorSize + ", header=" + header + ", range=" + range + ")";
    }
}
