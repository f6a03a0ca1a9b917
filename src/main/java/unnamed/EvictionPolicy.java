/*
 * A clock of the event transport built by kind (kind 7: the uptime clock, milliseconds since boot).
 */
package unnamed;

import android.os.SystemClock;

public final class EvictionPolicy implements TimeSource {
    public final int kind;

    public EvictionPolicy(int kind) {
        this.kind = kind;
    }

    @Override
    public long getTime() {
        return SystemClock.elapsedRealtime();
    }
}
