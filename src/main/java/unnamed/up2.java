/*
 * Kotlin TransformingSequence: the items of source, each passed through transformer.
 */
package unnamed;

import java.util.Iterator;

public final class up2 implements ec2 {
    public final Iterable source;
    public final Function1 transformer;

    public up2(Iterable source, Function1 transformer) {
        this.source = source;
        this.transformer = transformer;
    }

    /**
     * Each call opens a fresh iterator on source, so the sequence can be walked again as often as
     * source allows.
     */
    @Override
    public Iterator iterator() {
        final Iterator inner = source.iterator();
        return new Iterator() {
            @Override
            public boolean hasNext() {
                return inner.hasNext();
            }

            @Override
            public Object next() {
                // transformer runs lazily, once per next call and never in hasNext, so skipped
                // items cost nothing.
                return transformer.i(inner.next());
            }
        };
    }
}
