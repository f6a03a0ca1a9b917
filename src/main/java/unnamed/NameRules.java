/*
 * HFS+ names: stored decomposed (NFD), at most 255 UTF-16 units, no NUL. compare orders or matches
 * names the way the volume does: binary for HFSX (caseSensitive), case-folded for HFS+.
 */
package unnamed;

import java.text.Normalizer;

public final class NameRules {
    public static final NameRuleSet rules = new NameRuleSet();

    private NameRules() {
    }

    /** What is wrong with name for HFS+, or null when it can be stored. */
    public static String validateName(String name, boolean caseSensitive) {
        if (name.isEmpty()) {
            return "an empty name";
        }
        if (name.indexOf('\u0000') >= 0) {
            return "a name with a NUL character";
        }
        if (normalizeName(name).length() > 255) {
            return "a name longer than 255 UTF-16 units";
        }
        return null;
    }

    public static String normalizeName(String name) {
        return Normalizer.normalize(name, Normalizer.Form.NFD);
    }

    /** Catalog order of two stored names. */
    public static int compare(String a, String b, boolean caseSensitive) {
        if (caseSensitive) {
            return Integer.signum(a.compareTo(b));
        }
        int n = Math.min(a.length(), b.length());
        for (int i = 0; i < n; i++) {
            char x = fold(a.charAt(i));
            char y = fold(b.charAt(i));
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return Integer.compare(a.length(), b.length());
    }

    private static char fold(char c) {
        return Character.toLowerCase(Character.toUpperCase(c));
    }
}
