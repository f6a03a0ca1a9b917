/*
 * A text prefetch under its letter name: run() resolves the style's typeface through the font
 * resolver and measures the text with it off the main thread, so the fonts and glyphs are warm
 * when the text node lays the same text out.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.TextPaint;

public final class qi implements Runnable {
    public final wn2 style;
    public final t41 layoutDirection;
    public final String text;
    public final j30 density;
    public final lo0 resolver;
    public final boolean softWrap;

    public qi(wn2 style, t41 layoutDirection, String text, j30 density, lo0 resolver, boolean softWrap) {
        this.style = style;
        this.layoutDirection = layoutDirection;
        this.text = text;
        this.density = density;
        this.resolver = resolver;
        this.softWrap = softWrap;
    }

    @Override
    public void run() {
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        int weight = 400;
        boolean italic = false;
        if (this.style instanceof TextStyleSpec) {
            TextStyleSpec spec = (TextStyleSpec) this.style;
            if (spec.fontWeight != null) {
                weight = spec.fontWeight.weight;
            }
            italic = spec.italic;
            if (TextStyleSpec.isSp(spec.fontSize) && this.density != null) {
                paint.setTextSize(this.density.z(TextStyleSpec.unitValue(spec.fontSize)));
            }
        }
        Typeface typeface = this.resolver != null ? this.resolver.resolve(null, weight, italic) : null;
        if (typeface != null) {
            paint.setTypeface(typeface);
        }
        Layout.getDesiredWidth(this.text, paint);
    }
}
