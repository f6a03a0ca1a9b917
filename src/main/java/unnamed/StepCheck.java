/*
 * One step check of a conversion summary (a CheckLine): its kind, its result (null when not
 * reported) and whether the drive declined the flush.
 */
package unnamed;

public final class StepCheck extends CheckLine {
    public StepCheck(CheckKind kind, Boolean passed, boolean flushDeclined) {
        super(kind, passed, flushDeclined);
    }
}
