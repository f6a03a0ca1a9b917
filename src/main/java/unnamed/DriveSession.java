/*
 * A modifier node that runs jobs and can be paused (DispatchTask kind 0): slots holds the jobs to
 * relaunch when it resumes, activeJob the job that is running (null while none), pendingJob a job
 * waiting to start. Subclasses say how a job is run (runJob), paused and reset.
 */
package unnamed;

public abstract class DriveSession extends Node2 {
    public final SlotTable slots = new SlotTable();
    public JobHandle activeJob;
    public JobHandle pendingJob;

    /** Stops the running work without forgetting the jobs. */
    public abstract void pause();

    /** Back to the idle state after a relaunch. */
    public abstract void reset();

    /**
     * Runs job in the node's scope (mode 0 a kept job, 1 the pending one); a suspend function of
     * its continuation.
     */
    public abstract Object runJob(JobHandle job, int mode, Continuation2 completion);
}
