/*
 * Iterates in one of four ways chosen by $id at construction: 0 walks a generator (an initial
 * supplier, then a next function until it yields null), 1 and 2 delegate to iterators built over a
 * ci1 or ji1 source, and 3 follows element links stored in a Map. Each constructor sets $id,
 * source, state and current for its own variant, and every method branches on $id, so a variant's
 * fields are only read as its constructor set them. Only variants 1 and 2 support remove.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;

public final class PersistentSetIterator implements Iterator, o31 {
   /**
    * Fixed per constructor: 0 for h30, 1 for ci1, 2 for ji1, 3 for a Map.
    */
   public final int $id;
   public final Object source;
   /**
    * Variant 0: -2 before the first element, -1 when the next one must be computed, 0 when done, 1
    * when current holds a value. Variant 3: count of elements returned, starting at 0. Variants 1
    * and 2: the index remove uses, -1 when none.
    */
   public int state;
   public Object current;

   public PersistentSetIterator(ji1 source) {
      this.$id = 2;
      this.source = source;
      this.state = -1;
      // The sequence is given this iterator, so it can reach the public state field that remove
      // reads.
      this.current = SequenceBuilders.iterator(new ii1(source, this, null));
   }

   public void advance() {
      int state = this.state;
      Object next;
      // -2 means nothing has been produced yet, so the initial supplier gives the first value;
      // later calls feed the previous value to the next function.
      if (state == -2) {
         h30 generator = (h30)this.source;
         zq0 initial = (zq0)generator.b;
         next = initial.a();
      } else {
         h30 generator = (h30)this.source;
         kr0 nextFunction = (kr0)generator.c;
         Object current = this.current;
         current.getClass();
         next = nextFunction.i(current);
      }

      this.current = next;
      // A null result ends the sequence, so null is never returned as an element.
      this.state = next == null ? 0 : 1;
   }

   @Override
   public final boolean hasNext() {
      boolean result = false;
      int id = this.$id;
      boolean hasNext;
      if (id != 0) {
         if (id != 1) {
            if (id != 2) {
               hasNext = result;
               // With a three-entry map, hasNext is true while state is 0, 1 or 2 and false once
               // it reaches 3.
               if (this.state < ((Map)this.source).size()) {
                  hasNext = true;
               }

               return hasNext;
            }

            fc2 iterator = (fc2)this.current;
            hasNext = iterator.hasNext();
         } else {
            fc2 iterator = (fc2)this.current;
            hasNext = iterator.hasNext();
         }

         return hasNext;
      } else {
         // The next element is computed lazily and only when none is pending, so repeated hasNext
         // calls do not skip values.
         if (this.state < 0) {
            this.advance();
         }

         hasNext = result;
         if (this.state == 1) {
            hasNext = true;
         }

         return hasNext;
      }
   }

   @Override
   public final Object next() {
      int id = this.$id;
      if (id != 0) {
         fc2 iterator;
         if (id != 1) {
            if (id != 2) {
               if (!this.hasNext()) {
                  Preconditions.noSuchElement();
                  return null;
               }

               Object element = this.current;
               ++this.state;
               // The following element comes from the b field of this element's map entry.
               Object links = ((Map)this.source).get(element);
               if (links == null) {
                  throw new ConcurrentModificationException("Hash code of an element (" + element
                        + ") has changed after it was added to the persistent set.");
               } else {
                  this.current = ((r91)links).b;
                  return element;
               }
            } else {
               iterator = (fc2)this.current;
               return iterator.next();
            }
         } else {
            iterator = (fc2)this.current;
            return iterator.next();
         }
      } else {
         if (this.state < 0) {
            this.advance();
         }

         if (this.state != 0) {
            Object element = this.current;
            element.getClass();
            // Resetting to -1 makes the next hasNext or next compute a fresh value instead of
            // returning this one again.
            this.state = -1;
            return element;
         } else {
            Preconditions.noSuchElement();
            return null;
         }
      }
   }

   @Override
   public final void remove() {
      int id = this.$id;
      if (id != 0) {
         if (id != 1) {
            if (id != 2) {
               throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            } else {
               int index = this.state;
               if (index != -1) {
                  ((ji1)this.source).g.m(index);
                  // Clearing the index makes a second remove without an intervening next do
                  // nothing.
                  this.state = -1;
               }
            }
         } else {
            int index = this.state;
            if (index != -1) {
               ((ci1)this.source).g.i(index);
               this.state = -1;
            }
         }
      } else {
         throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      }
   }

   public PersistentSetIterator(h30 source) {
      this.$id = 0;
      this.source = source;
      this.state = -2;
   }

   public PersistentSetIterator(Object current, Map source) {
      this.$id = 3;
      this.current = current;
      this.source = source;
   }

   public PersistentSetIterator(ci1 source) {
      this.$id = 1;
      this.source = source;
      this.state = -1;
      this.current = SequenceBuilders.iterator(new bi1(source, this, null));
   }
}
