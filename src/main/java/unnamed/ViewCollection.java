/*
 * Live view of a map's values. Kind 0 wraps an IndexedMap and any other kind a ChainedMap; every
 * method switches on kind and casts backing to match. Lookups, size, iteration, clear and removals
 * all act on the map itself. Adding is always refused, and kind 0 makes its map mutable before any
 * removal.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

/** A view of the values of one of the backing maps, chosen by [kind]. */
public final class ViewCollection extends AbstractCollection implements Collection, PersistentCollection {

	public final int kind;
	public final Object backing;

	public ViewCollection(int kind, final Object backing) {
		this.kind = kind;
		this.backing = backing;
	}

	@Override
	public final boolean contains(Object value) {
		switch (kind) {

			case 0:
				IndexedMap indexedTrieMap = (IndexedMap) backing;
				return indexedTrieMap.containsValue(value);

			default:
				ChainedMap chainedHashMap = (ChainedMap) backing;
				return chainedHashMap.containsValue(value);

		}

	}

	@Override
	public boolean isEmpty() {
		switch (kind) {

			case 0:
				IndexedMap indexedTrieMap = (IndexedMap) backing;
				return indexedTrieMap.isEmpty();

			default:
				// The other kind falls back to AbstractCollection, which tests size() == 0.
				return super.isEmpty();

		}

	}

	@Override
	public final Iterator iterator() {
		switch (kind) {

			case 0:
				IndexedMap indexedTrieMap = (IndexedMap) backing;
				indexedTrieMap.getClass();
				return indexedTrieMap.valuesIterator();

			default:
				ChainedMap chainedHashMap = (ChainedMap) backing;
				return chainedHashMap.valuesIterator();

		}

	}

	@Override
	public final boolean add(Object element) {
		switch (kind) {

			case 0:
				// Both kinds refuse add, since a values view gives no key to store a value under.
				throw new UnsupportedOperationException();

			default:
				throw new UnsupportedOperationException();

		}

	}

	@Override
	public boolean addAll(Collection elements) {
		switch (kind) {

			case 0:
				// For kind 0, a null collection throws NullPointerException; otherwise the call is
				// always refused.
				elements.getClass();
				throw new UnsupportedOperationException();

			default:
				// AbstractCollection.addAll calls add, so it throws for any non-empty collection
				// and returns false for an empty one.
				return super.addAll(elements);

		}

	}

	@Override
	public final void clear() {
		switch (kind) {

			case 0:
				IndexedMap indexedTrieMap = (IndexedMap) backing;
				indexedTrieMap.clear();
				return;

			default:
				ChainedMap chainedHashMap = (ChainedMap) backing;
				chainedHashMap.clear();
				return;

		}

	}

	@Override
	public final int size() {
		switch (kind) {

			case 0:
				IndexedMap indexedTrieMap = (IndexedMap) backing;
				// Size is read from the map's count field rather than found by iterating.
				return indexedTrieMap.count;

			default:
				ChainedMap chainedHashMap = (ChainedMap) backing;
				return chainedHashMap.count;

		}

	}

	@Override
	public boolean remove(Object value) {
		switch (kind) {

			case 0:
				IndexedMap indexedTrieMap = (IndexedMap) backing;
				// The map is made mutable before the lookup. A negative index from indexOfValue
				// means the value is absent and gives false; otherwise only the first matching
				// entry is removed.
				indexedTrieMap.ensureMutable();
				int index = indexedTrieMap.indexOfValue(value);
				boolean result;
				if (index < 0) {
					result = false;
				} else {
					indexedTrieMap.removeAt(index);
					result = true;
				}
				return result;

			default:
				// AbstractCollection.remove walks the iterator and removes the first equal value
				// through it.
				return super.remove(value);

		}

	}

	@Override
	public boolean removeAll(Collection elements) {
		switch (kind) {

			case 0:
				elements.getClass();
				IndexedMap indexedTrieMap = (IndexedMap) backing;
				// Kind 0 makes the map mutable once before AbstractCollection removes each match
				// through the iterator.
				indexedTrieMap.ensureMutable();
				return super.removeAll(elements);

			default:
				return super.removeAll(elements);

		}

	}

	@Override
	public boolean retainAll(Collection elements) {
		switch (kind) {

			case 0:
				elements.getClass();
				IndexedMap indexedTrieMap = (IndexedMap) backing;
				// Same as removeAll: the map is made mutable first, then entries not in elements
				// are dropped through the iterator.
				indexedTrieMap.ensureMutable();
				return super.retainAll(elements);

			default:
				return super.retainAll(elements);

		}

	}

}
