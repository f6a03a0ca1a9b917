/*
 * Stores several values per key in a MapStorage. A key keeps one bare value and switches to an
 * ObjectArrayList only once it holds more. removeFirstValue pops the last value for the null key
 * and, as the list shrinks, either collapses it back to a bare value or removes the key.
 * flattenValues reads the storage's raw metadata and values arrays directly to gather every value.
 * equals, hashCode and toString delegate to the map.
 */
package unnamed;

/// Maps each key to a single bare value or to an [ObjectArrayList] of values.
///
/// @property map the backing map from key to a bare value or an [ObjectArrayList] of values
public final class ValueListMap
{
    public final MapStorage map;

    /// Removes the most recently added value for the null key, promoting a single
    /// remaining value back to a bare value and deleting the key entry once empty.
    public static final Object removeFirstValue(MapStorage map) {
        Object stored = map.get(null);
        if (stored == null) {
            return null;
        }
        // A bare value is the key's only value, so the key is removed outright.
        if (!(stored instanceof ObjectArrayList)) {
            map.remove(null);
            return stored;
        }
        ObjectArrayList arrayList = (ObjectArrayList) stored;
        // An empty list is logged, left in the map, and null is returned.
        if (arrayList.isEmpty()) {
            Diagnostics.log("List is empty.");
            return null;
        }
        int lastIndex = arrayList.size - 1;
        Object last = arrayList.get(lastIndex);
        arrayList.removeAt(lastIndex);
        // getClass serves as a null check on the removed value.
        last.getClass();
        // A list that held one value is now empty, so the key is dropped, e.g. [a] → key removed.
        if (arrayList.isEmpty()) {
            map.remove(null);
        }
        // When one value remains, the key is rebound to that bare value, e.g. [a, b] → a, while
        // [a, b, c] → [a, b] stays a list.
        if (arrayList.size == 1) {
            map.put(null, arrayList.soleElement());
        }
        return last;
    }

    /// Returns every value in the map flattened into a single list, expanding lists
    /// and unwrapping bare values.
    public static final ObjectArrayList flattenValues(MapStorage map) {
        if (map.isEmpty()) {
            // An empty map returns the shared Empties.EMPTY list instead of a new one.
            ObjectArrayList objectArrayList = Empties.EMPTY;
            objectArrayList.getClass();
            return objectArrayList;
        }
        ObjectArrayList result = new ObjectArrayList();
        Object[] values = map.values;
        long[] metadata = map.metadata;
        // Only words 0 through metadata.length − 2 are visited.
        int length = metadata.length - 2;
        if (length >= 0) {
            int i = 0;
            // Each metadata word covers 8 slots; a byte below 128 marks a full slot.
            while (true) {
                long j = metadata[i];
                // The test fails only when every byte has its top bit set and its lowest bit
                // clear, so words with no slot below 128 are skipped whole.
                if ((((~j) << 7) & j & (-9187201950435737472L)) != (-9187201950435737472L)) {
                    int i2 = 8;
                    // Every visited word checks 8 slots except the last one (i == length), which
                    // checks 7, e.g. metadata.length 3 gives 8 slots in word 0 and 7 in word 1.
                    int i3 = 8 - ((~(i - length)) >>> 31);
                    for (int i4 = 0; i4 < i3; i4++) {
                        if ((j & 255) < 128) {
                            // The slot index is the word number × 8 plus the byte position, e.g.
                            // word 1, byte 3 gives values[11].
                            Object obj = values[(i << 3) + i4];
                            if (obj instanceof ObjectArrayList) {
                                result.addAll((ObjectArrayList) obj);
                            } else {
                                obj.getClass();
                                result.add(obj);
                            }
                        }
                        j >>= i2;
                    }
                    // Only the last word is short, so the loop ends there.
                    if (i3 != i2) {
                        break;
                    }
                }
                if (i == length) {
                    break;
                }
                i++;
            }
        }
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        // Only another ValueListMap with an equal map counts as equal.
        if (obj instanceof ValueListMap) {
            MapStorage map = ((ValueListMap) obj).map;
            if (this.map.equals(map)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.map.hashCode();
    }

    @Override
    public final String toString() {
        return "MultiValueMap(map=" + this.map + ")";
    }

    public ValueListMap(MapStorage map) {
        this.map = map;
    }
}
