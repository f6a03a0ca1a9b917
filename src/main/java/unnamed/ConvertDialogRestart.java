/* Restart block of ConvertUi.showConvertDialog: composes it again with the same arguments. */
package unnamed;

/**
 * Called with a composer to compose the dialog again: it passes the saved state, onClose and
 * onStop on to ConvertUi.showConvertDialog, with 1 ORed into the saved changed flags before
 * RecomposeScope.updateChangedFlags adjusts them, then returns Unit; the second argument is not
 * read.
 */
public final class ConvertDialogRestart implements or0 {
    public final ConvertStatus state;
    public final zq0 onClose;
    public final zq0 onStop;
    public final int changed;

    public ConvertDialogRestart(ConvertStatus state, zq0 onClose, zq0 onStop, int changed) {
        this.state = state;
        this.onClose = onClose;
        this.onStop = onStop;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        ConvertUi.showConvertDialog(this.state, this.onClose, this.onStop, (js0) composer,
                RecomposeScope.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
