/*
 * Case folding for FAT and exFAT name comparisons: upperCase is Kotlin's uppercase() (the
 * invariant locale), so "Readme.txt" and "README.TXT" compare equal.
 */
package unnamed;

import java.util.Locale;

public final class UpCase {
    private UpCase() {
    }

    public static String upperCase(String name) {
        return name.toUpperCase(Locale.ROOT);
    }
}
