/*
 * Charsets under the name the APFS name hash uses: charset is UTF-8 (a name's stored length is
 * its UTF-8 byte count).
 */
package unnamed;

import java.nio.charset.Charset;

public abstract class CharsetHolder extends Charsets {
    public static final Charset charset = Charsets.UTF8;
}
