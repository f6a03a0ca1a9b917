/*
 * Two sequences one after the other (Kotlin sequenceOf(a, b).flatten()).
 */
package unnamed;

import java.util.Arrays;

public final class ConcatSequence extends FlattenSpec {
    public ConcatSequence(Iterable first, Iterable second) {
        super(Arrays.asList(first, second), new IterableStep(0), new IterableStep(1));
    }

    /** 0: the item itself; 1: the item's iterator. */
    static final class IterableStep implements Function1<Object, Object> {
        final int kind;

        IterableStep(int kind) {
            this.kind = kind;
        }

        @Override
        public Object invoke(Object arg) {
            return this.kind == 0 ? arg : ((Iterable) arg).iterator();
        }
    }
}
