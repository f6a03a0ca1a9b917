/*
 * Kotlin's singleOrNull under the name the $UpCase loader uses: the only element of the list, or
 * null when it has none or several.
 */
package unnamed;

import java.util.List;

public final class SettingsPersistence {
    private SettingsPersistence() {
    }

    public static Object sortedKeySequence(List list) {
        return list.size() == 1 ? list.get(0) : null;
    }
}
