/*
 * A sequence that can cut itself to its first count elements (Kotlin's DropTakeSequence.take).
 */
package unnamed;

public interface Takeable {
    ElementSequence take(int count);
}
