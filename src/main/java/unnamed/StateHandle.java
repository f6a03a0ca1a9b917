/*
 * A read-only state flow over a mutable one (kotlinx ReadonlyStateFlow), as UiUtils.stateIn and
 * wrapStateHolder return it: reads and collection go to state; job is the sharing coroutine that
 * feeds state (null when nothing does), kept so the caller can cancel it.
 */
package unnamed;

public final class StateHandle extends j32 {
    public final Object job;

    public StateHandle(Entry state, Object job) {
        super(state);
        this.job = job;
    }
}
