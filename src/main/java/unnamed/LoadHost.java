/*
 * EmojiCompat as its metadata installer (EdgeToEdgeInstaller) sees it: the font metadata loader it
 * runs and the load state (loading, succeeded, failed with a throwable). finishLoading/refresh mark
 * success, onLoadFailed/reportFailure failure.
 */
package unnamed;

public class LoadHost extends EdgeHost {
    public static final int LOAD_STATE_LOADING = 0;
    public static final int LOAD_STATE_SUCCEEDED = 1;
    public static final int LOAD_STATE_FAILED = 2;

    public final FontMetadataLoader loader;
    private volatile int loadState = LOAD_STATE_LOADING;
    private volatile Throwable failure;

    public LoadHost(FontMetadataLoader loader, VolumeHelper helper, EdgeConfig config) {
        super(helper, config);
        this.loader = loader;
    }

    public final int getLoadState() {
        return this.loadState;
    }

    /** Why loading failed, or null. */
    public final Throwable getFailure() {
        return this.failure;
    }

    public final void finishLoading() {
        this.failure = null;
        this.loadState = LOAD_STATE_SUCCEEDED;
    }

    public final void onLoadFailed(Throwable throwable) {
        this.failure = throwable;
        this.loadState = LOAD_STATE_FAILED;
    }

    @Override
    public final void reportFailure(Throwable throwable) {
        onLoadFailed(throwable);
    }

    @Override
    public final void refresh() {
        finishLoading();
    }
}
