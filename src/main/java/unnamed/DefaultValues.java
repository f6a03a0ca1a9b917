/*
 * Holds ColorCodec's default color as a static constant.
 */
package unnamed;

public abstract class DefaultValues {
    /** DefaultShadowColor: opaque black as a packed sRGB Color (ARGB << 32) (U). */
    public static final long shadowColor = 0xFF000000L << 32;

    public static final long defaultValue;

    static {
        int initMarker = ColorCodec.initMarker;
        defaultValue = ColorCodec.defaultColor;
    }
}
