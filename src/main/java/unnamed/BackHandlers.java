/*
 * The back handlers of a back-callback holder (OnBackPressedDispatcher's callback collection): an
 * insertion-ordered set of the registered handlers (add reports whether the handler was new) and
 * the queue they are dispatched in, newest first (handlers). update() brings the queue in line
 * with the set after a change: handlers removed from the set leave the queue, and top is the
 * handler a back press goes to first (null when there is none).
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.LinkedHashSet;

public class BackHandlers {
    public final LinkedHashSet<Object> registered = new LinkedHashSet<>();
    public final ArrayDeque<Object> handlers = new ArrayDeque<>();
    public Object top;

    public BackHandlers() {
    }

    public boolean add(Object handler) {
        return this.registered.add(handler);
    }

    public void update() {
        for (Iterator<Object> it = this.handlers.iterator(); it.hasNext(); ) {
            if (!this.registered.contains(it.next())) {
                it.remove();
            }
        }
        this.top = this.handlers.peekFirst();
    }
}
