/*
 * A clock of the event transport built by kind (Firebase transport's TimeModule clocks, as the
 * creation-context provider in ObjectWrapper.get passes them): kind 7 the uptime clock
 * (milliseconds since boot), any other kind (10: the event clock) wall time.
 */
package unnamed;

import android.os.SystemClock;

public final class CacheSizePolicy implements TimeSource {
    public final int kind;

    public CacheSizePolicy(int kind) {
        this.kind = kind;
    }

    @Override
    public long getTime() {
        return this.kind == 7 ? SystemClock.elapsedRealtime() : System.currentTimeMillis();
    }
}
