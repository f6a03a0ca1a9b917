/*
 * One event of the transport: the transport's name, an optional product code, the payload, the
 * wall-clock and since-boot times it was logged at and its metadata (name -> value).
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class EventRecord {
    public final String transportName;
    public final Integer code;
    public final PayloadBytes payload;
    public final long eventTime;
    public final long elapsedTime;
    public final Map<String, String> metadata;

    public EventRecord(String transportName, Integer code, PayloadBytes payload, long eventTime, long elapsedTime, Map<String, String> metadata) {
        this.transportName = transportName;
        this.code = code;
        this.payload = payload;
        this.eventTime = eventTime;
        this.elapsedTime = elapsedTime;
        this.metadata = Collections.unmodifiableMap(new HashMap<>(metadata));
    }

    /** A builder holding this event's values, to add metadata to. */
    public EventBuilder newBuilder() {
        EventBuilder builder = new EventBuilder();
        builder.transportName = this.transportName;
        builder.code = this.code;
        builder.payload = this.payload;
        builder.eventTime = this.eventTime;
        builder.elapsedTime = this.elapsedTime;
        builder.metadata = new HashMap<>(this.metadata);
        return builder;
    }

    @Override
    public String toString() {
        return "EventInternal{transportName=" + this.transportName + ", code=" + this.code + ", encodedPayload=" + this.payload
                + ", eventMillis=" + this.eventTime + ", uptimeMillis=" + this.elapsedTime + ", autoMetadata=" + this.metadata + "}";
    }
}
