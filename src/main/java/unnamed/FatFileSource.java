/*
 * A FAT12, FAT16 or FAT32 volume the drive scan opened: the FatVolume (boot sector, FAT, root
 * directory, volume id and label) read through the partition.
 */
package unnamed;

public final class FatFileSource extends VolumeReader {
    public final FatVolume volume;

    public FatFileSource(FatVolume volume) {
        this.volume = volume;
    }

    @Override
    public final FsType type() {
        switch (this.volume.bootSector.fatVariant) {
            case FAT12:
                return FsType.FAT12;
            case FAT16:
                return FsType.FAT16;
            default:
                return FsType.FAT32;
        }
    }

    /** The volume id from the boot sector, 0 when the boot sector has none. */
    @Override
    public final long serialNumber() {
        Long id = this.volume.volumeId;
        return id != null ? id : 0L;
    }

    @Override
    public final long size() {
        return this.volume.bootSector.totalSectors * this.volume.bootSector.bytesPerSector;
    }

    @Override
    public final String toString() {
        return "FatFileSource(" + type() + ", label=" + this.volume.label + ")";
    }
}
