/*
 * The form HFS+ stores names in: Unicode decomposed (NFD), at most 255 UTF-16 units.
 */
package unnamed;

import java.text.Normalizer;

public final class NormalizedName {
    private NormalizedName() {
    }

    public static String normalize(String name) {
        String decomposed = Normalizer.normalize(name, Normalizer.Form.NFD);
        return decomposed.length() > 255 ? decomposed.substring(0, 255) : decomposed;
    }
}
