/*
 * Holds shared Charset constants that are resolved once when the class initialises.
 * Charset.forName throws for an unsupported name, so any failed lookup makes the class fail to
 * load.
 */
package unnamed;

import java.nio.charset.Charset;

public abstract class Charsets {
    public static final Charset UTF8 = Charset.forName("UTF-8");

    static {
        // Looked up but not kept in a field
        Charset.forName("UTF-16");
    }

    public static final Charset UTF16BE = Charset.forName("UTF-16BE");
    public static final Charset UTF16LE = Charset.forName("UTF-16LE");
    public static final Charset USASCII = Charset.forName("US-ASCII");
    public static final Charset ISO88591 = Charset.forName("ISO-8859-1");
    /** The letter names (G's map of nr): a UTF-8, d US-ASCII. */
    public static final Charset a = UTF8;
    public static final Charset UTF_8 = UTF8;
    public static final Charset d = USASCII;
}
