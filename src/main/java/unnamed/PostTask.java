/*
 * Scheduled task that, once the delay passed to ScheduledTask is due and run is called, resumes
 * the stored continuation on the stored TaskLoop; toString appends the continuation to the base
 * text.
 */
package unnamed;

public final class PostTask extends ScheduledTask {
    public final TaskLoop loop;
    public final ResumableContinuation handler;

    public PostTask(TaskLoop centre, long delayMillis, ResumableContinuation contHandler) {
        super(delayMillis);
        this.loop = centre;
        this.handler = contHandler;
    }

    @Override
    public final void run() {
        this.handler.resumeOn(this.loop);
    }

    @Override
    public final String toString() {
        return super.toString() + this.handler;
    }
}
