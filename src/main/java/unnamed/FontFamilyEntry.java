/*
 * A parsed <font-family> resource (ViewUtils.parseFontFamily): either a family of font files
 * (FontFilesFamily) or a downloadable family served by a font provider (ProviderFontFamily).
 */
package unnamed;

public interface FontFamilyEntry {
}
