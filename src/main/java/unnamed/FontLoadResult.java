/*
 * The outcome of a downloadable-font request (FontsContractCompat's TypefaceResult): resultCode 0
 * with the typeface, or the failure reason code.
 */
package unnamed;

import android.graphics.Typeface;

public final class FontLoadResult {
    public final Typeface typeface;
    public final int resultCode;

    public FontLoadResult(Typeface typeface, int resultCode) {
        this.typeface = typeface;
        this.resultCode = resultCode;
    }
}
