/*
 * A step of a Play Core service connection run on its handler thread: run() calls release()
 * and, if it throws, fails the task's sink (when there is one) with the exception.
 */
package unnamed;

public abstract class BackgroundTask implements Runnable {
    public final ResultSink sink;

    public BackgroundTask() {
        this.sink = null;
    }

    public BackgroundTask(ResultSink sink) {
        this.sink = sink;
    }

    public abstract void release();

    @Override
    public final void run() {
        try {
            release();
        } catch (Exception error) {
            if (this.sink != null) {
                this.sink.setError(error);
            }
        }
    }
}
