/*
 * Starts and stops one job as a lifecycle reports events. On startEvent, a ScopeTask for handler
 * and block is launched on the scope through z00.B and kept in startedJob.g. On stopEvent, a(null)
 * is called on the stored job and the slot is cleared. On ON_DESTROY, onDestroyAction.h(ur2.a)
 * runs.
 */
package unnamed;

public final class LifecycleObserverImpl implements q81 {
    public final m81 $startEvent;
    public final e42 $startedJob;
    public final g00 $scope;
    public final m81 $stopEvent;
    public final bq $onDestroyAction;
    public final CoroutineHandler $handler;
    public final Block $block;

    public LifecycleObserverImpl(m81 event, e42 holder, g00 scope, m81 event2, bq destroyAction, CoroutineHandler handler, Block block) {
        this.$startEvent = event;
        this.$startedJob = holder;
        this.$scope = scope;
        this.$stopEvent = event2;
        this.$onDestroyAction = destroyAction;
        this.$handler = handler;
        this.$block = block;
    }

    @Override
    public final void e(s81 lifecycleOwner, m81 event) {
        if (event == this.$startEvent) {
            e42 holder = this.$startedJob;
            // Returns at once, so a startEvent never reaches the stop or destroy checks; a second
            // startEvent replaces g without touching the earlier job.
            holder.g = z00.B(this.$scope, null, new ScopeTask(this.$handler, this.$block, null, 9), 3);
            return;
        }
        // These checks are not exclusive, so if stopEvent is ON_DESTROY, both the stop and destroy
        // steps run.
        if (event == this.$stopEvent) {
            w21 job = (w21) this.$startedJob.g;
            if (job != null) {
                job.a(null);
            }
            this.$startedJob.g = null;
        }
        if (event == m81.ON_DESTROY) {
            this.$onDestroyAction.h(ur2.a);
        }
    }
}
