/*
 * Named filesystem policies. fsDownPolicy is the one the app runs with, FsPolicy.defaultPolicy:
 * FAT and exFAT writes free, NTFS writes paid.
 */
package unnamed;

public final class FsPolicies {
    public static final FsPolicy fsDownPolicy = FsPolicy.defaultPolicy;

    private FsPolicies() {
    }
}
