/*
 * Converts font sizes between sp and dp using two parallel lookup tables, so index k of
 * fromSpValues pairs with index k of toDpValues. Both directions use the same tables with their
 * roles swapped, each going through VolumeHelper.interpolate. Equality, hashing and the text form
 * all go by array content.
 */
package unnamed;

import java.util.Arrays;

public final class FontScaleConverter implements SpDpConverter {
    public final float[] fromSpValues;
    public final float[] toDpValues;

    /**
     * Both arrays must have the same nonzero length, otherwise construction fails. The arrays are
     * stored as given, not copied, so a caller that later edits them changes this converter's
     * mapping.
     */
    public FontScaleConverter(float[] fromSpValues, float[] toDpValues) {
        if (fromSpValues.length != toDpValues.length || fromSpValues.length == 0) {
            Preconditions.fail("Array lengths must match and be nonzero");
            throw null;
        }
        this.fromSpValues = fromSpValues;
        this.toDpValues = toDpValues;
    }

    @Override
    public final float convertDpToSp(float dp) {
        // The tables are passed in reverse order compared with convertSpToDp, so a dp input is
        // measured against toDpValues and the result is taken from fromSpValues.
        return VolumeHelper.interpolate(dp, this.toDpValues, this.fromSpValues);
    }

    @Override
    public final float convertSpToDp(float sp) {
        return VolumeHelper.interpolate(sp, this.fromSpValues, this.toDpValues);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || !(other instanceof FontScaleConverter)) {
            return false;
        }
        FontScaleConverter converter = (FontScaleConverter) other;
        float[] fArr = converter.fromSpValues;

        // Both arrays must match element by element; a difference in fromSpValues decides the
        // result without looking at toDpValues.
        if (Arrays.equals(this.fromSpValues, fArr)) {
            return Arrays.equals(toDpValues, converter.toDpValues);
        }
        return false;
    }

    public final int hashCode() {
        // Weighting fromSpValues by 31 keeps two converters whose tables are swapped from usually
        // hashing alike.
        return Arrays.hashCode(this.toDpValues) + (Arrays.hashCode(this.fromSpValues) * 31);
    }

    public final String toString() {
        String fromSpValuesString = Arrays.toString(this.fromSpValues);
        fromSpValuesString.getClass();
        String toDpValuesString = Arrays.toString(this.toDpValues);
        toDpValuesString.getClass();
        return "FontScaleConverter{fromSpValues=" + fromSpValuesString + ", toDpValues=" + toDpValuesString + "}";
    }
}
