/*
 * Caches byte[] chunks under Long chunk indexes for one FatTable, in access order, so the least
 * recently used chunk is eldest. The overrides check key and value types first and answer null,
 * false or the default for anything else.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SectorCache extends LinkedHashMap {
    public final FatTable volume;

    public SectorCache(FatTable fatTable) {
        // Passing true selects access order, so get and put move an entry to the youngest end; 256
        // is also the entry limit that removeEldestEntry applies.
        super(256, 0.75f, true);
        this.volume = fatTable;
    }

    @Override
    public final boolean containsKey(Object obj) {
        return (obj instanceof Long) && super.containsKey((Long) obj);
    }

    @Override
    public final boolean containsValue(Object obj) {
        return (obj instanceof byte[]) && super.containsValue((byte[]) obj);
    }

    @Override
    public final Object get(Object obj) {
        if (!(obj instanceof Long)) {
            return null;
        }
        return (byte[]) super.get((Long) obj);
    }

    @Override
    public final Object getOrDefault(Object obj, Object obj2) {
        return !(obj instanceof Long) ? obj2 : (byte[]) super.getOrDefault((Long) obj, (byte[]) obj2);
    }

    @Override
    public final boolean remove(Object obj, Object obj2) {
        return (obj instanceof Long) && (obj2 instanceof byte[]) && super.remove((Long) obj, (byte[]) obj2);
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry entry) {
        // Runs after each new entry: nothing is evicted at or below 256 entries, and a dirty
        // eldest chunk is kept, so the map can grow past 256.
        if (super.size() <= 256 || entry == null) {
            return false;
        }
        long longValue = ((Number) entry.getKey()).longValue();
        FatTable fatTable = this.volume;
        // Key 3 with entriesPerChunk 128 checks entries from 384 up to but not including 512.
        long first = fatTable.entriesPerChunk * longValue;
        Collection collection = fatTable.dirtySectors.subSet(Long.valueOf(first), Long.valueOf(first + fatTable.entriesPerChunk));
        // only evict a chunk that has no dirty entries left
        return collection.isEmpty();
    }

    @Override
    public final Object remove(Object obj) {
        return !(obj instanceof Long) ? null : (byte[]) super.remove((Long) obj);
    }
}
