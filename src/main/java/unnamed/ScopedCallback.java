/*
 * Turns callback lifecycle events into work launched in a shared scope. Start, failure and result
 * each launch a task built around this callback, so the task can reach the scope and the handler;
 * the trailing numbers select the variant (6 for start, 0 for failure, 1 for result). Stopping
 * does not launch anything: it runs job directly on the calling thread.
 */
package unnamed;

/**
 * A [CallbackBase] whose start and event handlers launch their work in [scope].
 *
 * @property scope the scope the handlers launch their work in
 * @property job run when the callback stops
 */
public final class ScopedCallback extends CallbackBase
{
    public final ProducerScope scope;
    public final ResultHandler handler;
    public final NodeSupplier  job;

    @Override
    public final void onStop() {
        this.job.run();
    }

    public ScopedCallback(boolean isMainThread, ProducerScope scope, ResultHandler handler, NodeSupplier job) {
        super(isMainThread);
        this.scope = scope;
        this.handler = handler;
        this.job = job;
    }
}
