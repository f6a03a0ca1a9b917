/*
 * A task posted to run later (TaskRunner kind 11): runTask runs its body once; a task already run
 * does nothing.
 */
package unnamed;

public final class PostedTask {
    public final Runnable body;
    public boolean done;

    public PostedTask(Runnable body) {
        this.body = body;
    }

    public static void runTask(PostedTask task) {
        if (task.done) {
            return;
        }
        task.done = true;
        task.body.run();
    }
}
