/*
 * The character sets BitLocker's metadata uses: US-ASCII for the "-FVE-FS-" signature and
 * UTF-16LE for passphrases.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Encodings {
    public static final Charset USASCII = StandardCharsets.US_ASCII;
    public static final Charset UTF16LE = StandardCharsets.UTF_16LE;

    private Encodings() {
    }
}
