/*
 * The coroutine that relaunches one of a DriveSession's jobs (mode 0 a kept job, 1 the pending
 * one): its body is the session's runJob.
 */
package unnamed;

public final class JobTask extends SuspendLambda implements or0 {
    public final DriveSession session;
    public final JobHandle job;
    public final int mode;
    private int label;

    public JobTask(DriveSession session, JobHandle job, Continuation2 completion, int mode) {
        super(2, completion);
        this.session = session;
        this.job = job;
        this.mode = mode;
    }

    @Override
    public Continuation2 create(Continuation2 completion, Object value) {
        return new JobTask(this.session, this.job, completion, this.mode);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Each call runs a fresh copy made by create, so its state machine starts at label 0 with
        // its own session, job and mode.
        return ((JobTask) create((Continuation2) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        if (this.label == 0) {
            // The label is set before runJob runs, so a resume after a suspension takes the branch
            // below and does not start the job again.
            this.label = 1;
            // This task is runJob's continuation, and COROUTINE_SUSPENDED is passed up unchanged.
            Object outcome = this.session.runJob(this.job, this.mode, this);
            if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return outcome;
            }
            return Unit.INSTANCE;
        }
        // On resume, result goes through throwIfWrapped and then the task completes with Unit.
        PlatformUtils.throwIfWrapped(result);
        return Unit.INSTANCE;
    }
}
