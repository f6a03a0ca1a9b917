/*
 * Writes one value's fields into an encoder context (a protobuf or JSON writer).
 */
package unnamed;

import java.io.IOException;

public interface MessageEncoder {
    void encode(Object value, Object context) throws IOException;
}
