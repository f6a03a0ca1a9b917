/*
 * Restart block of ChecksumUtils.renderStatusText: runs it again with the same text, muted
 * flag and default mask and the saved changed flags (low bit forced on).
 */
package unnamed;

public final class StatusBlock implements or0 {
    public final int textRes;
    public final int changed;
    public final int defaultMask;
    public final boolean muted;

    public StatusBlock(int textRes, int changed, int defaultMask, boolean muted) {
        this.textRes = textRes;
        this.changed = changed;
        this.defaultMask = defaultMask;
        this.muted = muted;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        ChecksumUtils.renderStatusText(this.textRes, this.muted, (js0) composer, RecomposeScope.updateChangedFlags(this.changed | 1), this.defaultMask);
        return Unit.INSTANCE;
    }
}
