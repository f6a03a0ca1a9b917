/*
 * ResultUtils under the name most drive files use: the volume header check, the little-endian
 * readers and the coroutine scope helpers are inherited; scopeOf below is the
 * inherited scope helper under the name its callers use (runBlockingWithContext is ResultUtils').
 */
package unnamed;

public abstract class VolumeUtils extends ResultUtils {

    /** A coroutine scope over context, with a job added when the context has none. */
    public static final zx scopeOf(StateChain context) {
        return wrapWithJobScope((xz) context);
    }

    /**
     * Material's default checkbox colours (CheckboxDefaults.colors()) from the colour scheme,
     * built on first use and kept on the scheme: checkmark on primary, box and checked border in
     * primary, unchecked border in onSurfaceVariant, disabled ones onSurface at 38%.
     */
    public static ColorScheme defaultColorScheme(ThemeState scheme) {
        ColorScheme colors = scheme.checkboxColorsCache;
        if (colors == null) {
            long transparent = 0L;
            long disabled = ColorCodec.copyWithAlpha(0.38f, scheme.onSurface);
            colors = new ColorScheme(scheme.onPrimary, transparent, scheme.primary, transparent, disabled, transparent,
                    disabled, scheme.primary, scheme.onSurfaceVariant, disabled, disabled, disabled);
            scheme.checkboxColorsCache = colors;
        }
        return colors;
    }
}
