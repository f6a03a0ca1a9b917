/*
 * Where a format job reports the stage it is entering and, for long stages, its byte progress;
 * also a two-argument function (stage, progress).
 */
package unnamed;

public abstract class ProgressReporter implements Action2 {
    public abstract void report(ConvertStage stage, ByteProgress progress);

    /** As a two-argument function (stage, progress), the form byte-progress forwarders call. */
    @Override
    public Object invoke(Object stage, Object progress) {
        report((ConvertStage) stage, (ByteProgress) progress);
        return Unit.INSTANCE;
    }
}
