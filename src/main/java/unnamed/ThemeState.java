/*
 * Material's ColorScheme: the 36 colour roles of a Material 3 theme (packed colour longs, ARGB in
 * the upper 32 bits), read by role token (nt) through ThemeReader. It also holds the component
 * colours Material caches on the scheme after first use (radio, checkbox, text-field colours).
 */
package unnamed;

/**
 * Holds one fixed colour per Material 3 role and answers role lookups through colorOf, which has
 * one switch case per role. The constructor fills the role fields from a 36-value array whose
 * index order matches the field declarations. light builds the baseline scheme by packing each
 * ARGB literal with c before passing all 36 to the constructor, so every role field keeps ARGB in
 * its upper 32 bits. The four cache fields are the only mutable state: they start null and are
 * written by the component-colour code that reads them, so a scheme made by light carries no
 * cached colours until first use.
 */
public final class ThemeState extends mt {
    /**
     * The 36 role fields are declared alphabetically, and the constructor fills them from colors
     * in that same order, from index 0 (background) to index 35 (tertiaryContainer).
     */
    public final long background;
    public final long error;
    public final long errorContainer;
    public final long inverseOnSurface;
    public final long inversePrimary;
    public final long inverseSurface;
    public final long onBackground;
    public final long onError;
    public final long onErrorContainer;
    public final long onPrimary;
    public final long onPrimaryContainer;
    public final long onSecondary;
    public final long onSecondaryContainer;
    public final long onSurface;
    public final long onSurfaceVariant;
    public final long onTertiary;
    public final long onTertiaryContainer;
    public final long outline;
    public final long outlineVariant;
    public final long primary;
    public final long primaryContainer;
    public final long scrim;
    public final long secondary;
    public final long secondaryContainer;
    public final long surface;
    public final long surfaceBright;
    public final long surfaceContainer;
    public final long surfaceContainerHigh;
    public final long surfaceContainerHighest;
    public final long surfaceContainerLow;
    public final long surfaceContainerLowest;
    public final long surfaceDim;
    public final long surfaceTint;
    public final long surfaceVariant;
    public final long tertiary;
    public final long tertiaryContainer;

    /** The default radio colours, built on first use (ComposeComponents). */
    public ColorSet radioColorsCache;
    /** The default checkbox colours, built on first use (VolumeUtils.defaultColorScheme). */
    public ColorScheme checkboxColorsCache;
    /** The default outlined text-field colours, built on first use (GoogleSignatureChecker). */
    public TypographyStyle cachedStyle;
    /** The default icon-button colours, built on first use (UiUtils.DrawGlowSurface). */
    public GlowColors glowColors;

    /** The scheme from its 36 role colours, in nt's order. */
    public ThemeState(long... colors) {
        // Checks the array size before any index is read: a call with no arguments passes an empty
        // array and throws with "got 0", and a null array fails on reading its length.
        if (colors.length != 36) {
            throw new IllegalArgumentException("a colour scheme has 36 roles, got " + colors.length);
        }
        // This index-to-field mapping must match the literal order in light and the order every
        // caller passes; swapping two lines swaps two roles without any error.
        this.background = colors[0];
        this.error = colors[1];
        this.errorContainer = colors[2];
        this.inverseOnSurface = colors[3];
        this.inversePrimary = colors[4];
        this.inverseSurface = colors[5];
        this.onBackground = colors[6];
        this.onError = colors[7];
        this.onErrorContainer = colors[8];
        this.onPrimary = colors[9];
        this.onPrimaryContainer = colors[10];
        this.onSecondary = colors[11];
        this.onSecondaryContainer = colors[12];
        this.onSurface = colors[13];
        this.onSurfaceVariant = colors[14];
        this.onTertiary = colors[15];
        this.onTertiaryContainer = colors[16];
        this.outline = colors[17];
        this.outlineVariant = colors[18];
        this.primary = colors[19];
        this.primaryContainer = colors[20];
        this.scrim = colors[21];
        this.secondary = colors[22];
        this.secondaryContainer = colors[23];
        this.surface = colors[24];
        this.surfaceBright = colors[25];
        this.surfaceContainer = colors[26];
        this.surfaceContainerHigh = colors[27];
        this.surfaceContainerHighest = colors[28];
        this.surfaceContainerLow = colors[29];
        this.surfaceContainerLowest = colors[30];
        this.surfaceDim = colors[31];
        this.surfaceTint = colors[32];
        this.surfaceVariant = colors[33];
        this.tertiary = colors[34];
        this.tertiaryContainer = colors[35];
    }

