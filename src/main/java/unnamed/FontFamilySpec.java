/*
 * A font family as a font request names it (Compose FontFamily): a list of fonts
 * (FontListFamily), the default family (DefaultFamily) or a platform generic family
 * (GenericFamily).
 */
package unnamed;

public interface FontFamilySpec {
}
