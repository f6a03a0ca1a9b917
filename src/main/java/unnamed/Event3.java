/*
 * An event value holding a payload, always with DEFAULT priority and no code.
 */
package unnamed;

public final class Event3 {
    public final EventPayload payload;
    public Event3(EventPayload payload) {
        this.payload = payload;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Event3) {
            Event3 that = (Event3) o;
            // The priority test compares DEFAULT with itself and is always true, so two events are
            // equal exactly when their payloads are equal. A null payload throws
            // NullPointerException.
            return this.payload.equals(that.payload) && EventPriority.DEFAULT.equals(EventPriority.DEFAULT);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds a constant seed, the payload hash and the DEFAULT hash together with multiplier
        // 1000003, so equal payloads give equal hashes.
        return (((1000003) * 1000003)
                ^ payload.hashCode()) * 1000003
                ^ EventPriority.DEFAULT.hashCode();
    }

    @Override
    public String toString() {
        return "Event{"
                + "code=" + "null" + ", "
                + "payload=" + payload + ", "
                + "priority=" + EventPriority.DEFAULT
                + "}";
    }
}
