/*
 * Encodes exactly one value for the current field through the wrapped writer, and a second encode
 * call of any kind throws EncodingException. Booleans go out as the integers 1 and 0, and
 * skipDefaults is passed to the writer unchanged.
 */
package unnamed;

import java.io.IOException;

public final class ValueEncoderContext implements ValueEncoder {
    /**
     * Must be set before encoding, because it is passed to the writer as the field.
     */
    public FieldDescriptor currentField;
    public final ValueWriter valueWriter;
    public boolean valueEncoded = false;
    public boolean skipDefaults = false;

    public ValueEncoderContext(ValueWriter valueWriter) {
        this.valueWriter = valueWriter;
    }

    @Override
    public final ValueEncoder encodeString(String value) throws IOException {
        if (this.valueEncoded) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.valueEncoded = true;
        this.valueWriter.writeString(this.currentField, value, this.skipDefaults);
        return this;
    }

    @Override
    public final ValueEncoder encodeBoolean(boolean value) throws IOException {
        if (this.valueEncoded) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.valueEncoded = true;
        this.valueWriter.writeInt(this.currentField, value ? 1 : 0, this.skipDefaults);
        return this;
    }
}
