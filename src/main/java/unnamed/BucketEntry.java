/*
 * Node in a singly linked list of entries, kept either per bucket in a BucketTable or in the
 * table's loose list, and tied to a layer and a sink. emit builds an EmitRecord for the layer's
 * bounds at the table's current time and hands it to the sink. unlink detaches the entry from
 * whichever list holds it. Positions travel as longs that pack x in the high 32 bits and y in the
 * low 32 bits.
 */
package unnamed;

public final class BucketEntry {
   public final BucketTable owner;
   public final int bucket;
   public final BucketLayer layer;
   public final ContinuationTask sink;
   public BucketEntry next;
   public long x;
   public long y;
   public long lastKey;

   public BucketEntry(BucketTable owner, int bucket, BucketLayer layer, ContinuationTask sink) {
      this.owner = owner;
      this.bucket = bucket;
      this.layer = layer;
      this.sink = sink;
      this.lastKey = Long.MIN_VALUE;
   }

   public final void emit(long topLeft, long bottomRight, long extraStart, long extraEnd, float[] matrix) {
      long time = this.owner.currentTime;
      BucketLayer layer = this.layer;
      DrawScope scope = (DrawScope) ByteWriter.drawScopeOf(layer);
      LayoutNode node = ByteWriter.requireLayoutNode(layer);
      boolean attached = node.isAttached();
      NodeOwner nodes = node.nodes;
      EmitRecord record;
      // A detached layout node produces no record, so the sink is not called.
      if (!attached) {
         record = null;
      } else if (nodes.outer != scope) {
         // Convert the integer position to a float offset and map it into the head's coordinates
         long xBits = Float.floatToRawIntBits((int)(topLeft >> 32));
         long packed = Float.floatToRawIntBits((int)(topLeft & 4294967295L)) & 4294967295L | xBits << 32;
         long scopeSize = scope.size;
         DrawScope head = nodes.outer;
         head.getClass();
         long mapped = Offsets.round(head.localPositionOf(scope, packed));
         // The bottom-right corner is the mapped top-left plus the coordinator size, taken per
         // half. For example, mapped (5, 7) with size (100, 40) gives (105, 47). The incoming
         // bottomRight is not used in this branch.
         record = new EmitRecord(
            mapped,
            4294967295L & (int)(mapped & 4294967295L) + (int)(scopeSize & 4294967295L)
               | (long)((int)(mapped >> 32) + (int)(scopeSize >> 32)) << 32,
            extraStart,
            extraEnd,
            time,
            matrix,
            layer
         );
      } else {
         // When the coordinator is already the head, the bounds are passed on unchanged.
         record = new EmitRecord(topLeft, bottomRight, extraStart, extraEnd, time, matrix, layer);
      }

      if (record != null) {
         this.sink.invoke(record);
      }
   }

   public final void unlink() {
      BucketTable table = this.owner;
      IntKeyMap buckets = table.buckets;
      int bucket = this.bucket;
      // The bucket head is removed first and put back unless this entry is the head.
      BucketEntry current = (BucketEntry)buckets.remove(bucket);
      chain: {
         if (current != null) {
            if (current != this) {
               buckets.put(bucket, current);

               while (true) {
                  BucketEntry following = current.next;
                  if (following == null) {
                     break chain;
                  }

                  // When this entry is found further down the chain, its predecessor skips over it
                  // and the head stays in place.
                  if (following == this) {
                     current.next = this.next;
                     this.next = null;
                     return;
                  }

                  current = following;
               }
            }

            // This entry was the head, so its successor becomes the new head, or the bucket stays
            // empty.
            BucketEntry following = this.next;
            this.next = null;
            if (following != null) {
               buckets.put(bucket, following);
               return;
            }


            return;
         }
      }

      // An entry not found in its bucket is looked for in the table's loose list. If it is absent
      // there too, unlink does nothing.
      BucketEntry entry = table.looseHead;
      if (entry == this) {
         table.looseHead = entry.next;
         this.next = null;
         return;
      }

      BucketEntry following = entry != null ? entry.next : null;

      while (true) {
         BucketEntry previous = entry;
         entry = following;
         if (entry == null) {
            break;
         }

         if (entry == this) {
            if (previous != null) {
               previous.next = entry.next;
            }

            this.next = null;
            return;
         }

         following = entry.next;
      }
   }
}
