/*
 * The probed partition holds an ext volume this app opens: the ExtFileSystem over its
 * superblock (volume, also superblock).
 */
package unnamed;

public class VolumeOk implements VolumeProbe {
    public final ExtFileSystem volume;
    public final ExtFileSystem superblock;

    public VolumeOk(ExtFileSystem volume) {
        this.volume = volume;
        this.superblock = volume;
    }

    @Override
    public String toString() {
        return "VolumeOk(volume=" + volume + ")";
    }
}
