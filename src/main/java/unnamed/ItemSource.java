/*
 * What a FilteringIterator works from (PredicateSpec, FilterSpec or FlattenSpec).
 */
package unnamed;

public interface ItemSource {
}
