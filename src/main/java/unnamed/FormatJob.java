/*
 * The drive manager's format and convert job: entry (also state) publishes the running job's
 * ConvertItem, then its FinishedState (null when none runs or was shown), engine holds the GptFormatter that does the writing, and
 * cancel asks the running job to stop; the formatter polls isCancelled before each write stage.
 * source is the drive cache the job borrows its device from.
 */
package unnamed;

public class FormatJob implements CancelHandle {
    public final VolumeCache source;
    public final Entry entry;
    public final Entry state;
    public final ByteBuffer2 engine;
    public volatile boolean cancelled;

    public FormatJob(VolumeCache source) {
        this.source = source;
        this.entry = new Entry(null);
        this.state = this.entry;
        this.engine = new ByteBuffer2(new GptFormatter());
    }

    @Override
    public final void cancel() {
        this.cancelled = true;
    }

    public final boolean isCancelled() {
        return this.cancelled;
    }

    /** Clears the cancel request before a new job starts. */
    public final void reset() {
        this.cancelled = false;
    }

    /**
     * Formats the drive with the given key as plan with the volume label, on the calling thread:
     * the drive cache lends the device (showing the drive as converting meanwhile) and ActionRunner
     * lays out and writes it, posting progress to entry. Returns the formatter's report, or null
     * when the drive cannot be lent.
     */
    public final Object format(String key, ConvertMode plan, String label) {
        this.reset();
        Object report = this.source.withVolume(key, plan, new ActionRunner(this, key, plan, label, 3));
        // The conversion dialog turns from the running item to the job's outcome (FinishedState);
        // closing it clears the entry.
        this.entry.setValue(report instanceof FormatOutcome ? new FinishedState(key, (FormatOutcome) report, plan) : null);
        return report;
    }
}
