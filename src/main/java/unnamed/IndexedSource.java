/*
 * A clock of the event transport (kind 7: time since boot, otherwise wall time), or a list of items read by index.
 */
package unnamed;

import android.os.SystemClock;

import java.util.List;

public final class IndexedSource implements TimeSource {
    public final int kind;
    public final List items;

    public IndexedSource(int kind) {
        this.kind = kind;
        this.items = null;
    }

    public IndexedSource(List items) {
        this.kind = 0;
        this.items = items;
    }

    @Override
    public long getTime() {
        return this.kind == 7 ? SystemClock.elapsedRealtime() : System.currentTimeMillis();
    }
}
