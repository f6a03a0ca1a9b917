/*
 * An event as stored: its row id in the events table, the transport context it belongs to and
 * the event itself (source).
 */
package unnamed;

public final class EventRow {
    public final long eventId;
    public final TransportContext context;
    public final EventRecord source;

    public EventRow(long eventId, TransportContext context, EventRecord source) {
        this.eventId = eventId;
        this.context = context;
        this.source = source;
    }

    @Override
    public String toString() {
        return "PersistedEvent{id=" + this.eventId + ", transportContext=" + this.context + ", event=" + this.source + "}";
    }
}
