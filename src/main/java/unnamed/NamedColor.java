/*
 * Colours known by name, each with its ARGB value.
 */
package unnamed;

public enum NamedColor {
    NAVY(0xFF000080);

    public final int argb;

    NamedColor(int argb) {
        this.argb = argb;
    }

    /** The colour as a packed sRGB Color long. */
    public long toColor() {
        return ColorCodec.fromArgb(this.argb);
    }
}
