/*
 * The click of one settings row (display mode, theme or language: index 0, 1 or 2): hands the
 * row's index to the screen's settings action, which opens that setting's choice.
 */
package unnamed;

public final class SettingChangeAction implements ActionCallback {
    public final Transform settingsAction;
    public final int index;

    public SettingChangeAction(Transform settingsAction, int index) {
        this.settingsAction = settingsAction;
        this.index = index;
    }

    @Override
    public Object invoke() {
        this.settingsAction.apply(Integer.valueOf(this.index));
        return Unit.INSTANCE;
    }
}
