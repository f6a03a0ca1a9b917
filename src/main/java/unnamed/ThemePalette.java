/*
 * The neutral colours of one theme style in one brightness, as raw ARGB values (low 32 bits):
 * background, surface, surface variant, outline, text on background, text on surface variant and
 * muted text. ComposeRuntimeUtils.themedColorScheme derives the scheme's neutrals from them.
 */
package unnamed;

public final class ThemePalette {
    public final long background;
    public final long surface;
    public final long surfaceVariant;
    public final long outline;
    public final long onBackground;
    public final long onSurfaceVariant;
    public final long muted;

    public ThemePalette(long background, long surface, long surfaceVariant, long outline, long onBackground,
            long onSurfaceVariant, long muted) {
        this.background = background;
        this.surface = surface;
        this.surfaceVariant = surfaceVariant;
        this.outline = outline;
        this.onBackground = onBackground;
        this.onSurfaceVariant = onSurfaceVariant;
        this.muted = muted;
    }
}
