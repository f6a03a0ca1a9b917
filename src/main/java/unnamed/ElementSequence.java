/*
 * A Traversable (Kotlin Sequence) under the name the NTFS index code uses.
 */
package unnamed;

public interface ElementSequence extends Traversable {
}
