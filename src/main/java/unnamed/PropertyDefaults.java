/*
 * Defaults of graphics-layer properties: defaultOrigin is TransformOrigin.Center (0.5, 0.5 packed
 * as two floats, x in the high 32 bits), stability the class's compose stability marker (0).
 */
package unnamed;

public final class PropertyDefaults {
    public static final int stability = 0;
    public static final long defaultOrigin = ((long) Float.floatToRawIntBits(0.5f) << 32)
            | (Float.floatToRawIntBits(0.5f) & 0xffffffffL);

    private PropertyDefaults() {
    }
}
