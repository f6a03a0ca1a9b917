/*
 * Holds ColorCodec's default color as a static constant.
 */
package unnamed;

public abstract class DefaultValues {
    public static final long defaultValue;

    static {
        int initMarker = ColorCodec.initMarker;
        defaultValue = ColorCodec.defaultColor;
    }
}
