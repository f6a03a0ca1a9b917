/*
 * The spannable text emoji spans are put on (EmojiCompat's UnprecomputeTextOnModificationSpannable
 * as far as the segmenter uses it): spans are set on the wrapped text.
 */
package unnamed;

import android.text.Spannable;

public final class EmojiSpannable {
    public final Spannable text;

    public EmojiSpannable(Spannable text) {
        this.text = text;
    }

    public void setSpan(Object span, int start, int end, int flags) {
        this.text.setSpan(span, start, end, flags);
    }

    @Override
    public String toString() {
        return this.text.toString();
    }
}
