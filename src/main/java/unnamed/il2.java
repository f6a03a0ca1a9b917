/*
 * Text-field sizing under its letter name: a(style, density, resolver) is Compose's
 * computeSizeForDefaultText, the size (packed ints: width high, height low, each rounded up) of one
 * line of the default replacement text ("H" ten times) in the style, which an empty text field
 * uses for its minimum size and its cursor.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public final class il2 {
    static final String EMPTY_TEXT_REPLACEMENT = "HHHHHHHHHH";

    private il2() {
    }

    public static long a(wn2 style, j30 density, lo0 resolver) {
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        TextStyleSpec spec = style instanceof TextStyleSpec ? (TextStyleSpec) style : TextStyleSpec.DEFAULT;
        float sp = TextStyleSpec.isSp(spec.fontSize) ? TextStyleSpec.unitValue(spec.fontSize) : 14f;
        paint.setTextSize(density != null ? density.z(sp) : sp);
        int weight = spec.fontWeight != null ? spec.fontWeight.weight : 400;
        Typeface typeface = resolver != null ? resolver.resolve(null, weight, spec.italic) : null;
        if (typeface != null) {
            paint.setTypeface(typeface);
        }
        int width = (int) Math.ceil(Layout.getDesiredWidth(EMPTY_TEXT_REPLACEMENT, paint));
        StaticLayout layout = StaticLayout.Builder.obtain(EMPTY_TEXT_REPLACEMENT, 0, EMPTY_TEXT_REPLACEMENT.length(), paint,
                Math.max(1, width)).setIncludePad(false).setMaxLines(1).build();
        int height = layout.getLineBottom(0);
        return ((long) width << 32) | (height & 0xFFFFFFFFL);
    }
}
