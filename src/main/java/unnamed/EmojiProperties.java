/*
 * The emoji sequence trie the segmenter walks: top-level node indexes by code point (from 127744
 * in supplementaryTable, from 9728 in miscSymbolsTable, else the sorted extraCodePoints with
 * extraNodes), and nodes, each a word with its child count in the low 16 bits, its entry index
 * plus one in bits 16-31 and, for a child word, its code point in the high 32 bits.
 */
package unnamed;

public final class EmojiProperties {
    public final int[] supplementaryTable;
    public final int[] miscSymbolsTable;
    public final int[] extraCodePoints;
    public final int[] extraNodes;
    public final long[] nodes;
    public final EmojiEntry[] entries;

    public EmojiProperties(int[] supplementaryTable, int[] miscSymbolsTable, int[] extraCodePoints, int[] extraNodes, long[] nodes, EmojiEntry[] entries) {
        this.supplementaryTable = supplementaryTable;
        this.miscSymbolsTable = miscSymbolsTable;
        this.extraCodePoints = extraCodePoints;
        this.extraNodes = extraNodes;
        this.nodes = nodes;
        this.entries = entries;
    }

    public EmojiEntry entryAt(int index) {
        return this.entries[index];
    }

    /**
     * Whether the code point can begin an emoji sequence: keycap bases (0-9, #, *), the copyright
     * and registered signs, and everything from U+203C on.
     */
    public static boolean isEmojiStart(int codePoint) {
        return (codePoint >= '0' && codePoint <= '9') || codePoint == '#' || codePoint == '*'
                || codePoint == 0xA9 || codePoint == 0xAE || codePoint >= 0x203C;
    }
}
