/*
 * The style of one system bar: its light and dark scrim colors and the function telling from the
 * Resources whether the bar is dark. ContentHolder keeps only that function.
 */
package unnamed;

public final class BarStyle extends ContentHolder {
    public final int lightScrim;
    public final int darkScrim;

    public BarStyle(int lightScrim, int darkScrim, Function1 detectDarkMode) {
        super(lightScrim, darkScrim, detectDarkMode);
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
    }
}
