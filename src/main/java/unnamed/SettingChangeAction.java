/*
 * The click of one settings row (display mode, theme or language: index 0, 1 or 2) under the name
 * the appearance rows build it by: SettingSelection, which hands the row's SettingKey to the
 * screen's settings action, which opens that setting's choice.
 */
package unnamed;

public final class SettingChangeAction implements ActionCallback {
    public final SettingSelection selection;

    public SettingChangeAction(Transform settingsAction, int index) {
        this.selection = new SettingSelection(settingsAction, index);
    }

    @Override
    public Object invoke() {
        return this.selection.run();
    }
}
