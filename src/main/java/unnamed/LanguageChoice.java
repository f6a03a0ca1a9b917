/*
 * The app language choice as AppUtilsKt.languageNameRes sees it: only its ordinal. AppLanguage is
 * the one implementation.
 */
package unnamed;

public interface LanguageChoice {
    int ordinal();
}
