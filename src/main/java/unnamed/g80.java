/*
 * Restart block of ResultUtils.DriveInfoRow under its letter name: runs it again with the same
 * label, value, highlight and default mask and the saved changed flags (low bit forced on).
 */
package unnamed;

public final class g80 implements or0 {
    public final int label;
    public final int changed;
    public final int defaultMask;
    public final String value;
    public final boolean highlight;

    public g80(int label, int changed, int defaultMask, String value, boolean highlight) {
        this.label = label;
        this.changed = changed;
        this.defaultMask = defaultMask;
        this.value = value;
        this.highlight = highlight;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        ResultUtils.DriveInfoRow(this.label, this.value, this.highlight, (js0) composer,
                RecomposeScope.updateChangedFlags(this.changed | 1), this.defaultMask);
        return Unit.INSTANCE;
    }
}
