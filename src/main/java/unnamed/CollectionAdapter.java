/*
 * Exposes one of two backing stores as a java.util.Collection; the constructor fixes kind and
 * every method switches on it. The no-argument constructor sets kind 0 and owns a new mutable
 * SetStorage from DefaultsFactory, passing add, remove, clear, removeAll and retainAll on to it.
 * The ReadOnlyStorage constructor sets kind 1: it answers queries from the given storage and every
 * mutator throws UnsupportedOperationException. addAll and removeIf throw for both kinds.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.function.Predicate;

public final class CollectionAdapter implements Collection, CollectionMarker {
   public final int kind;
   /**
    * Holds a SetStorage when kind is 0 and a ReadOnlyStorage when kind is 1; every method casts by
    * kind, so the two must stay matched.
    */
   public final Object delegate;

   public CollectionAdapter() {
      this.kind = 0;
      SetStorage storage = DefaultsFactory.createDefault();
      this.delegate = storage;
   }

   public CollectionAdapter(final ReadOnlyStorage storage) {
      this.kind = 1;
      this.delegate = storage;
   }

   @Override
   public final boolean add(final Object element) {
      switch (kind) {
         case 0:
            return ((SetStorage) this.delegate).add(element);
         default:
            // The read-only kind rejects every mutation with the same message.
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      }
   }

   @Override
   public final boolean addAll(Collection elements) {
      switch (kind) {
         case 0:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         default:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      }
   }

   @Override
   public final void clear() {
      switch (kind) {
         case 0:
            ((SetStorage) this.delegate).clear();
            return;
         default:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      }
   }

   @Override
   public final boolean contains(final Object element) {
      switch (kind) {
         case 0:
            return ((SetStorage) this.delegate).contains(element);
         default:
            return ((ReadOnlyStorage) this.delegate).contains(element);
      }
   }

   @Override
   public final boolean containsAll(Collection elements) {
      switch (kind) {
         case 0:
            // Returns false at the first element not found; an empty argument returns true.
            for (Object element : elements) {
               if (!((SetStorage) this.delegate).contains(element)) {
                  return false;
               }
            }

            return true;
         default:
            // An empty argument skips the loop and returns true, as in the kind 0 branch.
            if (!elements.isEmpty()) {
               for (Object element : elements) {
                  if (!((ReadOnlyStorage) this.delegate).contains(element)) {
                     return false;
                  }
               }
            }

            return true;
      }
   }

   @Override
   public final boolean isEmpty() {
      switch (kind) {
         case 0:
            return ((SetStorage) this.delegate).size == 0;
         default:
            return ((ReadOnlyStorage) this.delegate).isEmpty();
      }
   }

   @Override
   public final Iterator iterator() {
      switch (kind) {
         case 0:
            // Kind 0 walks the storage through a StorageCursor wrapped in a CursorIterator. Kind 1
            // builds its iterator from an IteratorBlock that receives this adapter.
            StorageCursor cursor = new StorageCursor((SetStorage) this.delegate);
            return new CursorIterator(cursor);
         default:
            return IteratorBuilders.iterator(new IteratorBlock(this, null, 3));
      }
   }

   @Override
   public final boolean remove(final Object element) {
      switch (kind) {
         case 0:
            return ((SetStorage) this.delegate).remove(element);
         default:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      }
   }

   @Override
   public final boolean removeAll(Collection elements) {
      switch (kind) {
         case 0:
            return ((SetStorage) this.delegate).removeAll(elements);
         default:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      }
   }

   @Override
   public final boolean removeIf(Predicate filter) {
      switch (kind) {
         case 0:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         default:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      }
   }

   @Override
   public final boolean retainAll(Collection elements) {
      switch (kind) {
         case 0:
            return ((SetStorage) this.delegate).retainAll(elements);
         default:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      }
   }

   @Override
   public final int size() {
      switch (kind) {
         case 0:
            return ((SetStorage) this.delegate).size;
         default:
            return ((ReadOnlyStorage) this.delegate).size;
      }
   }

   @Override
   public final Object[] toArray() {
      switch (kind) {
         case 0:
            // Both kinds build the array through the same BlendModeNames helpers, which receive
            // this adapter rather than its storage.
            return BlendModeNames.toObjectArray(this);
         default:
            return BlendModeNames.toObjectArray(this);
      }
   }

   @Override
   public final Object[] toArray(final Object[] array) {
      switch (kind) {
         case 0:
            return BlendModeNames.toTypedArray(this, array);
         default:
            return BlendModeNames.toTypedArray(this, array);
      }
   }

   @Override
   public String toString() {
      switch (kind) {
         case 1:
            // Only the read-only kind lists its elements, joined inside square brackets. Kind 0
            // falls back to Object.toString, which gives the class name and the identity hash.
            return CollectionFormatting.joinToString(this, null, "[", "]", null, 57);
         default:
            return super.toString();
      }
   }
}
