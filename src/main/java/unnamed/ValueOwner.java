/*
 * The owner SetValueContinuation updates: prepare() readies it, compute(key) works out the value
 * for a key, and the result is published both to its store's snapshot state and to its state flow.
 * The static forms are the bridges the suspend lambda calls.
 */
package unnamed;

public abstract class ValueOwner {
    /** Holds the snapshot state composables read the value from. */
    public static final class StateStore {
        public final MutableState state;

        public StateStore(Object initial) {
            this.state = new MutableState(initial);
        }
    }

    public final StateStore store;
    public final mg2 flow;

    protected ValueOwner(Object initial) {
        this.store = new StateStore(initial);
        this.flow = new mg2(initial);
    }

    protected abstract void prepare();

    protected abstract Object compute(Object key);

    public static void prepare(ValueOwner owner) {
        owner.prepare();
    }

    public static Object compute(ValueOwner owner, Object key) {
        return owner.compute(key);
    }
}
