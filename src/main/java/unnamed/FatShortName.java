/*
 * Builds the 11-byte FAT short-name field from a volume label. The label is upper-cased with
 * Locale.ROOT and passed through ah2.t0 with limit 11, and each character is copied as one byte
 * into an array padded with spaces.
 */
package unnamed;

import java.util.Locale;
import java.util.Set;

public abstract class FatShortName {
    public static final Set illegalNameChars = qf.b1(new Character[]{'\"', '*', '+', ',', '.', '/', ':', ';', '<', '=', '>', '?', '[', '\\', ']', '|'});

    public static byte[] shortName(String label) {
        String name = label;
        // Null and empty labels both become "NO NAME    ", which is exactly 11 characters.
        if (label == null || label.length() <= 0) {
            name = null;
        }
        if (name == null) {
            name = "NO NAME    ";
        }
        byte[] bytes = new byte[11];
        int i = 0;
        int i2 = 0;
        while (i2 < 11) {
            bytes[i2] = 32;
            i2++;
        }
        String upper = name.toUpperCase(Locale.ROOT);
        String truncated = ah2.t0(upper, 11);
        int i3 = 0;
        // For label "a.b" this writes A, _ and B and leaves eight trailing spaces.
        while (i < truncated.length()) {
            char charAt = truncated.charAt(i);
            // characters outside printable ASCII or not allowed in FAT names become '_'
            bytes[i3] = (charAt < ' ' || charAt >= 127 || illegalNameChars.contains(Character.valueOf(charAt))) ? (byte) 95 : (byte) charAt;
            i++;
            i3++;
        }
        return bytes;
    }
}
