/*
 * EmojiCompat's side a metadata-loaded callback (ReaderCallback) works with: the span factory
 * (helper) and glyph checker (config) the emoji processor is built with, reportFailure when loading
 * failed, and refresh once the processor is in place.
 */
package unnamed;

public abstract class EdgeHost {
    public final VolumeHelper helper;
    public final EdgeConfig config;

    protected EdgeHost(VolumeHelper helper, EdgeConfig config) {
        this.helper = helper;
        this.config = config;
    }

    /** Loading the metadata failed with throwable. */
    public abstract void reportFailure(Throwable throwable);

    /** The metadata is loaded and the processor built: loading succeeded. */
    public abstract void refresh();
}
