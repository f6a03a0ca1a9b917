/*
 * Icons of the screens' buttons under the name the notices screen reads: BACK is the back arrow
 * (ColorPalette.backIcon).
 */
package unnamed;

public final class ButtonIcons {
    public static final ky0 BACK = ColorPalette.backIcon;

    private ButtonIcons() {
    }
}
