/*
 * The segmenter's walk through the emoji trie for one candidate sequence: minState 1 waits for a
 * start, 2 is inside a sequence; lastCodePoint is the current node (-1 at the top), bits its word,
 * pendingCount the code points consumed, previousCodePoint the last one read, matched the entry of
 * the last finished sequence.
 */
package unnamed;

public final class EmojiProcessState {
    public final EmojiProperties owner;
    public int minState = 1;
    public int lastCodePoint = -1;
    public long bits;
    public int pendingCount;
    public int previousCodePoint;
    public EmojiEntry matched;

    public EmojiProcessState(EmojiProperties owner) {
        this.owner = owner;
    }

    public void reset() {
        this.minState = 1;
        this.lastCodePoint = -1;
        this.bits = 0L;
        this.pendingCount = 0;
    }

    /** Whether the current node ends a sequence (it carries an entry). */
    public boolean hasExtendedBits() {
        return ((int) (this.bits >>> 16) & 0xffff) != 0;
    }

    /** A one-code-point sequence counts when followed by U+FE0F or shown as emoji by default. */
    public boolean isEmojiPresentation() {
        if (this.previousCodePoint == 0xFE0F) {
            return true;
        }
        int index = ((int) (this.bits >>> 16) & 0xffff) - 1;
        return index >= 0 && this.owner.entryAt(index).defaultEmoji;
    }
}
