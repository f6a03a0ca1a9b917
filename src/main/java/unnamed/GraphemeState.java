/*
 * Mutable per-character state tied to one GlyphSource owner, with flags packed into bits. reset
 * restores the starting values but leaves codePoint, lastTag and owner as they are.
 */
package unnamed;

public final class GraphemeState {
    public int codePoint;
    public long bits;

    public final GlyphSource owner;

    public GraphemeState(GlyphSource owner) {
        this.owner = owner;
    }

    public int minState = 1;
    public int lastCodePoint = -1;

    public TagNode lastTag;

    public int pendingCount;

    /**
     * True when any of bits 16 to 31 is set.
     */
    public final boolean hasExtendedBits() {
        return ((bits >>> 16) & 0xFFFFL) != 0;
    }

    public final void reset() {
        this.minState = 1;
        this.lastCodePoint = -1;
        this.bits = 0L;
        this.pendingCount = 0;
    }

    public final boolean isEmojiPresentation() {
        // Without extended bits the result is always false; with them, bit 48 or a codePoint of
        // U+FE0F makes it true.
        if (!hasExtendedBits()) return false;
        if (((bits >>> 48) & 1) != 0) return true;
        // U+FE0F is variation selector-16
        return codePoint == 0xFE0F;
    }
}
