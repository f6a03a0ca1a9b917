/*
 * A font's variation settings (Compose's FontVariation.Settings): axis tag -> value. The settings a
 * resource font gets by default are empty.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class FontSettings {
    public final Map<String, Float> settings;

    public FontSettings() {
        this.settings = Collections.unmodifiableMap(new LinkedHashMap<>());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FontSettings && ((FontSettings) other).settings.equals(this.settings);
    }

    @Override
    public int hashCode() {
        return this.settings.hashCode();
    }
}
