/*
 * Tests whether the system font can draw a sequence (EmojiCompat's DefaultGlyphChecker) through a
 * paint's hasGlyph; builderCache keeps one StringBuilder per thread for the tested text.
 */
package unnamed;

import android.text.TextPaint;

public final class GlyphTester implements EdgeConfig {
    public static final ThreadLocal builderCache = new ThreadLocal();

    public final TextPaint paint;

    public GlyphTester() {
        this.paint = new TextPaint();
        this.paint.setTextSize(10f);
    }
}
