/*
 * A text field's selection action from its context menu, by kind: 0 selects the whole text, 1
 * shows the floating selection toolbar again for the new selection, 2 asks for autofill.
 */
package unnamed;

public final class SelectionTask implements ActionCallback {
    public final TextFieldSession session;
    public final int kind;

    public SelectionTask(TextFieldSession session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public Object call() {
        switch (this.kind) {
            case 0:
                this.session.selectAll();
                break;
            case 1:
                this.session.toolbarVisible.setValue(Boolean.TRUE);
                break;
            case 2:
                this.session.requestAutofill();
                break;
            default:
                throw new IllegalStateException("SelectionTask kind " + this.kind);
        }
        return Unit.INSTANCE;
    }
}
