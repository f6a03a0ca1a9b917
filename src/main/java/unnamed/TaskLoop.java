/*
 * An event loop (kotlinx.coroutines' EventLoopImplBase): one thread that runs its tasks in order
 * and its ScheduledTasks when due; schedule queues one.
 */
package unnamed;

public class TaskLoop extends ExecutorDispatcher {
    public TaskLoop(String name) {
        super(name, 1);
    }

    /** Runs task on the loop once its delay is due. */
    public DisposableHandle schedule(ScheduledTask task) {
        return invokeOnTimeout(task.delayMillis, task::run, this);
    }
}
