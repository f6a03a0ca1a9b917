/*
 * Receives the outcome of a load for an EdgeToEdgeInstaller. A failure goes straight to the host's
 * reportFailure. A success is stored as loadedData and used, with the host's helper and config, to
 * build and warm an EmojiCache, after which the host is refreshed.
 */
package unnamed;

import android.os.Build;

import java.util.Iterator;
import java.util.Set;

public final class ReaderCallback extends LoaderCallback {
    public final EdgeToEdgeInstaller state;

    public ReaderCallback(EdgeToEdgeInstaller edgeToEdgeInstaller) {
        this.state = edgeToEdgeInstaller;
    }

    @Override
    public final void onFailure(Throwable throwable) {
        this.state.host.reportFailure(throwable);
    }

    @Override
    public final void onEvent(Signal deferredHandler) {
        EdgeToEdgeInstaller edgeToEdgeInstaller = this.state;
        edgeToEdgeInstaller.loadedData = (LoadedData) deferredHandler;
        LoadedData handler = edgeToEdgeInstaller.loadedData;
        EdgeHost edgeHost = edgeToEdgeInstaller.host;
        VolumeHelper volumeHelper = edgeHost.helper;
        EdgeConfig edgeConfig = edgeHost.config;
        Set supportedEncodings = Build.VERSION.SDK_INT >= 34 ? ByteWriter.supportedEncodings() : ByteWriter.supportedEncodings();
        EmojiCache emojiCache = new EmojiCache();
        emojiCache.helper = volumeHelper;
        emojiCache.handler = handler;
        emojiCache.config = edgeConfig;
        // Each int array from ByteWriter.supportedEncodings becomes a string that runs through
        // segmentEmoji over its full length.
        if (!supportedEncodings.isEmpty()) {
            Iterator it = supportedEncodings.iterator();
            while (it.hasNext()) {
                int[] codePoints = (int[]) it.next();
                String str = new String(codePoints, 0, codePoints.length);
                emojiCache.segmentEmoji(str, 0, str.length(), 1, true, 2, 0, str, null);
            }
        }
        // The cache is assigned only after warming, and refresh runs last so the host sees the new
        // data and the filled cache together.
        edgeToEdgeInstaller.emojiCache = emojiCache;
        edgeToEdgeInstaller.host.refresh();
    }
}
