/*
 * An NTFS volume the drive scan opened: its boot-sector geometry (serial number, cluster size and
 * count) and the mounted root (AppUtilsKt.openNtfsRoot's result, holding the volume's reader and
 * its root folder).
 */
package unnamed;

public final class NtfsFileSource extends VolumeReader {
    public final NtfsBootSector geometry;
    public final MountedVolume mount;

    public NtfsFileSource(NtfsBootSector geometry, MountedVolume mount) {
        this.geometry = geometry;
        this.mount = mount;
    }

    @Override
    public final FsType type() {
        return FsType.NTFS;
    }

    @Override
    public final long serialNumber() {
        return this.geometry.volumeSerial;
    }

    @Override
    public final long size() {
        return this.geometry.clusters * this.geometry.clusterBytes;
    }

    @Override
    public final String toString() {
        return "NtfsFileSource(serial=" + Long.toHexString(serialNumber()) + ", size=" + size() + ")";
    }
}
