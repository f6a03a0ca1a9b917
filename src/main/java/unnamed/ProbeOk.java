/*
 * A volume probe that found a usable volume: the HFS+ header reader (FsUtils.probeFilesystem,
 * field volume) or the opened NTFS volume (AppUtilsKt.openNtfsRoot, field secureFile).
 */
package unnamed;

public final class ProbeOk implements Probe {
    public final HfsPlusReader volume;
    public final NtfsSecureFile secureFile;

    public ProbeOk(HfsPlusReader volume) {
        this.volume = volume;
        this.secureFile = null;
    }

    public ProbeOk(NtfsSecureFile secureFile) {
        this.volume = null;
        this.secureFile = secureFile;
    }

    @Override
    public String toString() {
        return "Ok(volume=" + (this.volume != null ? this.volume : this.secureFile) + ")";
    }
}
