/*
 * The standard charsets (Kotlin's Charsets) under their letter names, as TextCharsets holds them:
 * a = UTF-8, b = UTF-16, c = UTF-16LE (NTFS names), d = US-ASCII (signatures and short names
 * written), e = ISO-8859-1 (signatures and short names read byte for byte).
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class nr {
    public static final Charset a = TextCharsets.UTF_8;
    public static final Charset b = StandardCharsets.UTF_16;
    public static final Charset c = TextCharsets.UTF16LE;
    public static final Charset d = TextCharsets.US_ASCII;
    public static final Charset e = StandardCharsets.ISO_8859_1;

    private nr() {
    }
}
