/*
 * Starts loading through the host. On API 35 and later it finishes at once; otherwise it runs the
 * host's loader with a ReaderCallback bound to this installer.
 */
package unnamed;

import android.os.Build;

public final class EdgeToEdgeInstaller {

    public final LoadHost host;

    public final boolean isApi35OrAbove;

    public volatile LoadedData loadedData;

    public volatile EmojiCache emojiCache;

    public EdgeToEdgeInstaller(LoadHost host) {
        this.host = host;
        // Read once at construction, so install always takes the same branch.
        this.isApi35OrAbove = Build.VERSION.SDK_INT >= 35;
    }

    public final void install() {
        if (this.isApi35OrAbove) {
            this.host.finishLoading();
        } else {
            try {
                this.host.loader.load(new ReaderCallback(this));
            } catch (Throwable th) {
                this.host.onLoadFailed(th);
            }
        }
    }
}
