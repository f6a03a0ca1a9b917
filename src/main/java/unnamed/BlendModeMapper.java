/*
 * Constraints packing under the name the text-layout helpers use: packBoundedSizesInverse is
 * ComposeUtils' (the width pair decides the cap of the height pair); a is the drive card's status
 * panel (ComposeUtils.showDriveStatus).
 */
package unnamed;

public final class BlendModeMapper {
    private BlendModeMapper() {
    }

    public static long packBoundedSizesInverse(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return ComposeUtils.packBoundedSizesInverse(minWidth, maxWidth, minHeight, maxHeight);
    }

    /** The drive card's status for a drive waiting for, refused or opening (ComposeUtils.showDriveStatus). */
    public static void a(VolumeStatus state, DriveCallbacks callbacks, js0 composer, int changed) {
        ComposeUtils.showDriveStatus(state, (DriveListCallbacks) callbacks, composer, changed);
    }

    /** Kotlin's checkRadix under its letter name: the radix, when it is a valid one. */
    public static int f(int radix) {
        return Radix.check(radix);
    }
}
