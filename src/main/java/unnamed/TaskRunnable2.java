/*
 * A Runnable that calls task.a() and discards the result. Every kind value, including unexpected
 * ones, takes the same path.
 */
package unnamed;

public final class TaskRunnable2 implements Runnable{
    public final int kind;
    public final zq0 task;

    public TaskRunnable2(zq0 task, int kind) {
        this.kind = kind;
        this.task = task;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        zq0 task = this.task;
        if (kind == 0) {
            task.a();
        }
        else if (kind == 1) {
            task.a();
        }
        else if (kind == 2) {
            task.a();
        }
        else if (kind == 3) {
            task.a();
        }
        else {
            task.a();
        }
    }
}
