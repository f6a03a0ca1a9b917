/*
 * Writes a field's value to the encoded output; skipDefaults leaves out default values
 * (empty strings, zero).
 */
package unnamed;

import java.io.IOException;

public interface ValueWriter {
    void writeString(FieldDescriptor field, String value, boolean skipDefaults) throws IOException;

    void writeInt(FieldDescriptor field, int value, boolean skipDefaults) throws IOException;
}
