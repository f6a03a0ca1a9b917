/*
 * Turns a font family, weight and slant into a typeface (Compose's FontFamily.Resolver) under its
 * letter name: the value of the font-family-resolver local rw.k. platform() is the host's
 * resolver over the platform's fonts: the family may be a Typeface or a system family name
 * ("serif", "monospace" ...); anything else, or none, means the default family.
 */
package unnamed;

import android.graphics.Typeface;

public interface lo0 {
    Typeface resolve(Object fontFamily, int weight, boolean italic);

    static lo0 platform() {
        return (fontFamily, weight, italic) -> {
            Typeface base;
            if (fontFamily instanceof Typeface) {
                base = (Typeface) fontFamily;
            } else if (fontFamily instanceof String) {
                base = Typeface.create((String) fontFamily, Typeface.NORMAL);
            } else {
                base = Typeface.DEFAULT;
            }
            // Weights are clamped to the platform's 1..1000 range.
            return Typeface.create(base, Math.max(1, Math.min(1000, weight)), italic);
        };
    }
}
