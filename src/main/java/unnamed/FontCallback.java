/*
 * Receives the outcome of a downloadable-font request: the typeface, or the failure reason.
 */
package unnamed;

import android.graphics.Typeface;

public interface FontCallback {
    void onTypefaceRetrieved(Typeface typeface);

    void onTypefaceRequestFailed(int reason);
}
