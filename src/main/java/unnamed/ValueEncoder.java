/*
 * Encodes one single value (a string or a boolean) of a field.
 */
package unnamed;

import java.io.IOException;

public interface ValueEncoder {
    ValueEncoder encodeString(String value) throws IOException;

    ValueEncoder encodeBoolean(boolean value) throws IOException;
}
