/*
 * Something a running job can be cancelled through: cancel asks the job to stop.
 */
package unnamed;

public interface CancelHandle {
    void cancel();
}
