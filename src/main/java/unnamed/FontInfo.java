/*
 * One font a font provider answered for a request (FontsContractCompat.FontInfo): its file uri,
 * index in a collection, weight, italic flag and result code (0 = ok).
 */
package unnamed;

import android.net.Uri;
import android.provider.FontsContract;

public final class FontInfo {
    public final Uri uri;
    public final int ttcIndex;
    public final int weight;
    public final boolean italic;
    public final int resultCode;
    /** The platform's record of the same font, what Typeface building takes. */
    public final FontsContract.FontInfo platformInfo;

    public FontInfo(FontsContract.FontInfo info) {
        this.platformInfo = info;
        this.uri = info.getUri();
        this.ttcIndex = info.getTtcIndex();
        this.weight = info.getWeight();
        this.italic = info.isItalic();
        this.resultCode = info.getResultCode();
    }
}
