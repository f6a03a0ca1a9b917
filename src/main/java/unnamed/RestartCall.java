/*
 * The restart block of MapSaveableHolder.handle (SaveableStateProvider): composes the key's content
 * again with the saved arguments and changed flags (low bit forced on). kind is the merged-lambda
 * kind the call site passes.
 */
package unnamed;

public final class RestartCall implements Action2 {
    public final MapSaveableHolder holder;
    public final Object key;
    public final KeyedProviderA content;
    public final int changed;
    public final int kind;

    public RestartCall(MapSaveableHolder holder, Object key, KeyedProviderA content, int changed, int kind) {
        this.holder = holder;
        this.key = key;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        this.holder.handle(this.key, this.content, (Composer) composer, RecomposeScope.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
