/*
 * Describes a stylus hover icon setting (create and update are not in this build).
 * Equality and hashing rest on touchBoundsExpansion alone, since
 * both sides read the icon from the same static field.
 */
package unnamed;

public final class StylusHoverIconElement extends yf1 {
    public final DrawPadding touchBoundsExpansion;

    public StylusHoverIconElement(DrawPadding hoverIcon) {
        this.touchBoundsExpansion = hoverIcon;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StylusHoverIconElement)) {
            return false;
        }
        StylusHoverIconElement other = (StylusHoverIconElement) obj;
        y7 icon = DriveFormatHelper.bufferPool;
        return icon.equals(icon) && Objects2.equal(this.touchBoundsExpansion, other.touchBoundsExpansion);
    }

    @Override
    public final int hashCode() {
        // A null touchBoundsExpansion adds 0 to the fixed base from mixHash.
        int base = Formatter2.mixHash(1022 * 31, 31, false);
        DrawPadding hoverIcon = this.touchBoundsExpansion;
        return base + (hoverIcon != null ? hoverIcon.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "StylusHoverIconModifierElement(icon=" + DriveFormatHelper.bufferPool
                + ", overrideDescendants=false, touchBoundsExpansion=" + this.touchBoundsExpansion + ")";
    }
}
