/*
 * The font provider access the emoji font loader goes through (EmojiCompat's FontProviderHelper):
 * fetches the fonts of a request from the provider.
 */
package unnamed;

import android.content.Context;
import android.provider.FontRequest;
import android.provider.FontsContract;

public class FontHelper {
    /** The provider's answer to the request (status 0 = ok, with its fonts). */
    public FontsContract.FontFamilyResult fetchFonts(Context context, FontRequest request) throws Exception {
        return FontsContract.fetchFonts(context, null, request);
    }
}
