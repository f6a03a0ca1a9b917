/*
 * The app's base colour schemes (fn, fields a..s as SpeedListState documents them) for dark and
 * light mode; ComposeRuntimeUtils.themedColorScheme starts from one of them. Colours are packed
 * sRGB values (ARGB in the upper 32 bits). The tree holds no base values, so these are neutral
 * Material-like defaults in the same roles.
 */
package unnamed;

public final class AppColorSchemes {
    public static final fn darkScheme = new fn(
            c(0xFF121316L), c(0xFF1B1C1FL), c(0xFF2A2C31L), c(0xFF33353AL), c(0xFF44474EL),
            c(0xFFF1F1F4L), c(0xFFE3E3E6L), c(0xFFC6C6CAL), c(0xFF9A9CA3L), c(0xFF6C6E75L),
            c(0xFF8AB4F8L), c(0xFF0B1D3AL), c(0xFFFFB74DL), c(0xFF80CBC4L), c(0xFF00201CL),
            c(0xFF81C995L), c(0xFF5A5D65L), c(0xFF3C3F45L), c(0xFFF28B82L));

    public static final fn lightScheme = new fn(
            c(0xFFF7F8FAL), c(0xFFFFFFFFL), c(0xFFEEF0F3L), c(0xFFE2E4E8L), c(0xFFC4C7CEL),
            c(0xFF15171AL), c(0xFF23262BL), c(0xFF3F434AL), c(0xFF6A6F78L), c(0xFF9A9EA6L),
            c(0xFF1A73E8L), c(0xFFFFFFFFL), c(0xFFB06000L), c(0xFF00796BL), c(0xFFFFFFFFL),
            c(0xFF1E8E3EL), c(0xFFB8BCC4L), c(0xFFD5D8DDL), c(0xFFD93025L));

    private AppColorSchemes() {
    }

    /** An ARGB colour packed as an sRGB colour value. */
    private static long c(long argb) {
        return argb << 32;
    }
}
