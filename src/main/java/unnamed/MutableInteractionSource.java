/*
 * Compose's MutableInteractionSource: components emit interactions (press,
 * focus, hover ...) into it and collectors registered with it receive each one as it comes.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public class MutableInteractionSource implements InteractionSource {
    private final CopyOnWriteArrayList<Object> collectors = new CopyOnWriteArrayList<>();

    /** Registers collector (a one-argument function) for the interactions emitted from now on. */
    public final void collect(Object collector) {
        this.collectors.add(collector);
    }

    public final void stopCollecting(Object collector) {
        this.collectors.remove(collector);
    }

    /** Hands interaction to every collector; true (nothing here can be refused). */
    public final boolean tryEmit(Object interaction) {
        for (Object collector : this.collectors) {
            FunctionCalls.call(collector, interaction);
        }
        return true;
    }
}
