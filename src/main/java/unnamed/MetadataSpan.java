/*
 * The span that marks one emoji sequence in a text with its metadata entry (EmojiCompat's
 * EmojiSpan, which the renderer draws the emoji for).
 */
package unnamed;

public final class MetadataSpan {
    public final EmojiEntry entry;

    public MetadataSpan(EmojiEntry entry) {
        this.entry = entry;
    }
}
