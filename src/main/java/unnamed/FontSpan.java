/*
 * Text span that changes one paint property. Kind 0 sets font feature settings from a String
 * value, and any other kind sets a Typeface value.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class FontSpan extends MetricAffectingSpan {
    public final int kind;
    public final Object value;

    public FontSpan(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        Object value = this.value;
        switch (this.kind) {
            case 0:
                textPaint.setFontFeatureSettings((String) value);
                return;
            default:
                textPaint.setTypeface((Typeface) value);
                return;
        }
    }

    /**
     * Measuring applies the same change as drawing, so text is measured with the same metrics it
     * is drawn with. In both methods, a value of the wrong type for its kind throws
     * ClassCastException.
     */
    @Override
    public final void updateMeasureState(TextPaint textPaint) {
        Object value = this.value;
        switch (this.kind) {
            case 0:
                textPaint.setFontFeatureSettings((String) value);
                return;
            default:
                textPaint.setTypeface((Typeface) value);
                return;
        }
    }
}
