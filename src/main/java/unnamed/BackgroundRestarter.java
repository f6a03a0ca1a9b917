/*
 * Restart block of UiUtils.DrawBackground: called with (composer, changed) it draws the
 * background again with the same action (kind 1 is that function in the merged lambda class).
 */
package unnamed;

public final class BackgroundRestarter implements or0 {
    private final int changed;
    public final int kind;
    private final Lambda0 action;

    public BackgroundRestarter(int changed, int kind, Lambda0 action) {
        this.changed = changed;
        this.kind = kind;
        this.action = action;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        UiUtils.DrawBackground(this.action, (UiComposer) composer, RecomposeScope.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
