/*
 * Restart block of ComposeScreens (noticeCard): composes it again with the same arguments.
 */
package unnamed;

public final class gy implements or0 {
    public final String message;
    public final int changed;

    public gy(String message, int changed) {
        this.message = message;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        ComposeScreens.noticeCard(this.message, (js0) composer, RecomposeScope.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
