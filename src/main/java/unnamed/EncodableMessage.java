/*
 * The root message of an event upload (the log request batch) as the encoder registry keys its
 * encoder: EmojiCache.encodeTo looks the encoder up under this type.
 */
package unnamed;

public interface EncodableMessage {
}
