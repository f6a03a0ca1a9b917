/*
 * Charset constants under the name some files use (Kotlin's Charsets): the same objects as
 * Charsets.
 */
package unnamed;

import java.nio.charset.Charset;

public final class TextEncodings {
    public static final Charset UTF8 = Charsets.UTF8;
    public static final Charset UTF16LE = Charsets.UTF16LE;
    public static final Charset USASCII = Charsets.USASCII;
    /** Boot-sector name fields (OEM name, file system type) are plain ASCII. */
    public static final Charset BOOT_SECTOR = Charsets.USASCII;

    private TextEncodings() {
    }
}
