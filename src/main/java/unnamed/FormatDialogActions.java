/*
 * The format dialog's actions (ComposeScreens.formatDialog): convertActions with the form, the
 * unlock click, cancel = onDismiss, the confirm click running onConfirm(filesystem, label) with the
 * form's values, and the acknowledgement check writing the acknowledged state.
 */
package unnamed;

public final class FormatDialogActions implements or0 {
    public final boolean proRequired;
    public final ly form;
    public final zq0 onUnlock;
    public final zq0 onDismiss;
    public final or0 onConfirm;
    public final mi1 selectedFs;
    public final mi1 acknowledged;

    public FormatDialogActions(boolean proRequired, ly form, zq0 onUnlock, zq0 onDismiss, or0 onConfirm, mi1 selectedFs,
            mi1 acknowledged) {
        this.proRequired = proRequired;
        this.form = form;
        this.onUnlock = onUnlock;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.selectedFs = selectedFs;
        this.acknowledged = acknowledged;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        js0 composer = (js0) composerArg;
        int changed = (Integer) changedArg;
        if (!composer.N(changed & 1, (changed & 3) != 2)) {
            composer.Q();
            return Unit.INSTANCE;
        }
        ComposeScreens.convertActions(this.proRequired, this.form, this.onUnlock, this.onDismiss,
                new ty.Confirm(this.onConfirm, this.form), new ty.Setter(this.acknowledged), composer, 0);
        return Unit.INSTANCE;
    }
}
