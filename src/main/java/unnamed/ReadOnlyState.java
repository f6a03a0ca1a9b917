/*
 * Read-only view of a state flow (Kotlin's ReadonlyStateFlow): stateFlow is the mutable Entry it
 * wraps, and getValue reads that entry's current value. Holders hand these out so that only they
 * can change the value.
 */
package unnamed;

public class ReadOnlyState implements StateFlow {
    public final Entry stateFlow;

    public ReadOnlyState(Entry stateFlow) {
        this.stateFlow = stateFlow;
    }

    public Object getValue() {
        return this.stateFlow.getValue();
    }

    /** Collects the wrapped state flow (StateFlow.collect). */
    public Object collect(FlowCollector collector, Continuation2 continuation) {
        return this.stateFlow.collect(collector, continuation);
    }

    @Override
    public String toString() {
        return "ReadOnlyState(" + this.stateFlow.getValue() + ")";
    }
}
