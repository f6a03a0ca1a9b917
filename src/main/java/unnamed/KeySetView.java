/*
 * Presents the keys of an OrderedTable as a Collection that writes through: clear, remove,
 * removeAll and retainAll change the table itself, while add and addAll always throw
 * UnsupportedOperationException. Lookups go through the table's indexOf, and iteration and array
 * copies walk the keys by index from 0 to size.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

public final class KeySetView implements Collection {
   public final OrderedTable table;


   public KeySetView(OrderedTable table) {
      this.table = table;
   }

   @Override
   public final boolean add(Object element) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final boolean addAll(Collection elements) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void clear() {
      this.table.clear();
   }

   @Override
   public final boolean contains(Object element) {
      return this.table.indexOf(element) >= 0;
   }

   @Override
   public final boolean containsAll(Collection elements) {
      Iterator iterator = elements.iterator();

      // Stops at the first element that is not contained; an empty argument returns true.
      do {
         if(!iterator.hasNext()) {
            return true;
         }
      } while(this.contains(iterator.next()));

      return false;
   }

   @Override
   public final boolean isEmpty() {
      return this.table.isEmpty();
   }

   @Override
   public final Iterator iterator() {
      return new OrderedTableIterator(this.table, 1);
   }

   @Override
   public final boolean remove(Object element) {
      OrderedTable table = this.table;
      int index = table.indexOf(element);
      if(index >= 0) {
         table.removeAt(index);
         return true;
      }

      return false;
   }

   @Override
   public final boolean removeAll(Collection elements) {
      boolean modified = false;
      OrderedTable table = this.table;
      int i = 0;

      for(int size = table.size; i < size; ++i) {
         if(elements.contains(table.keyAt(i))) {
            // After removeAt the later keys move down one slot, so i and size both drop to recheck
            // slot i; with keys A, B, C and A, B removed, slot 0 is checked three times.
            table.removeAt(i);
            --i;
            --size;
            modified = true;
         }
      }

      return modified;
   }

   @Override
   public final boolean retainAll(Collection elements) {
      boolean modified = false;
      OrderedTable table = this.table;
      int i = 0;

      for(int size = table.size; i < size; ++i) {
         // Same shifting walk as removeAll, but removes the keys the argument does not contain.
         if(!elements.contains(table.keyAt(i))) {
            table.removeAt(i);
            --i;
            --size;
            modified = true;
         }
      }

      return modified;
   }

   @Override
   public final int size() {
      return this.table.size;
   }

   @Override
   public final Object[] toArray(Object[] into) {
      Object[] array = into;
      OrderedTable table = this.table;
      int size = table.size;
      // A too-small array is replaced by a new one of the same component type and exact size; a
      // larger one gets null right after the last key, as the Collection contract asks.
      if(array.length < size) {
         array = (Object[])Array.newInstance(array.getClass().getComponentType(), size);
      }

      for(int i = 0; i < size; ++i) {
         array[i] = table.keyAt(i);
      }

      if(array.length > size) {
         array[size] = null;
      }

      return array;
   }

   @Override
   public final Object[] toArray() {
      OrderedTable table = this.table;
      int size = table.size;
      Object[] array = new Object[size];

      for(int i = 0; i < size; ++i) {
         array[i] = table.keyAt(i);
      }

      return array;
   }
}
