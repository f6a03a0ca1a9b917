/*
 * Restart block of ComposeComponents.drawProgressRow: composes it again with the same arguments.
 */
package unnamed;

/**
 * Keeps every argument of one drawProgressRow call plus that call's changed flags, so the
 * composition can run the same call again with identical values.
 */
public final class ParamInvoker implements or0 {
    public final String primaryText;
    public final ActionCallback secondaryText;
    public final String progress;
    public final ActionCallback backgroundColor;
    public final boolean elevation;
    public final long progressColor;
    public final long shape;
    public final int changed;

    public ParamInvoker(String primaryText, ActionCallback secondaryText, String progress, ActionCallback backgroundColor,
            boolean elevation, long progressColor, long shape, int changed) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.progress = progress;
        this.backgroundColor = backgroundColor;
        this.elevation = elevation;
        this.progressColor = progressColor;
        this.shape = shape;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // The saved flags get bit 1 set and pass through updateChangedFlags before the rerun; the
        // force argument is not read.
        ComposeComponents.drawProgressRow(this.primaryText, this.secondaryText, this.progress, this.backgroundColor,
                this.elevation, this.progressColor, this.shape, (Composer) composer,
                RecomposeScope.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
