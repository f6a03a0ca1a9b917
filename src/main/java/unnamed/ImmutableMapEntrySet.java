/*
 * Entry-set view of an ImmutableMap that answers membership by looking the key up in the map, and
 * hands iteration and array copying to its list view. size comes from the stored count, not from
 * the length of entries.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableMapEntrySet extends ImmutableSet {

	public final transient ImmutableMap map;

	public final transient Object[] entries;

	public final transient int count;

	public ImmutableMapEntrySet(ImmutableMap map, Object[] entries, int count) {
		this.map = map;
		this.entries = entries;
		this.count = count;
	}

	@Override
	public final int copyIntoArray(Object[] array) {
		return asImmutableList().copyIntoArray(array);
	}

	@Override
	public final boolean contains(Object object) {
		boolean result;
		if (object instanceof Map.Entry) {
			boolean equal;
			Map.Entry entry = (Map.Entry) object;
			Object key = entry.getKey();
			Object value = entry.getValue();
			// An entry with a null value is never reported as contained, so the map lookup is
			// skipped.
			if (value == null) {
				equal = false;
			} else {
				Object obj = map.get(key);
				equal = value.equals(obj);
			}
			result = equal;
		} else {
			result = false;
		}
		return result;
	}

	@Override
	public final ImmutableCollection createAsList() {
		return new MapEntryAsList(this);
	}

	@Override
	public final Iterator iterator() {
		return asImmutableList().listIterator(0);
	}

	@Override
	public final int size() {
		return count;
	}
}
