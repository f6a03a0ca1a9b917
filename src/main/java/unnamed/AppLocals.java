/*
 * The app theme's composition locals under the names the drive cards and UiUtils read:
 * LocalAppTheme and palette are the app palette local (bo2.f, a SpeedListState the theme
 * provides); darkMode is whether the theme is dark (false unless the theme provides it).
 */
package unnamed;

public final class AppLocals {
    public static final ExecutorWrapper LocalAppTheme = bo2.f;
    public static final ExecutorWrapper palette = bo2.f;
    public static final ProvidableCompositionLocal darkMode = new ProvidableCompositionLocal(new Action() {
        @Override
        public Object invoke() {
            return Boolean.FALSE;
        }
    });

    private AppLocals() {
    }
}
