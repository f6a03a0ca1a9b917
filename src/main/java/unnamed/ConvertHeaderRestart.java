/* Restart block of ConvertUi.showConvertHeader: composes it again with the same arguments. */
package unnamed;

/**
 * Holds the job, the icon colour and the changed flags; invoke hands the first two, with the
 * composer it is given, back to ConvertUi.showConvertHeader, ORing 1 into the flags before
 * RecomposeScope.updateChangedFlags, and does not read its second argument.
 */
public final class ConvertHeaderRestart implements or0 {
    public final ConvertOutcome job;
    public final long iconColor;
    public final int changed;

    public ConvertHeaderRestart(ConvertOutcome job, long iconColor, int changed) {
        this.job = job;
        this.iconColor = iconColor;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        ConvertUi.showConvertHeader(this.job, this.iconColor, (js0) composer,
                RecomposeScope.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
