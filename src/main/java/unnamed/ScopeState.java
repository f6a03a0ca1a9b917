/*
 * The change-list writer state a movable-content move swaps (Compose's ComposerChangeListWriter):
 * the change list currently written to and whether the implicit root start is still pending.
 * TaskRunner2 points current at the moved content's list while it recomposes and restores both.
 */
package unnamed;

public final class ScopeState {
    /** The change list the composer writes to now. */
    public Wrapper current;
    /** The implicit-root start flag: cleared while a nested list is written. */
    public boolean enabled = true;

    public ScopeState(Wrapper current) {
        this.current = current;
    }

    public ScopeState() {
    }
}