    /** Material's baseline light scheme (lightColorScheme()), the default of ThemeReader.LOCAL. */
    public static ThemeState light() {
        // Passes exactly 36 packed colours in the constructor's index order, so the first literal
        // becomes background and the last tertiaryContainer; adding or dropping one trips the
        // length check.
        return new ThemeState(
                c(0xFFFEF7FFL),
                c(0xFFB3261EL),
                c(0xFFF9DEDCL),
                c(0xFFF5EFF7L),
                c(0xFFD0BCFFL),
                c(0xFF322F35L),
                c(0xFF1D1B20L),
                c(0xFFFFFFFFL),
                c(0xFF410E0BL),
                c(0xFFFFFFFFL),
                c(0xFF21005DL),
                c(0xFFFFFFFFL),
                c(0xFF1D192BL),
                c(0xFF1D1B20L),
                c(0xFF49454FL),
                c(0xFFFFFFFFL),
                c(0xFF31111DL),
                c(0xFF79747EL),
                c(0xFFCAC4D0L),
                c(0xFF6750A4L),
                c(0xFFEADDFFL),
                c(0xFF000000L),
                c(0xFF625B71L),
                c(0xFFE8DEF8L),
                c(0xFFFEF7FFL),
                c(0xFFFEF7FFL),
                c(0xFFF3EDF7L),
                c(0xFFECE6F0L),
                c(0xFFE6E0E9L),
                c(0xFFF7F2FAL),
                c(0xFFFFFFFFL),
                c(0xFFDED8E1L),
                c(0xFF6750A4L),
                c(0xFFE7E0ECL),
                c(0xFF7D5260L),
                c(0xFFFFD8E4L));
    }

    /** The colour of one role (ColorScheme.fromToken). */
    public long colorOf(nt role) {
        // Each constant of the enum maps to its field through one case per role; a null role
        // throws NullPointerException from the switch itself before any case is tried.
        switch (role) {
            case Background:
                return this.background;
            case Error:
                return this.error;
            case ErrorContainer:
                return this.errorContainer;
            case InverseOnSurface:
                return this.inverseOnSurface;
            case InversePrimary:
                return this.inversePrimary;
            case InverseSurface:
                return this.inverseSurface;
            case OnBackground:
                return this.onBackground;
            case OnError:
                return this.onError;
            case OnErrorContainer:
                return this.onErrorContainer;
            case OnPrimary:
                return this.onPrimary;
            case OnPrimaryContainer:
                return this.onPrimaryContainer;
            case OnSecondary:
                return this.onSecondary;
            case OnSecondaryContainer:
                return this.onSecondaryContainer;
            case OnSurface:
                return this.onSurface;
            case OnSurfaceVariant:
                return this.onSurfaceVariant;
            case OnTertiary:
                return this.onTertiary;
            case OnTertiaryContainer:
                return this.onTertiaryContainer;
            case Outline:
                return this.outline;
            case OutlineVariant:
                return this.outlineVariant;
            case Primary:
                return this.primary;
            case PrimaryContainer:
                return this.primaryContainer;
            case Scrim:
                return this.scrim;
            case Secondary:
                return this.secondary;
            case SecondaryContainer:
                return this.secondaryContainer;
            case Surface:
                return this.surface;
            case SurfaceBright:
                return this.surfaceBright;
            case SurfaceContainer:
                return this.surfaceContainer;
            case SurfaceContainerHigh:
                return this.surfaceContainerHigh;
            case SurfaceContainerHighest:
                return this.surfaceContainerHighest;
            case SurfaceContainerLow:
                return this.surfaceContainerLow;
            case SurfaceContainerLowest:
                return this.surfaceContainerLowest;
            case SurfaceDim:
                return this.surfaceDim;
            case SurfaceTint:
                return this.surfaceTint;
            case SurfaceVariant:
                return this.surfaceVariant;
            case Tertiary:
                return this.tertiary;
            case TertiaryContainer:
                return this.tertiaryContainer;
            // Reached only by an nt constant that has no case above, so a role added to nt without
            // a case and a field makes lookups of it throw instead of returning another role's
            // colour.
            default:
                throw new IllegalArgumentException("no colour role " + role);
        }
    }

    /** An ARGB colour packed as an sRGB colour value. */
    private static long c(long argb) {
        // Moves the 32-bit ARGB value into the high half of the long and leaves the low 32 bits
        // zero; for example 0xFF000000 becomes 0xFF00000000000000. Only the low 32 bits of argb
        // survive the shift, so any higher bits are lost.
        return argb << 32;
    }
}
