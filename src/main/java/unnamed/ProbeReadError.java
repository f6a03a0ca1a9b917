/*
 * A probe whose device read failed (VolumeFailed under the name the superblock reader uses).
 */
package unnamed;

public final class ProbeReadError extends VolumeFailed {
    public ProbeReadError(CommandError error) {
        super(error);
    }
}
