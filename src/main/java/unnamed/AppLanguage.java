/*
 * The app language setting: the system language or one of twelve translations. code is the
 * language tag stored under "app_language" (null for the system choice) and locale the Locale it
 * stands for (null for the system choice, so the system locale is used). The order matches
 * AppUtilsKt.languageNameRes.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public enum AppLanguage implements LanguageChoice {
    SYSTEM(null),
    ENGLISH("en"),
    SPANISH("es"),
    GERMAN("de"),
    FRENCH("fr"),
    INDONESIAN("id"),
    ITALIAN("it"),
    POLISH("pl"),
    PORTUGUESE_BR("pt-BR"),
    TURKISH("tr"),
    RUSSIAN("ru"),
    JAPANESE("ja"),
    KOREAN("ko");

    public static final AppLanguage DEFAULT = SYSTEM;
    /** Every constant in declaration order; the language picker indexes into it. */
    public static final List entries = Collections.unmodifiableList(Arrays.asList(values()));
    public static final List ALL = entries;

    public final String code;
    public final String tag;
    public final Locale locale;

    AppLanguage(String code) {
        this.code = code;
        this.tag = code;
        this.locale = code == null ? null : Locale.forLanguageTag(code);
    }

    /**
     * The constant whose code equals the given one; null, an unknown code or the system code give
     * SYSTEM.
     */
    public static AppLanguage fromCode(String code) {
        if (code == null) {
            return SYSTEM;
        }
        for (AppLanguage language : values()) {
            if (code.equals(language.code)) {
                return language;
            }
        }
        return SYSTEM;
    }
}
