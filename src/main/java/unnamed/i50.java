/*
 * Restart block of ChecksumUtils.renderBackgroundOverlay (the horizontal divider): runs it again
 * with the modifier and thickness used, the colour and the saved changed flags (low bit on).
 */
package unnamed;

public final class i50 implements or0 {
    public final uf1 modifier;
    public final float thickness;
    public final long color;
    public final int changed;

    public i50(uf1 modifier, float thickness, long color, int changed) {
        this.modifier = modifier;
        this.thickness = thickness;
        this.color = color;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        ChecksumUtils.renderBackgroundOverlay(this.modifier, this.thickness, this.color, (js0) composer, RecomposeScope.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
