/*
 * The emoji font loader (EmojiCompat's FontRequestMetadataLoader): fetches the emoji font of a
 * font request from its provider; TaskRunner.buildTypeface builds the Typeface and the metadata
 * from it and hands them to callback (TaskRunner kind 7 runs it on a loader thread). lock guards callback; cleanUp drops it once loading ended.
 */
package unnamed;

import android.content.Context;
import android.provider.FontRequest;
import android.provider.FontsContract;

public class FontMetadataLoader {
    public final Object lock = new Object();
    public final Context context;
    public final FontRequest request;
    public final FontHelper fontHelper;
    public LoaderCallback callback;

    public FontMetadataLoader(Context context, FontRequest request, FontHelper fontHelper) {
        this.context = context.getApplicationContext();
        this.request = request;
        this.fontHelper = fontHelper;
    }

    /** The first font the provider answers for the request; a failed fetch throws. */
    public FontInfo fetchFontInfo() {
        FontsContract.FontFamilyResult result;
        try {
            result = this.fontHelper.fetchFonts(this.context, this.request);
        } catch (Exception e) {
            throw new IllegalStateException("provider not found", e);
        }
        if (result.getStatusCode() != FontsContract.FontFamilyResult.STATUS_OK) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        FontsContract.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        return new FontInfo(fonts[0]);
    }

    /** Loading ended: the callback is dropped so it hears nothing more. */
    /**
     * Starts loading for callback: it is kept (under lock) and the font is fetched and built on a
     * loader thread (TaskRunner kind 7), which then tells it the metadata or the failure.
     */
    public void load(LoaderCallback callback) {
        synchronized (this.lock) {
            this.callback = callback;
        }
        Thread thread = new Thread(new TaskRunner(7, this), "EmojiCompatInitializer");
        thread.setDaemon(true);
        thread.start();
    }

    public void cleanUp() {
        synchronized (this.lock) {
            this.callback = null;
        }
    }
}
