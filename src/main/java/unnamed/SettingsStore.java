/*
 * Keeps the app's five settings as global entries, each starting at its default and exposed
 * read-only through a wrapped state. load fills them once from SharedPreferences, so reads before
 * load see defaults.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Iterator;

public final class SettingsStore {
    public static final SettingsStore INSTANCE = new SettingsStore();
    public static final Entry themeEntry = Objects2.newEntry(ThemeMode.DEFAULT);
    public static final Entry languageEntry = Objects2.newEntry(AppLanguage.DEFAULT);
    /** The language entry under the name the language picker writes it by. */
    public static final Entry currentLanguage = languageEntry;
    public static final Entry canvasEntry = Objects2.newEntry(CanvasStyle.DEFAULT);
    public static final Entry vibrateEntry = Objects2.newEntry(Boolean.TRUE);
    public static final Entry systemPartitionsEntry = Objects2.newEntry(Boolean.FALSE);

    public static final ReadOnlyState themeFlow = UiUtils.wrapStateHolder(themeEntry);
    public static final ReadOnlyState languageFlow = UiUtils.wrapStateHolder(languageEntry);
    public static final ReadOnlyState canvasFlow = UiUtils.wrapStateHolder(canvasEntry);
    public static final ReadOnlyState vibrateFlow = UiUtils.wrapStateHolder(vibrateEntry);
    public static final ReadOnlyState systemPartitionsFlow = UiUtils.wrapStateHolder(systemPartitionsEntry);

    /**
     * Set by load and also serves as its already-loaded marker.
     */
    public static SharedPreferences preferences;
    /** The same preferences as preferences, under the name the setting writers use. */
    public static SharedPreferences prefs;
    /** The theme entry under the name the theme picker uses. */
    public static final Entry themeState = themeEntry;
    /** The system-partitions setting, read by the drive scan as its show-system flag. */
    public static final ReadOnlyState stateHolder = systemPartitionsFlow;

    /** load under the name the activity uses at startup. */
    public static void apply(Context context) {
        load(context);
    }

    /** load under the name the drive manager uses. */
    public static void initialize(Context context) {
        load(context);
    }

    public static void load(Context context) {
        // Only the first call loads; later calls return at once, whatever context they pass.
        if (preferences != null) return;
        Context appContext = context.getApplicationContext();
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences prefs = appContext.getSharedPreferences("ntfsforge_settings", 0);
        prefs.getClass();
        preferences = prefs;
        SettingsStore.prefs = prefs;

        String storedTheme = prefs.getString("theme_mode", null);
        // A missing or unknown theme key matches no entry and falls back to ThemeMode.DEFAULT;
        // canvas works the same way.
        Iterator<ThemeMode> iterator = ThemeMode.ALL.iterator();
        ThemeMode theme = null;

        while (true) {
            if (!iterator.hasNext()) break;
            ThemeMode entryItem = iterator.next();
            if (entryItem.key.equals(storedTheme)) {
                theme = entryItem;
                break;
            }
        }
        if (theme == null) {
            theme = ThemeMode.DEFAULT;
        }
        themeEntry.setValue(theme);

        String storedLanguage = prefs.getString("app_language", null);
        // Unlike theme and canvas, the language has no fallback here; the stored code, possibly
        // null, goes straight to LanguageCodes.fromCode.
        AppLanguage language = LanguageCodes.fromCode(storedLanguage);
        languageEntry.setValue(language);

        String storedCanvas = prefs.getString("canvas", null);
        Iterator<CanvasStyle> iterator2 = CanvasStyle.ALL.iterator();
        CanvasStyle canvas = null;

        while (true) {
            if (!iterator2.hasNext()) break;
            CanvasStyle canvasItem = iterator2.next();
            if (canvasItem.key.equals(storedCanvas)) {
                canvas = canvasItem;
                break;
            }
        }
        if (canvas == null) {
            canvas = CanvasStyle.DEFAULT;
        }
        canvasEntry.setValue(canvas);

        // Absent booleans default to vibrate on and system partitions off.
        vibrateEntry.updateState(null, prefs.getBoolean("vibrate_when_done", true));
        systemPartitionsEntry.updateState(null, prefs.getBoolean("system_partitions", false));
    }
}
