/*
 * Schedules uploads of stored transport events. The transport has no endpoint here, so nothing is
 * ever sent: schedule only notes the contexts that have events waiting. It is its own provider
 * (get gives this instance).
 */
package unnamed;

import java.util.LinkedHashSet;

public final class UploadScheduler implements Provider {
    public final LinkedHashSet<String> waiting = new LinkedHashSet<>();

    public synchronized void schedule(TransportContext context, int attempt) {
        this.waiting.add(context.backendName);
    }

    @Override
    public Object get() {
        return this;
    }
}
