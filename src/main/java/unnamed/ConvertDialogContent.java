/*
 * The conversion dialog's content: a padded surface column showing the result card of a finished
 * job (its action is onStop, which clears it), or for a running job its progress and the steps
 * card (whose stop button runs onClose, the cancel), or the loading card before the job reports.
 */
package unnamed;

public final class ConvertDialogContent implements or0 {
    public final SpeedListState colors;
    public final ConvertOutcome job;
    public final zq0 onStop;
    public final ConvertStatus state;
    public final zq0 onClose;

    public ConvertDialogContent(SpeedListState colors, ConvertOutcome job, zq0 onStop, ConvertStatus state, zq0 onClose) {
        this.colors = colors;
        this.job = job;
        this.onStop = onStop;
        this.state = state;
        this.onClose = onClose;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        js0 composer = (js0) composerArg;
        int changed = (Integer) changedArg;
        if (!composer.N(changed & 1, (changed & 3) != 2)) {
            composer.Q();
            return Unit.INSTANCE;
        }
        uf1 surface = fd1.V(j53.n(je2.i(), this.colors.b, x62.a(20f)), 20f);
        zm.layout(composer, surface, xt.a(new ef(16f, new l2(4)), lt0.t, composer, 6), () -> {
            if (this.job != null) {
                composer.V(1337850242);
                ConvertUi.showConvertStatusCard(this.job, this.onStop, composer, 0);
            } else if (this.state instanceof ConvertItem) {
                composer.V(1337850243);
                ConvertItem item = (ConvertItem) this.state;
                ConvertUi.showStageProgress(item, composer, 0);
                ConvertUi.showStepIndicator(item, this.onClose, rf1.a, composer, 0);
            } else {
                composer.V(1337850244);
                ConvertUi.showLoadingIndicator(0, composer);
            }
            composer.p(false);
        });
        return Unit.INSTANCE;
    }
}
