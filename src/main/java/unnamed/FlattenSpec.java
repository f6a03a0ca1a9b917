/*
 * A flattened sequence (Kotlin FlatteningSequence): each item of sequence goes through transform,
 * then mapper, which gives an iterator whose items are yielded in turn.
 */
package unnamed;

import java.util.Iterator;

public class FlattenSpec implements ItemSource, ec2 {
    public final Iterable sequence;
    public final Function1 transform;
    public final Function1 mapper;

    public FlattenSpec(Iterable sequence, Function1 transform, Function1 mapper) {
        this.sequence = sequence;
        this.transform = transform;
        this.mapper = mapper;
    }

    @Override
    public Iterator iterator() {
        return new FilteringIterator(this);
    }
}
