/*
 * A map entry whose setValue writes through to the owning table's storage. The new value is always
 * kept in value2, which getValue returns, but storage is updated only while it still holds the
 * key.
 */
package unnamed;

public final class MutableEntry extends ReadOnlyEntry {
   public final MapEntryOwner owner;
   public Object value2;

   public MutableEntry(final MapEntryOwner owner, final Object key, final Object value) {
      super(0, key, value);
      this.owner = owner;
      this.value2 = value;
   }

   @Override
   public final Object getValue() {
      return this.value2;
   }

   @Override
   public final Object setValue(Object value) {
      Object previous = this.value2;
      this.value2 = value;
      HashTable table = (HashTable) this.owner.table;
      MapStorage storage = table.storage;
      Object key = this.key;
      if (!storage.containsKey(key)) {
         return previous;
      } else {
         boolean guarded = table.guarded;
         if (guarded) {
            if (!guarded) {
               StateChecks.fail();
               return null;
            }

            // On the guarded path the key at the current bucket slot is read before the put, then
            // passed to updateBucket together with the storage table.
            Bucket bucket = table.buckets[table.bucketIndex];
            Object currentKey = bucket.keys[bucket.slot];
            storage.put(key, value);
            table.updateBucket(currentKey != null ? currentKey.hashCode() : 0, storage.table, currentKey, 0);
         } else {
            storage.put(key, value);
         }

         // Both paths end by copying the storage's modCount into expectedModCount, so the two
         // counts agree after this write.
         table.expectedModCount = storage.modCount;
         return previous;
      }
   }
}
