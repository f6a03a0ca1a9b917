/*
 * Converts a font size between sp and dp for one font scale (AndroidX's FontScaleConverter
 * interface): the table converter (FontScaleConverter) and a linear one implement it.
 */
package unnamed;

public interface SpDpConverter {
    float convertSpToDp(float sp);

    float convertDpToSp(float dp);
}
