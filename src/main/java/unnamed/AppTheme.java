/*
 * The app theme: content runs with the app colour scheme provided as bo2.f and the theme's body
 * text style (bo2.a). The scheme follows the saved settings (SettingsStore): the background canvas
 * picks the palette (ComposeRuntimeUtils.themedColorScheme) and the theme light or dark, the
 * system's night mode from the context's configuration when the theme follows the system. Both
 * are collected, so a new choice redraws the app.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

public final class AppTheme {
    /** The label style (Material 3 labelLarge) screens take without the theme local. */
    public static final TextStyleSpec LABEL_STYLE = ThemeValues.DEFAULT.labelLarge;

    private AppTheme() {
    }

    public static void apply(fv content, js0 composer, int changed) {
        Context context = (Context) composer.j(o5.b);
        ThemeMode theme = (ThemeMode) a23.r(SettingsStore.themeFlow, composer).getValue();
        CanvasStyle canvas = (CanvasStyle) a23.r(SettingsStore.canvasFlow, composer).getValue();
        boolean dark = theme == ThemeMode.SYSTEM
                ? (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                        == Configuration.UI_MODE_NIGHT_YES
                : theme == ThemeMode.DARK;
        fn scheme = ComposeRuntimeUtils.themedColorScheme(canvas, dark);
        fv themed = f21.H(-1106906927, new Themed(content), composer);
        j53.c(bo2.f.a(scheme), themed, composer, changed << 3 & 0x70);
    }

    /** The content under the theme's body text style. */
    static final class Themed implements or0 {
        final fv content;

        Themed(fv content) {
            this.content = content;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            bo2.a(this.content, (js0) composer, 0);
            return Unit.INSTANCE;
        }
    }
}
