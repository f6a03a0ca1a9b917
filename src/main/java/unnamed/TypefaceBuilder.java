/*
 * Builds a Typeface from fonts a font provider answered (FontsContractCompat.buildTypeface).
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.provider.FontsContract;

public final class TypefaceBuilder {
    private TypefaceBuilder() {
    }

    /** The typeface of the fonts, or null when the provider's files cannot be read. */
    public static Typeface build(Context context, FontInfo[] fonts) {
        FontsContract.FontInfo[] platform = new FontsContract.FontInfo[fonts.length];
        for (int i = 0; i < fonts.length; i++) {
            platform[i] = fonts[i].platformInfo;
        }
        return FontsContract.buildTypeface(context, null, platform);
    }
}
