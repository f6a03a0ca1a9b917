/*
 * The background canvas preset setting. key (also id) is what the settings store keeps under
 * "canvas"; AppUtilsKt.canvasNameRes maps the ordinals 0 to 7 to their labels and
 * ComposeRuntimeUtils.themedColorScheme to their palettes (as a ThemeStyle), so the order is fixed.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum CanvasStyle implements CanvasPreset, ThemeStyle {
    NAVY("navy"),
    GRAPHITE("graphite"),
    MIDNIGHT("midnight"),
    SLATE("slate"),
    ESPRESSO("espresso"),
    PLUM("plum"),
    SAND("sand"),
    FOREST("forest");

    public static final CanvasStyle DEFAULT = NAVY;
    /** Every constant in declaration order. */
    public static final List ALL = Collections.unmodifiableList(Arrays.asList(values()));
    public static final List all = ALL;

    public final String key;
    public final String id;

    CanvasStyle(String key) {
        this.key = key;
        this.id = key;
    }

    @Override
    public int getOrdinal() {
        return ordinal();
    }
}
