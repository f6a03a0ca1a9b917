/*
 * The filesystem policy the drive code is built with: instance is FsPolicy.defaultPolicy, whose
 * ids (the paid write types) the mount registry checks before writing.
 */
package unnamed;

public final class KnownDrives {
    public static final FsPolicy instance = FsPolicy.defaultPolicy;

    private KnownDrives() {
    }
}
