/*
 * Something that can be iterated (SwitchIterable: over an array, iterable, sequence or one value).
 */
package unnamed;

public interface Traversable extends Iterable {
}
