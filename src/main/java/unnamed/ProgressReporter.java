/*
 * Where a format job reports the stage it is entering and, for long stages, its byte progress.
 */
package unnamed;

public abstract class ProgressReporter {
    public abstract void report(ConvertStage stage, ByteProgress progress);
}
