/*
 * A semantics configuration's property map (Compose's MutableScatterMap of SemanticsPropertyKey to
 * value) under the name the semantics walks read it by. It is the hash map ValueMap and also keeps
 * the scatter-map view the decompiled walks iterate: keys and values side by side, and metadata
 * with one marker byte per slot (below 0x80 occupied, 0x80 empty, 0xFF the sentinel after the last
 * slot), eight to a long. The view is rebuilt after every change.
 */
package unnamed;

import java.util.Arrays;
import java.util.Map;

public class PropertyMap extends ValueMap {
    private static final long EMPTY_GROUP = 0x8080808080808080L;

    public Object[] keys = new Object[0];
    public Object[] values = new Object[0];
    public long[] metadata = {EMPTY_GROUP ^ 0x7FL};

    public PropertyMap() {
    }

    @Override
    public Object put(Object key, Object value) {
        Object previous = super.put(key, value);
        refresh();
        return previous;
    }

    @Override
    public void putAll(Map<?, ?> map) {
        super.putAll(map);
        refresh();
    }

    @Override
    public Object remove(Object key) {
        Object previous = super.remove(key);
        refresh();
        return previous;
    }

    @Override
    public void clear() {
        super.clear();
        refresh();
    }

    private void refresh() {
        int size = size();
        if (size == 0) {
            this.keys = new Object[0];
            this.values = new Object[0];
            this.metadata = new long[]{EMPTY_GROUP ^ 0x7FL};
            return;
        }
        // capacity = 8 * groups - 1 slots; one more long holds the sentinel's group.
        int groups = (size + 1 + 7) / 8;
        int capacity = groups * 8 - 1;
        Object[] newKeys = new Object[capacity];
        Object[] newValues = new Object[capacity];
        byte[] markers = new byte[(groups + 1) * 8];
        Arrays.fill(markers, (byte) 0x80);
        int index = 0;
        for (Map.Entry<Object, Object> entry : entrySet()) {
            newKeys[index] = entry.getKey();
            newValues[index] = entry.getValue();
            markers[index] = (byte) (entry.getKey() == null ? 0 : entry.getKey().hashCode() & 0x7F);
            index++;
        }
        markers[capacity] = (byte) 0xFF;
        long[] newMetadata = new long[groups + 1];
        for (int i = 0; i < markers.length; i++) {
            newMetadata[i >> 3] |= (markers[i] & 0xFFL) << ((i & 7) * 8);
        }
        this.keys = newKeys;
        this.values = newValues;
        this.metadata = newMetadata;
    }
}
