/*
 * Value object with a glow colour and a draw padding, both fixed by the no-argument constructor,
 * whose equality, hash and text form are built from those two fields.
 */
package unnamed;

public final class OverscrollConfiguration {
    public final long glowColor;
    public final DrawPadding drawPadding;

    public OverscrollConfiguration() {
        long glowColor = ComposeRuntimeUtils.shiftLeft32(4284900966L);
        DrawPadding drawPadding = ByteReader.ofPadding(3);
        this.glowColor = glowColor;
        this.drawPadding = drawPadding;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        Class<?> cls = obj != null ? obj.getClass() : null;
        // Compares exact runtime classes, so null or any other type gives false.
        if (!OverscrollConfiguration.class.equals(cls)) {
            return false;
        }
        OverscrollConfiguration overscrollConfiguration = (OverscrollConfiguration) obj;
        return Bits.colorsEqual(this.glowColor, overscrollConfiguration.glowColor) && Objects2.equal(this.drawPadding, overscrollConfiguration.drawPadding);
    }

    @Override
    public final int hashCode() {
        int stability = Bits.stability;
        // Hash is the padding's hash plus 31 times the colour's hash, using the same two fields as
        // equals.
        return this.drawPadding.hashCode() + Long.hashCode(this.glowColor) * 31;
    }

    @Override
    public final String toString() {
        return "OverscrollConfiguration(glowColor=" + Bits.colorToString(this.glowColor) + ", drawPadding=" + this.drawPadding + ')';
    }
}
