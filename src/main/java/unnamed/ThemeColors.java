/*
 * The composition local that holds the theme's typography (ThemeValues), under the names the
 * screens read it by; without a provider it gives ThemeValues.DEFAULT.
 */
package unnamed;

public final class ThemeColors {
    public static final ExecutorWrapper LOCAL = new ExecutorWrapper(new Action() {
        @Override
        public Object invoke() {
            return ThemeValues.DEFAULT;
        }
    });
    public static final CompositionLocal LocalThemeValues = LOCAL;

    private ThemeColors() {
    }
}
