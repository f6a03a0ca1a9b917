/*
 * Reads Material's colour scheme: LOCAL (also named themeLocal) is LocalColorScheme, whose value is
 * the ThemeState that ComposeSurfaces.ProvideSurface provides (Material's baseline light scheme
 * where none is provided); readColor/colorFor give one role's colour (ColorScheme.fromToken and
 * the composable ColorSchemeKeyTokens.value).
 */
package unnamed;

public final class ThemeReader {
    /** LocalColorScheme: the Material colour scheme in effect. */
    public static final ExecutorWrapper LOCAL = new ExecutorWrapper(new DefaultScheme());
    /** The same local under GoogleSignatureChecker's name. */
    public static final ExecutorWrapper themeLocal = LOCAL;

    private ThemeReader() {
    }

    /** The colour of role in scheme. */
    public static long readColor(ThemeState scheme, nt role) {
        return scheme.colorOf(role);
    }

    /** Same as readColor(scheme, role), under ComposeComponents' name. */
    public static long colorFor(ThemeState scheme, nt role) {
        return readColor(scheme, role);
    }

    /** The colour of role in the scheme the composition provides. */
    public static long readColor(nt role, js0 composer) {
        return readColor((ThemeState) composer.consume(LOCAL), role);
    }

    /** The local's default: the baseline light scheme, made once (Compose keeps the default lazily). */
    static final class DefaultScheme implements Action {
        private ThemeState scheme;

        @Override
        public synchronized Object invoke() {
            if (this.scheme == null) {
                this.scheme = ThemeState.light();
            }
            return this.scheme;
        }
    }
}
