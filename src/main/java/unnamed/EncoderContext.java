/*
 * Where a message encoder writes a message's fields: add (also named a) writes one field's value.
 */
package unnamed;

import java.io.IOException;

public interface EncoderContext {
    EncoderContext add(FieldDescriptor field, Object value) throws IOException;

    default EncoderContext a(FieldDescriptor field, Object value) throws IOException {
        return add(field, value);
    }
}
