/*
 * The format job's ProgressReporter: each report publishes the running job's ConvertItem (drive,
 * stage, progress, plan) on the job's entry, which the screens observe.
 */
package unnamed;

public final class StageReporter extends ProgressReporter {
    public final FormatJob job;
    public final String deviceId;
    public final ConvertMode plan;

    /** kind is the lambda class's kind (10); this class has the one behaviour. */
    public StageReporter(FormatJob job, String deviceId, ConvertMode plan, int kind) {
        this.job = job;
        this.deviceId = deviceId;
        this.plan = plan;
    }

    @Override
    public final void report(ConvertStage stage, ByteProgress progress) {
        this.job.entry.setValue(new ConvertItem(this.deviceId, stage, progress, this.plan));
    }
}
