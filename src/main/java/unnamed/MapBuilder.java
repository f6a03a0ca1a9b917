/*
 * Turns an OffsetTable's entries into a ValueListMap keyed by index, or by index plus qualifier
 * when a qualifier is set.
 */
package unnamed;

import java.util.ArrayList;

public final class MapBuilder implements ActionCallback {
    public final OffsetTable entries;

    public MapBuilder(OffsetTable offsetTable) {
        this.entries = offsetTable;
    }

    /** Groups the entries by index and qualifier; a key with several entries maps to a {@link GroupList}. */
    @Override
    public final Object get() {
        ArrayList items = this.entries.items;
        int capacity = items.size();
        KeyedIndex gi = new KeyedIndex(capacity);
        int size = items.size();
        for (int i = 0; i < size; i++) {
            ChunkInfo it = (ChunkInfo) items.get(i);
            Object value = it;
            Object qualifier = it.qualifier;
            int indexId = it.index;
            Object key;
            if (qualifier != null) {
                key = new CompositeKey(indexId, it.qualifier);
            } else {
                key = indexId;
            }
            // find gives an existing slot or a negative value whose complement is the insertion
            // slot; for example, -3 inserts at 2.
            int found = gi.find(key);
            boolean created = found < 0;
            Object acc = created ? null : gi.values[found];
            // The first entry for a key is stored as it is. The second wraps both entries in a new
            // GroupList, and later ones are appended in table order.
            if (acc != null) {
                if (acc instanceof GroupList) {
                    GroupList group = (GroupList) acc;
                    group.add(value);
                    value = group;
                } else {
                    GroupList group = new GroupList(2);
                    group.add(acc);
                    group.add(value);
                    value = group;
                }
            }
            if (created) {
                int point = ~found;
                gi.keys[point] = key;
                gi.values[point] = value;
            } else {
                gi.values[found] = value;
            }
        }
        return new ValueListMap(gi);
    }
}
