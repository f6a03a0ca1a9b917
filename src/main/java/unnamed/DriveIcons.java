/*
 * The drive card's header icon under the name ResultUtils.DriveHeader calls: d is the icon of a
 * drive (a plain placeholder, as ColorPalette's, for a USB drive).
 */
package unnamed;

public final class DriveIcons {
    private DriveIcons() {
    }

    public static ky0 d(FinishWindowsState vol) {
        return ColorPalette.iconPrimary;
    }
}
