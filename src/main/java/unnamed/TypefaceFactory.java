/*
 * Builds a platform typeface for a family name (null for the default family), a weight and a
 * style (1 italic), through the host's font resolver lo0.platform().
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceFactory {
    private TypefaceFactory() {
    }

    public static Typeface create(String familyName, TypeWeight weight, int style) {
        return lo0.platform().resolve(familyName, weight.value, style == 1);
    }
}
