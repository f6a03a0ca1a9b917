/*
 * A marker object (Kotlin's internal Symbol): a unique value compared by identity, such as the
 * NO_JOB state of a scoped context or the composer's empty-slot value. kind tells the markers
 * apart in toString. A marker is also an empty coroutine context (no elements), so it can stand
 * in a CoroutineContext field as a state sentinel. DefaultMarker (Kotlin's
 * DefaultConstructorMarker) and ck are markers.
 */
package unnamed;

public class Marker extends EmptyMarker implements CoroutineContext {
    public final int kind;

    public Marker(int kind) {
        this.kind = kind;
    }

    public Marker() {
        this(-1);
    }

    @Override
    public <E> E get(Resettable key) {
        return null;
    }

    @Override
    public ChainElement createHandle(Resettable key) {
        return null;
    }

    @Override
    public CoroutineContext plus(StateChain other) {
        return (CoroutineContext) other;
    }

    @Override
    public StateChain andThen(StateChain other) {
        return other;
    }

    @Override
    public Object fold(Action2 operation, Object initial) {
        return initial;
    }

    @Override
    public Object apply(Action2 operation, Object initial) {
        return initial;
    }

    @Override
    public StateChain minusKey(Resettable key) {
        return this;
    }

    @Override
    public StateChain withHandler(Resettable key) {
        return this;
    }

    @Override
    public String toString() {
        return "Marker(" + kind + ")";
    }
}
