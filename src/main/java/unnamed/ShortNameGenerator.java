/*
 * Builds FAT 8.3 short names. The allowed set combines letters, digits and sixteen symbols.
 * generateShortName strips leading dots and splits off the extension. It drops dots from the base
 * and spaces everywhere, upper-cases, and replaces other characters with underscores. It returns
 * the plain name when nothing was lost and it fits; otherwise it tries ~n suffixes until inUse
 * lacks the name. toDirEntryName produces the space-padded 11-byte field that both paths check
 * against inUse.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public abstract class ShortNameGenerator {
    // msdos 8.3 basic set.
    public static final Set validShortNameChars;

    static {
        CharRange letters = new CharRange('A', 'Z');
        CharRange digits = new CharRange('0', '9');
        ArrayList alphanumerics;
        // Either branch fills alphanumerics from letters and then digits.
        if ((Object) letters instanceof Collection) {
            alphanumerics = at.T0((Collection) (Object) letters, digits);
        } else {
            alphanumerics = new ArrayList<>();
            CollectionHelpers.addAll(alphanumerics, letters);
            CollectionHelpers.addAll(alphanumerics, digits);
        }
        ArrayList symbols = new ArrayList<>(16);
        // Adds one Character per symbol; the bound 16 matches the string's length.
        for (int i = 0; i < 16; i++) {
            symbols.add(Character.valueOf("$%'-_@~`!(){}^#&".charAt(i)));
        }
        validShortNameChars = at.h1(at.T0(alphanumerics, symbols));
    }

    /**
     * Produces an 8.3 short name (`NAME.EXT`, or `NAME~n.EXT`) for [original] whose 11-byte form is
     * not in [inUse]. Characters not allowed in a short name are replaced with `_`.
     */
    public static byte[] generateShortName(String original, HashSet inUse) {
        // Strip leading full stops
        String dotBase;
        {
            char[] leadingChars = new char[]{'.'};
            CharSequence stripped;
            int startIndex = 0;
            int length = original.length();

            // Advances past every leading '.', so ".profile" becomes "profile" and "..." becomes
            // an empty string.
            while (true) {
                if (startIndex >= length) {
                    stripped = "";
                    break;
                }
                char ch = original.charAt(startIndex);
                int matchIndex = 0;

                while (true) {
                    if (matchIndex >= leadingChars.length) {
                        matchIndex = -1;
                        break;
                    }
                    if (ch == leadingChars[matchIndex]) {
                        break;
                    }
                    matchIndex++;
                }

                if (matchIndex < 0) {
                    stripped = original.subSequence(startIndex, original.length());
                    break;
                }

                ++startIndex;
            }

            dotBase = stripped.toString();
        }

        // Split base and extension
        int lastDot = ah2.k0(dotBase);
        // With no split index (negative), the whole name is the base and the extension is empty;
        // the character at the index goes to neither part.
        String baseName = lastDot >= 0 ? dotBase.substring(0, lastDot) : dotBase;
        String extension = lastDot >= 0 ? dotBase.substring(lastDot + 1) : "";

        StringBuilder sb = new StringBuilder();
        int i = 0;
        int length = baseName.length();

        // Removes any dots left in the base, such as the inner one in "a.b.txt".
        while (i < length) {
            char ch = baseName.charAt(i);
            if (ch != '.') {
                sb.append(ch);
            }
            ++i;
        }
        String rawBase = sb.toString();

        // Filter bad chars
        boolean substitutedBase = false;
        {
            ArrayList<Character> chars = new ArrayList<>();
            int index = 0;
            int baseLength = rawBase.length();

            while (index < baseLength) {
                char ch = rawBase.charAt(index);
                Character mapped;
                // Spaces are dropped without setting the substitution flag; the cleanName check
                // below catches them instead.
                if (ch == ' ') {
                    mapped = null;
                } else if (validShortNameChars.contains(Character.toUpperCase(ch))) {
                    mapped = Character.toUpperCase(ch);
                } else {
                    mapped = '_';
                    substitutedBase = true;
                }

                if (mapped != null) {
                    chars.add(mapped);
                }

                ++index;
            }

            rawBase = at.N0(chars, "", null, null, null, 62);
        }

        // Filter bad chars
        boolean substitutedExt = false;
        String ext;
        {
            ArrayList<Character> list = new ArrayList<>();
            int index = 0;
            int extLength = extension.length();

            while (index < extLength) {
                char ch = extension.charAt(index);
                Character mapped;
                if (ch == ' ') {
                    mapped = null;
                } else if (validShortNameChars.contains(Character.toUpperCase(ch))) {
                    mapped = Character.toUpperCase(ch);
                } else {
                    mapped = '_';
                    substitutedExt = true;
                }

                if (mapped != null) {
                    list.add(mapped);
                }

                index++;
            }

            ext = at.N0(list, "", null, null, null, 62);
        }

        // No leading full stops, no full stops or spaces in the base, no spaces in the extension
        boolean cleanName = false;
        // Only names that lost no leading dots, dots or spaces qualify; a change of case alone
        // keeps the name clean. "readme.txt" qualifies as README with extension TXT.
        if (original.equals(dotBase)) {
            boolean baseClean = true;
            for (int index = 0; index < baseName.length(); index++) {
                char ch = baseName.charAt(index);
                if (ch == '.' || ch == ' ') {
                    baseClean = false;
                    break;
                }
            }
            if (baseClean && !ah2.b0(extension, ' ')) {
                cleanName = true;
            }
        }

        // lossless & lengths within FAT8.3 range?
        boolean fits83 = !substitutedBase && !substitutedExt && cleanName;
        // The base must have 1 to 8 characters and the extension at most 3. "longfilename.txt" has
        // a 12-character base, so it goes to the suffix search.
        if (rawBase.length() < 1 || rawBase.length() >= 9 || ext.length() > 3) {
            fits83 = false;
        }

        // A name made only of spaces or dots leaves an empty base, which becomes "_"; such names
        // already failed the length check, so they get names like "_~1".
        if (rawBase.length() == 0) {
            rawBase = "_";
        }

        // single 8.3 not overlapping
        if (fits83) {
            // Even a fitting name falls through to the suffix search if its 11-byte form is
            // already taken.
            byte[] name11 = toDirEntryName(rawBase, ext);

            // inUse must hold names in this same decoded 11-character form, or clashes go
            // undetected.
            String entryName = new String(name11, 0, 11, nr.e);
            if (!inUse.contains(entryName)) {
                return name11;
            }
        }

        // ~n suffix search.

        for (int n = 1; n < 1_000_000; n++) {
            String suffix = "~" + n;
            String candidateBase = ah2.t0(rawBase, 8 - suffix.length()).concat(suffix);
            byte[] name11 = toDirEntryName(candidateBase, ah2.t0(ext, 3));
            String entryName = new String(name11, 0, 11, nr.e);
            if (!inUse.contains(entryName)) {
                return name11;
            }
        }

        // After 999,999 taken suffixes this IOException is thrown, although the method declares no
        // checked exception.
        throw sneakyThrow(new IOException("no free 8.3 alias for ".concat(original)));
    }

    /** Writes [base] (space-padded to 8) and [ext] (space-padded to 3) as the 11-byte name field. */
    public static byte[] toDirEntryName(String baseName, String ext) {
        // Pre-filled with spaces (32), so shorter bases and extensions stay space-padded.
        byte[] dst = new byte[11];

        for (int i = 0; i < dst.length; i++) {
            dst[i] = (byte) 32;
        }

        Charset charset = nr.d;
        String base = ah2.t0(baseName, 8);
        byte[] baseBytes = base.getBytes(charset);
        qf.J0(0, 0, 12, baseBytes, dst);
        byte[] extBytes = ah2.t0(ext, 3)
                .getBytes(charset);
        qf.J0(8, 0, 12, extBytes, dst);
        return dst;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and T is inferred as unchecked at the call, so a checked
        // exception escapes with no throws clause. The RuntimeException return type only lets
        // callers write throw.
        throw (T) thrown;
    }
}
