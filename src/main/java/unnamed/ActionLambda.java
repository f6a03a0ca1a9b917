/*
 * The conversion dialog's dismiss request (kind 17): with a finished job (job not null) it runs
 * onStop, which clears the job; while the job runs a dismiss does nothing.
 */
package unnamed;

public final class ActionLambda implements zq0 {
    public final int kind;
    public final ConvertOutcome job;
    public final zq0 onStop;

    public ActionLambda(int kind, ConvertOutcome job, zq0 onStop) {
        this.kind = kind;
        this.job = job;
        this.onStop = onStop;
    }

    @Override
    public Object invoke() {
        if (this.job != null) {
            this.onStop.invoke();
        }
        return Unit.INSTANCE;
    }
}
