/*
 * One emoji's metadata (EmojiCompat's TypefaceEmojiRasterizer): its record in the metadata table,
 * whether it is shown as emoji by default, and flags: bits 0-1 cache the glyph test (0 untested,
 * 1 missing, 2 present), bit 4 excludes it from spanning.
 */
package unnamed;

public final class EmojiEntry {
    public final HashIteratorBase record;
    public final boolean defaultEmoji;
    public int flags;

    public EmojiEntry(HashIteratorBase record, boolean defaultEmoji) {
        this.record = record;
        this.defaultEmoji = defaultEmoji;
    }

    /** The entry's record in the metadata table. */
    public HashIteratorBase table() {
        return this.record;
    }
}
