/*
 * Something that produces a color when asked (Compose's ColorProducer): getValue is the packed
 * color now.
 */
package unnamed;

public interface ColorSource {
    long getValue();
}
