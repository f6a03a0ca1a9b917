/*
 * Builds an EventRecord: transport name, code, payload, times and metadata; add puts one
 * metadata entry.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Callers set the fields directly, and add creates the metadata map the first time it is used.
 * build then checks the three required values: code may stay null, and both times stay 0 unless
 * set. The builder is not reset, so it can build again.
 */
public final class EventBuilder {
    public String transportName;
    public Integer code;
    public PayloadBytes payload;
    public long eventTime;
    public long elapsedTime;
    public Map metadata;

    public EventBuilder add(String name, String value) {
        if (this.metadata == null) {
            this.metadata = new HashMap();
        }
        this.metadata.put(name, value);
        return this;
    }

    public EventRecord build() {
        // Each missing value appends its reported name. With payload and metadata unset, the
        // message ends "Missing required properties: encodedPayload autoMetadata".
        String missing = "";
        if (this.transportName == null) {
            missing = missing.concat(" transportName");
        }
        if (this.payload == null) {
            missing = missing.concat(" encodedPayload");
        }
        if (this.metadata == null) {
            missing = missing.concat(" autoMetadata");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new EventRecord(this.transportName, this.code, this.payload, this.eventTime, this.elapsedTime, this.metadata);
    }
}
