/*
 * A sequence and a predicate over its items, for the drop-while and take-while iterators of
 * FilteringIterator.
 */
package unnamed;

public class PredicateSpec implements ItemSource {
    public final Iterable sequence;
    public final Function1 predicate;

    public PredicateSpec(Iterable sequence, Function1 predicate) {
        this.sequence = sequence;
        this.predicate = predicate;
    }
}
