/*
 * The map builder's entry iterator that MutableEntry and PairIterator entries belong to
 * (kotlinx.collections.immutable's builder entries iterator).
 */
package unnamed;

public interface MapEntryOwner {
}
