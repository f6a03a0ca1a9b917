/*
 * A filtered sequence (Kotlin FilteringSequence): the items of collection whose predicate result
 * equals sendWhen (true: filter, false: filterNot).
 */
package unnamed;

import java.util.Iterator;

public class FilterSpec implements ItemSource, ec2 {
    public final Iterable collection;
    public final boolean sendWhen;
    public final Function1 predicate;

    public FilterSpec(Iterable collection, boolean sendWhen, Function1 predicate) {
        this.collection = collection;
        this.sendWhen = sendWhen;
        this.predicate = predicate;
    }

    @Override
    public Iterator iterator() {
        return new FilteringIterator(this);
    }
}
