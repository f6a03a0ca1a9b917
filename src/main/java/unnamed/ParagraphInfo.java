/*
 * Compose's PlatformParagraphStyle: emojiSupportMatch is the EmojiSupportMatch value (0 default,
 * 1 none, 2 all) that decides whether emoji compat processes the text.
 */
package unnamed;

public final class ParagraphInfo {
    public final int emojiSupportMatch;

    public ParagraphInfo(int emojiSupportMatch) {
        this.emojiSupportMatch = emojiSupportMatch;
    }
}
