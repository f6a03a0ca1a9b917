/*
 * Turns a stored language code into its AppLanguage.
 */
package unnamed;

public final class LanguageCodes {
    private LanguageCodes() {
    }

    public static AppLanguage fromCode(String code) {
        return AppLanguage.fromCode(code);
    }
}
