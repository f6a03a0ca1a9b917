/*
 * The Material colour scheme local under the name UiUtils.kt reads: scheme is LocalColorScheme
 * (ThemeReader.LOCAL), whose value is a ThemeState.
 */
package unnamed;

public final class SchemeLocals {
    public static final ExecutorWrapper scheme = ThemeReader.LOCAL;

    private SchemeLocals() {
    }
}
