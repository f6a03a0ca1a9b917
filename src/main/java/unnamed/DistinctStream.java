/*
 * A flow that passes on a value only when it differs (equals) from the one before it (kotlinx
 * distinctUntilChanged over upstream).
 */
package unnamed;

import java.util.Objects;

public final class DistinctStream implements Stream {
    private static final Object NONE = new Object();
    public final Stream upstream;

    public DistinctStream(Stream upstream) {
        this.upstream = upstream;
    }

    @Override
    public Object collect(final FlowCollector collector, Continuation2 continuation) {
        FlowCollector distinct = new FlowCollector() {
            private Object previous = NONE;

            @Override
            public Object emit(Object value, Continuation2 continuation) {
                if (previous != NONE && Objects.equals(previous, value)) {
                    return Unit.INSTANCE;
                }
                previous = value;
                return collector.emit(value, continuation);
            }
        };
        return upstream.collect(distinct, continuation);
    }
}
