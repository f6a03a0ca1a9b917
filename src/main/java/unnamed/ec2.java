/*
 * Kotlin Sequence: a lazily evaluated Iterable.
 */
package unnamed;

public interface ec2 extends Traversable {
}
