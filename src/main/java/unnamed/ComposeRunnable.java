/*
 * Background warm-up of one text's layout (Compose's background paragraph-intrinsics prefetch,
 * scheduled by ComposeParallelism): measures the text with the paint of its style at the
 * composition's density, so the typeface and glyph caches are filled before the text is laid out
 * on the main thread. Nothing it computes is kept.
 */
package unnamed;

import android.text.TextPaint;

public final class ComposeRunnable implements Runnable {
    public final wn2 style;
    public final t41 layoutDirection;
    public final java.util.List placeholders;
    public final ComposeText text;
    public final LocalOwner density;
    public final ReusableScope fontResolver;
    public final boolean softWrap;

    public ComposeRunnable(wn2 style, t41 layoutDirection, java.util.List placeholders, ComposeText text,
                           LocalOwner density, ReusableScope fontResolver, boolean softWrap) {
        this.style = style;
        this.layoutDirection = layoutDirection;
        this.placeholders = placeholders;
        this.text = text;
        this.density = density;
        this.fontResolver = fontResolver;
        this.softWrap = softWrap;
    }

    @Override
    public void run() {
        if (!(this.style instanceof TextStyleSpec) || this.density == null) {
            return;
        }
        Density screen = new ScreenDensity(this.density.getDensity(), this.density.getFontScale());
        TextPaint paint = PainterComposables.TextNode.paint((TextStyleSpec) this.style, screen);
        paint.measureText(this.text.g);
    }
}
