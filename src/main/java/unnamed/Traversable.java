/*
 * A lazily produced sequence of values (Kotlin's Sequence): iterator() starts a new pass.
 */
package unnamed;

public interface Traversable extends Iterable {
}
