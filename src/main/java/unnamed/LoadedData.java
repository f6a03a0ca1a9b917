/*
 * The emoji metadata a loader produced (EmojiCompat's MetadataRepo as the installer keeps it): what
 * LoaderCallback.onEvent receives. MetadataRepo implements it.
 */
package unnamed;

public interface LoadedData extends Signal {
}
