/*
 * Compose's LocaleList: the locales text is shown in, in order of
 * preference (a text style's localeList; null there means the platform default).
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class LocaleList {
    public final List<Locale> locales;

    public LocaleList(List<Locale> locales) {
        this.locales = Collections.unmodifiableList(locales);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof LocaleList && ((LocaleList) obj).locales.equals(this.locales);
    }

    @Override
    public int hashCode() {
        return this.locales.hashCode();
    }

    @Override
    public String toString() {
        return "LocaleList(localeList=" + this.locales + ')';
    }
}
