/*
 * The glyph checker EmojiCompat's processor asks whether the system font already draws a sequence
 * (EmojiCompat.GlyphChecker); GlyphTester is the default one.
 */
package unnamed;

public interface EdgeConfig {
}
