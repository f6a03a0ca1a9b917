/*
 * The emoji metadata trie node a GraphemeState's processor starts from (EmojiCompat's
 * MetadataRepo node); the state keeps it as its owner.
 */
package unnamed;

public interface GlyphSource {
}
