/*
 * Where the event transport keeps events until they are uploaded: an in-memory queue per
 * transport context, each holding at most MAX_EVENTS (the oldest are dropped first).
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class EventStorage {
    public static final int MAX_EVENTS = 1000;
    private final HashMap<String, ArrayDeque<EventRecord>> events = new HashMap<>();

    public synchronized void persist(TransportContext context, EventRecord record) {
        ArrayDeque<EventRecord> queue = this.events.computeIfAbsent(context.backendName, k -> new ArrayDeque<>());
        if (queue.size() >= MAX_EVENTS) {
            queue.removeFirst();
        }
        queue.addLast(record);
    }

    /** The events waiting for context's backend. */
    public synchronized List<EventRecord> pending(TransportContext context) {
        ArrayDeque<EventRecord> queue = this.events.get(context.backendName);
        return queue == null ? new ArrayList<>() : new ArrayList<>(queue);
    }

    public synchronized int count() {
        int total = 0;
        for (ArrayDeque<EventRecord> queue : this.events.values()) {
            total += queue.size();
        }
        return total;
    }
}
