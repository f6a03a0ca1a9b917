/*
 * The charsets the file-system code encodes names and magic strings with (Kotlin's Charsets), under
 * each caller's field name.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class TextCharsets {
    public static final Charset USASCII = StandardCharsets.US_ASCII;
    public static final Charset US_ASCII = StandardCharsets.US_ASCII;
    public static final Charset UTF8 = StandardCharsets.UTF_8;
    public static final Charset UTF_8 = StandardCharsets.UTF_8;
    public static final Charset UTF16LE = StandardCharsets.UTF_16LE;
}
