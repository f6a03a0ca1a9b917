/*
 * Source with no entries: it always reports an empty map and a count and size of zero, and clear
 * does nothing.
 */
package unnamed;

import java.util.Map;

public final class EmptyVolumeInfoSource implements VolumeInfoSource {

    @Override
    public final Map getEntries() {
        return EmptyMaps.INSTANCE;
    }

    @Override
    public final int getCount() {
        return 0;
    }

    @Override
    public final int getSize() {
        return 0;
    }

    @Override
    public final void clear() {
    }
}
