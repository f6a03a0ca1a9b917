/* Restart block of ComponentsKt.ColoredIconBox: composes it again with the same arguments. */
package unnamed;

/**
 * Captures one ColoredIconBox call: the icon and its colour, the box size, background and border
 * colours, corner radius and the changed flags, so the box can be recomposed on its own.
 */
public final class un implements or0 {
    public final ky0 icon;
    public final long iconColor;
    public final float size;
    public final long backgroundColor;
    public final long borderColor;
    public final float cornerRadius;
    public final int changed;

    public un(ky0 icon, long iconColor, float size, long backgroundColor, long borderColor, float cornerRadius, int changed) {
        this.icon = icon;
        this.iconColor = iconColor;
        this.size = size;
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        this.cornerRadius = cornerRadius;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Reruns ColoredIconBox in the given composer with the stored arguments; this call takes
        // no defaults word, only the changed flags with their low bit set through
        // updateChangedFlags(changed | 1).
        ComponentsKt.ColoredIconBox(this.icon, this.iconColor, this.size, this.backgroundColor, this.borderColor, this.cornerRadius, (js0) composer, RecomposeScope.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
