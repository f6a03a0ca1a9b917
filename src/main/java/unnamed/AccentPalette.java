/*
 * The accent colours of one theme style as raw ARGB values (low 32 bits): primary and secondary
 * accent for the dark scheme, then for the light scheme.
 */
package unnamed;

public final class AccentPalette {
    public final long darkPrimary;
    public final long darkSecondary;
    public final long lightPrimary;
    public final long lightSecondary;

    public AccentPalette(long darkPrimary, long darkSecondary, long lightPrimary, long lightSecondary) {
        this.darkPrimary = darkPrimary;
        this.darkSecondary = darkSecondary;
        this.lightPrimary = lightPrimary;
        this.lightSecondary = lightSecondary;
    }
}
