/*
 * Writes one message as JSON to a stream (Firebase's JSON data encoder context, as the upload
 * encoder uses it): each add writes a named field. Strings, numbers and booleans are written as
 * values, collections and arrays as arrays, maps as objects, other values as nested objects
 * through the encoder registered for their class (objectEncoders), a value encoder
 * (valueEncoders) or the fallback encoder; null values are left out.
 */
package unnamed;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Map;

public final class EncodingContext implements EncoderContext {
    public final JsonWriter writer;
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final ProtoEncoder fallback;
    private boolean open;

    public EncodingContext(OutputStream output, Map objectEncoders, Map valueEncoders, ProtoEncoder fallback) {
        this.writer = new JsonWriter(new OutputStreamWriter(output, StandardCharsets.UTF_8));
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallback = fallback;
    }

    @Override
    public EncoderContext add(FieldDescriptor field, Object value) throws IOException {
        if (value == null) {
            return this;
        }
        if (!this.open) {
            this.writer.beginObject();
            this.open = true;
        }
        this.writer.name(field.name);
        writeValue(value);
        return this;
    }

    private void writeValue(Object value) throws IOException {
        if (value == null) {
            this.writer.nullValue();
        } else if (value instanceof String) {
            this.writer.value((String) value);
        } else if (value instanceof Boolean) {
            this.writer.value((Boolean) value);
        } else if (value instanceof Number) {
            this.writer.value((Number) value);
        } else if (value instanceof Enum) {
            this.writer.value(((Enum) value).name());
        } else if (value instanceof Collection) {
            this.writer.beginArray();
            for (Object item : (Collection) value) {
                writeValue(item);
            }
            this.writer.endArray();
        } else if (value instanceof Object[]) {
            this.writer.beginArray();
            for (Object item : (Object[]) value) {
                writeValue(item);
            }
            this.writer.endArray();
        } else if (value instanceof Map) {
            this.writer.beginObject();
            for (Object entry : ((Map) value).entrySet()) {
                Map.Entry e = (Map.Entry) entry;
                this.writer.name(String.valueOf(e.getKey()));
                writeValue(e.getValue());
            }
            this.writer.endObject();
        } else {
            MessageEncoder encoder = (MessageEncoder) this.objectEncoders.get(value.getClass());
            if (encoder == null && this.valueEncoders != null) {
                encoder = (MessageEncoder) this.valueEncoders.get(value.getClass());
            }
            if (encoder == null) {
                encoder = this.fallback;
            }
            if (encoder == null) {
                throw new EncoderFailure("No encoder for " + value.getClass());
            }
            EncodingContext nested = new EncodingContext(this);
            encoder.encode(value, nested);
            nested.close();
        }
    }

    private EncodingContext(EncodingContext parent) {
        this.writer = parent.writer;
        this.objectEncoders = parent.objectEncoders;
        this.valueEncoders = parent.valueEncoders;
        this.fallback = parent.fallback;
    }

    /** Ends the message (an empty message is written as {}) and flushes a top-level one. */
    public void close() throws IOException {
        if (!this.open) {
            this.writer.beginObject();
            this.open = true;
        }
        this.writer.endObject();
        this.writer.flush();
    }
}
