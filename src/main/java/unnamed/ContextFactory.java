/*
 * The factory the event transport's creation context is built with (the type CryptoHolder's mode 0
 * provider hands to the EmojiCache creation-context builder); it carries nothing of its own here.
 */
package unnamed;

public final class ContextFactory {
}
