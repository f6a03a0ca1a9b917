/*
 * The charset FAT short names are read and written in: ISO-8859-1, which maps each of the 11 name
 * bytes to one char and back unchanged (the generator only produces ASCII).
 */
package unnamed;

import java.nio.charset.Charset;

public final class NameCharsets {
    public static final Charset SHORT_NAME = Charsets.ISO88591;

    private NameCharsets() {
    }
}
