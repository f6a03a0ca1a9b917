/*
 * Restart block of ComposeScreens (labelValueText): composes it again with the same arguments.
 */
package unnamed;

public final class m80 implements or0 {
    public final int changed;
    public final String label;
    public final String value;

    public m80(int changed, String label, String value) {
        this.changed = changed;
        this.label = label;
        this.value = value;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        ComposeScreens.labelValueText(this.label, this.value, (js0) composer, RecomposeScope.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
