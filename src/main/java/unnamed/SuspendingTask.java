/*
 * The owner of a suspend function whose state machine is ResumeState2: execute(continuation) runs
 * (or resumes) the function with that continuation and returns its result or the suspension
 * marker.
 */
package unnamed;

public abstract class SuspendingTask {
    public abstract Object execute(cy continuation);
}
