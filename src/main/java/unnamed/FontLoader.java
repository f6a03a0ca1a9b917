/*
 * Loads the typeface of one font (Compose PlatformFontLoader): the typeface, or null when the font
 * cannot be loaded.
 */
package unnamed;

public interface FontLoader {
    Object load(FontEntry font);
}
