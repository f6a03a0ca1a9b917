/*
 * Whether an encrypted volume is locked or unlocked, as the unlock prompt reports it
 * (PurchaseUpdateTask kind 2 runs onUnlock for UNLOCKED). Open for the prompt's controller to
 * extend.
 */
package unnamed;

public class LockState {
    public static final LockState LOCKED = new LockState("LOCKED");
    public static final LockState UNLOCKED = new LockState("UNLOCKED");

    public final String name;

    protected LockState(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
