/*
 * A bounded cache: an access-ordered map that keeps at most maxSize entries and drops the least
 * recently used one beyond that (UsbDriveManager's shared cache).
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class g82 extends LinkedHashMap {
    public final int maxSize;

    public g82(int maxSize) {
        super(16, 0.75f, true);
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry eldest) {
        return size() > this.maxSize;
    }
}
