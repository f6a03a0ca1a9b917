/*
 * Composable restart body that redraws a StatusBadge with the captured text, style and compact
 * flag. The incoming Integer is only null-checked. The stored change flags go through
 * updateChangedFlags with bit 0 forced on, and defaults is passed unchanged.
 */
package unnamed;

public final class TextFieldDrawer implements Action2 {
    public final String text;
    public final BadgeTone color;
    public final boolean compact;
    public final int changed;
    public final int defaults;

    public TextFieldDrawer(String text, BadgeTone color, boolean compact, int changed, int defaults) {
        this.text = text;
        this.color = color;
        this.compact = compact;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        int flags = NumberUtils.updateChangedFlags(this.changed | 1);
        ComponentsKt.StatusBadge(this.text, this.color, this.compact, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
