/*
 * A job as the code that only cancels it sees it: cancel() (Job.cancel()). Every JobWrapper is one.
 */
package unnamed;

public interface JobHandle {
    void cancel();
}
