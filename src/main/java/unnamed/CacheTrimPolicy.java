/*
 * The transport's monotonic clock as the creation-context provider in ObjectWrapper.get passes it
 * (kind 7: the uptime clock, milliseconds since boot; other kinds wall time).
 */
package unnamed;

import android.os.SystemClock;

public final class CacheTrimPolicy implements TimeSource {
    public final int kind;

    public CacheTrimPolicy(int kind) {
        this.kind = kind;
    }

    @Override
    public long getTime() {
        return this.kind == 7 ? SystemClock.elapsedRealtime() : System.currentTimeMillis();
    }
}
