/*
 * The HFS+ preset format's byte progress: each (done, total) from the writer is reported to the
 * job as FORMAT-stage progress. kind is the lambda class's marker.
 */
package unnamed;

public final class ProgressLambda implements BytesCallback {
    public final int kind;
    public final ProgressReporter progress;

    public ProgressLambda(int kind, ProgressReporter progress) {
        this.kind = kind;
        this.progress = progress;
    }

    @Override
    public final Object invoke(Object done, Object total) {
        this.progress.report(ConvertStage.FORMAT, new ByteProgress(((Number) done).longValue(), ((Number) total).longValue()));
        return Unit.INSTANCE;
    }
}
