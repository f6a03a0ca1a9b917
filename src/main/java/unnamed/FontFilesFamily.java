/*
 * A font-family resource made of font files (its <font> children).
 */
package unnamed;

public final class FontFilesFamily implements FontFamilyEntry {
    public final FontFileEntry[] entries;

    public FontFilesFamily(FontFileEntry[] entries) {
        this.entries = entries;
    }
}
