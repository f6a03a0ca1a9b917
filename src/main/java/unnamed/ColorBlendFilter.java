/*
 * Holds an Android BlendModeColorFilter built once from a packed color and a blend mode code.
 * Equality and hashing use only the color and the mode, not the filter object.
 */
package unnamed;

import android.graphics.BlendModeColorFilter;

public final class ColorBlendFilter {
    public final int blendMode;

    public final long color;
    public final BlendModeColorFilter filter;

    public ColorBlendFilter(int blendMode, long color) {
        // Built eagerly in the constructor: the long color becomes an ARGB int and the int code
        // becomes a BlendMode through the two helpers.
        BlendModeColorFilter blendModeColorFilter =
                new BlendModeColorFilter(ComposeRuntimeUtils.colorToArgbInt(color), ComposeUtils.toBlendMode(blendMode));
        this.filter = blendModeColorFilter;
        this.color = color;
        this.blendMode = blendMode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ColorBlendFilter)) {
            return false;
        } else {
            ColorBlendFilter blend = (ColorBlendFilter)other;
            // Colors are compared with Bits.colorEquals, not ==; blendMode must match exactly.
            return Bits.colorEquals(color, blend.color) &&
                    blendMode == blend.blendMode;
        }
    }

    @Override
    public final int hashCode() {
        int hash = Bits.baseValue;
        int colorHash = Long.hashCode(color);
        int blendMode = this.blendMode;
        // 31 × Long.hashCode(color) + blendMode; for example, color hash 10 and mode 3 give 313.
        return 31 * colorHash + blendMode;
    }

    @Override
    public final String toString() {
        // Prints readable names for both values instead of the raw numbers.
        String colorString = Bits.colorToString(color);
        String blendModeString = BlendModeNames.nameOf(blendMode);
        return "BlendModeColorFilter(color=" + colorString + ", blendMode=" + blendModeString + ")";
    }
}
