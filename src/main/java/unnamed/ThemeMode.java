/*
 * The app theme setting: follow the system, light or dark. key (also value) is what the settings
 * store keeps under "theme_mode"; AppUtilsKt.themeNameRes maps the ordinals to their labels.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum ThemeMode {
    SYSTEM("system"),
    LIGHT("light"),
    DARK("dark");

    public static final ThemeMode DEFAULT = SYSTEM;
    /** Every constant in declaration order; settings screens index into it. */
    public static final List ALL = Collections.unmodifiableList(Arrays.asList(values()));
    public static final List all = ALL;

    public final String key;
    public final String value;

    ThemeMode(String key) {
        this.key = key;
        this.value = key;
    }
}
