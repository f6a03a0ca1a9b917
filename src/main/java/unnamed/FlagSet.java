/*
 * Keeps a thread-safe bit mask of flags that can be tested and added. FlagSet itself offers no way
 * to clear a flag.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class FlagSet implements FlagContainer {
    public final AtomicFlags flags;

    public FlagSet() {
        this.flags = new AtomicFlags(0);
    }

    public final boolean hasFlag(int flag) {
        int current = this.flags.get();
        return (current & flag) != 0;
    }

    public final void setFlag(int flag) {
        int current;
        AtomicInteger atomicInteger;
        do {
            atomicInteger = this.flags;
            current = atomicInteger.get();
            // Returns as soon as any bit of flag is already present. Otherwise it retries
            // compareAndSet until flag is ORed in without losing another thread's update.
            if ((current & flag) == 0) continue;
            return;
        } while (!atomicInteger.compareAndSet(current, current | flag));
    }
}
