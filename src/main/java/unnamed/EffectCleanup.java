/*
 * What two DisposableEffects return, by kind: 0 takes the placeholder back out of its registry
 * (PlaceholderRegistry), 1 puts the key back into the LazySaveableStateHolder's set of keys that
 * were composed before (SaveableHolder.composedKeys), so its state is kept when it leaves.
 */
package unnamed;

public final class EffectCleanup {
    public final int kind;
    public final Object owner;
    public final Object key;

    public EffectCleanup(int kind, Object owner, Object key) {
        this.kind = kind;
        this.owner = owner;
        this.key = key;
    }

    public void dispose() {
        switch (this.kind) {
            case 0:
                ((PlaceholderRegistry) this.owner).entries.unregister(this.key);
                return;
            case 1:
                ((SaveableHolder) this.owner).composedKeys.add(this.key);
                return;
            default:
                throw new IllegalStateException("EffectCleanup kind " + this.kind);
        }
    }
}
