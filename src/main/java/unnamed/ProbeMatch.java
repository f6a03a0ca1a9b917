/*
 * A probe that found an ext volume (VolumeOk under the name the superblock reader uses).
 */
package unnamed;

public final class ProbeMatch extends VolumeOk {
    public ProbeMatch(ExtFileSystem volume) {
        super(volume);
    }
}
