package unnamed;

import java.text.Normalizer;
import java.util.Arrays;

public abstract class NtfsNameUtils {
    public static final HexRangeSet macOsUnstableChars;
    public static final HexRangeSet caseFoldChars;
    public static final NameRuleSet ignorableChars;

    public static String validateName(String name, boolean upcaseDirectory) {
        name.getClass();
        String normalizedName = NtfsNameUtils.normalizeName(name);
        if (name.length() == 0) {
            return "an empty name";
        }
        if (normalizedName.length() > 255) {
            return Strings.joinNumber(normalizedName.length(), "a name of ", " UTF-16 units (at most 255)");
        }
        for (char c : name.concat(normalizedName).toCharArray()) {
            if (c != '\u0000' && !macOsUnstableChars.contains(c)) continue;
            for (char c2 : name.concat(normalizedName).toCharArray()) {
                if (c2 != '\u0000' && !macOsUnstableChars.contains(c2)) continue;
                return String.format("a name with U+%04X, which macOS stores differently", Arrays.copyOf(new Object[]{Integer.valueOf(c2)}, 1));
            }
            Diagnostics.noSuchElement("Char sequence contains no character matching the predicate.");
            return null;
        }
        if (upcaseDirectory) {
            return null;
        }
        for (int i = 0; i < normalizedName.length(); ++i) {
            char c = normalizedName.charAt(i);
            if (!caseFoldChars.contains(c)) continue;
            for (int j = 0; j < normalizedName.length(); ++j) {
                c = normalizedName.charAt(j);
                if (!caseFoldChars.contains(c)) continue;
                return String.format("a name with U+%04X, whose case order is not proven against macOS", Arrays.copyOf(new Object[]{Integer.valueOf(c)}, 1));
            }
            Diagnostics.noSuchElement("Char sequence contains no character matching the predicate.");
            return null;
        }
        return null;
    }

    public static String normalizeName(String name) {
        name.getClass();
        StringBuilder stringBuilder = new StringBuilder(name.length() + name.length() / 2);
        StringBuilder tempBuilder = new StringBuilder();
        for (int i = 0; i < name.length(); ++i) {
            char c = name.charAt(i);
            if (c == ':') {
                c = '/';
            }
            if ((c >= '\u2000' && c < '\u3000') || (c >= '\uf900' && c < '\ufb00')) {
                if (tempBuilder.length() > 0) {
                    stringBuilder.append(Normalizer.normalize(tempBuilder, Normalizer.Form.NFD));
                }
                tempBuilder = new StringBuilder();
                stringBuilder.append(c);
                continue;
            }
            tempBuilder.append(c);
        }
        if (tempBuilder.length() > 0) {
            stringBuilder.append(Normalizer.normalize(tempBuilder, Normalizer.Form.NFD));
        }
        return stringBuilder.toString();
    }

    /** compareNames under the name the key comparators use. */
    public static int compare(String name1, String name2, boolean caseSensitive) {
        return compareNames(name1, name2, caseSensitive);
    }

    public static int compareNames(String name1, String name2, boolean caseSensitive) {
        name1.getClass();
        if (caseSensitive) {
            for (int i = 0, minLength = Math.min(name1.length(), name2.length()); i < minLength; i++) {
                if (name1.charAt(i) != name2.charAt(i)) {
                    return Objects2.compare(name1.charAt(i), name2.charAt(i));
                }
            }
            return Objects2.compare(name1.length(), name2.length());
        }
        int p2 = 0, p1 = 0;
        while (true) {
            char a = '\u0000', b = '\u0000';
            for (; p1 < name1.length() && a == '\u0000'; p1++) {
                a = name1.charAt(p1);
                a = a == '\u0000' ? '\uffff' : (NtfsNameUtils.ignorableChars.backing.containsKey(Character.valueOf(a)) ? '\u0000' : Character.toLowerCase(a));
            }
            for (; p2 < name2.length() && b == '\u0000'; p2++) {
                b = name2.charAt(p2);
                b = b == '\u0000' ? '\uffff' : (NtfsNameUtils.ignorableChars.backing.containsKey(Character.valueOf(b)) ? '\u0000' : Character.toLowerCase(b));
            }
            if (a != b) {
                return Objects2.compare(a, b);
            }
            if (a == '\u0000') return 0;
        }
    }

    static {
        caseFoldChars = new HexRangeSet("01A6 01F6-01F7 021C-024F 0280 0289 028C 0370-0377 037F 03CF 03D7-03E1 03F2-03FF 048A-048F 04C0 04C3-04C6 04C9-04CA 04CD-04CF 04D4-04D5 04D8-04D9 04DB 04E0-04E1 04E8-04E9 04EB 04F6-04F7 04FA-052F 10A0-10FF 13A0-13FF 1C80-1CBF 1E9E 1EFA-1EFF 2126 212A-212B 2132 214E 2183-2184 24B6-24E9 2C00-2CFF 2D00-2D2F A640-A69F A720-A7FF AB53 AB70-ABBF", 1);
        NameRuleSet rules = new NameRuleSet();
        CollectionUtils.addAll(rules, new CharRange((char) 8204, (char) 8207));
        CollectionUtils.addAll(rules, new CharRange((char) 8234, (char) 8238));
        CollectionUtils.addAll(rules, new CharRange((char) 8298, (char) 8303));
        rules.add(Character.valueOf((char) 65279));
        BackingMap backing = rules.backing;
        backing.freeze();
        ignorableChars = backing.size <= 0 ? NameRuleSet.EMPTY : rules;
        macOsUnstableChars = new HexRangeSet("1B06 1B08 1B0A 1B0C 1B0E 1B12 1B3B 1B3D 1B40-1B41 1B43 2400 D834 D87E FFFE-FFFF", 1);
    }
}
