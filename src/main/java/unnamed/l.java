/*
 * Restart block of three ComposeScreens composables with a content lambda: the (title, onBack,
 * content) form is scrollableScreen; kind 1 is dialog(onDismiss, properties, content) and kind 3
 * stateHost(modifier, state, content). Composes it again with the same arguments.
 */
package unnamed;

public final class l implements or0 {
    public final Object first;
    public final Object second;
    public final fv content;
    public final int changed;
    public final int kind;

    public l(String title, zq0 onBack, fv content, int changed) {
        this(title, onBack, content, changed, 0);
    }

    public l(Object first, Object second, fv content, int changed, int kind) {
        this.first = first;
        this.second = second;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        int flags = RecomposeScope.updateChangedFlags(this.changed | 1);
        switch (this.kind) {
            case 1:
                ComposeScreens.dialog((zq0) this.first, (d40) this.second, this.content, (js0) composer, flags);
                break;
            case 3:
                throw new IllegalStateException("l kind 3: ComposeScreens.stateHost was removed");
            default:
                ComposeScreens.scrollableScreen((String) this.first, (zq0) this.second, this.content, (js0) composer, flags);
                break;
        }
        return Unit.INSTANCE;
    }
}
