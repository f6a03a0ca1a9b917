/*
 * The settings a settings row opens: display mode, theme, language.
 */
package unnamed;

public enum SettingKey {
    DisplayMode,
    Theme,
    Language
}
