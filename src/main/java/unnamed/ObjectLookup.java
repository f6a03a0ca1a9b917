/*
 * Resolves an object id to a stored value through a B-tree whose location comes from a root block.
 * The constructor reads the root block, takes the tree's object id from byte 48 and builds a
 * BTreeReader over it. readValue gathers every entry matching the id, drops those whose
 * transaction id is above readSize, keeps the newest remaining entry and reads its value; every
 * failure is logged through Assertions and yields 0.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public class ObjectLookup {
   public final long readSize;
   public final String name;
   public final BTreeReader index;


   public ObjectLookup(ApfsContainer container, long rootBlock, long readSize, String name) {
      this.readSize = readSize;
      this.name = name;
      byte[] rootBytes = container.readBlock(rootBlock, name);
      long treeOid = ChannelUtils.readLong(48, rootBytes);
      this.index = new BTreeReader(container, treeOid, new DispatchFunction(12), name);
   }

   /**
    * Returns 0 for an unmapped id and for a deleted or encrypted mapping alike, so only the logged
    * message tells these cases apart.
    */
   public final long readValue(long target) {
      NodeMatcher matcher = new NodeMatcher(target);
      BTreeReader index = this.index;
      ArrayList hits = new ArrayList<>();
      index.gather(index.rootNode, matcher, hits, -1);

      // keep only entries whose transaction id is not newer than the limit
      ArrayList visible = new ArrayList<>();
      int size = hits.size();
      int i = 0;
      while (i < size) {
         Object hit = hits.get(i);
         i++;
         BTreeEntry entry = (BTreeEntry) hit;
         byte[] block = entry.block;
         // The transaction id sits 8 bytes past the entry's key offset; an entry whose id equals
         // readSize still counts as visible.
         if (ChannelUtils.readLong(entry.offset + 8, block) <= this.readSize) {
            visible.add(hit);
         }
      }

      // pick the entry with the highest transaction id
      Iterator iterator = visible.iterator();
      Object latest;
      if (!iterator.hasNext()) {
         latest = null;
      } else {
         latest = iterator.next();
         if (iterator.hasNext()) {
            BTreeEntry first = (BTreeEntry) latest;
            byte[] block = first.block;
            long latestXid = ChannelUtils.readLong(first.offset + 8, block);
            do {
               Object candidate = iterator.next();
               BTreeEntry entry = (BTreeEntry) candidate;
               byte[] entryBlock = entry.block;
               long xid = ChannelUtils.readLong(entry.offset + 8, entryBlock);
               // Strict comparison keeps the first entry seen when two share the highest id: ids
               // 5, 9, 9 keep the first 9.
               if (latestXid < xid) {
                  latest = candidate;
                  latestXid = xid;
               }
            } while (iterator.hasNext());
         }
      }

      BTreeEntry winner = (BTreeEntry) latest;
      String name = this.name;
      if (winner != null) {
         int valueOffset = winner.valueOffset;
         byte[] block = winner.block;
         // Flag value 1 marks a deleted mapping and flag value 4 an encrypted one, as the messages
         // below state; the deleted check runs first, and the stored long starts 8 bytes into the
         // value.
         long flags = ChannelUtils.readUint32(valueOffset, block);
         if ((1L & flags) == 0L) {
            if ((flags & 4L) == 0L) {
               valueOffset += 8;
               return ChannelUtils.readLong(valueOffset, block);
            }
            Assertions.warn(name, Format.describe(target, "object ", " is encrypted"));
            return 0L;
         }
         Assertions.error(name, Format.describe(target, "object ", " deleted"));
         return 0L;
      }
      Assertions.error(name, Format.describe(target, "object ", " not mapped"));
      return 0L;
   }


   /** readValue under the names the container and the volume reader use. */
   public final long lookup(long target) {
      return readValue(target);
   }

   public final long resolve(long target) {
      return readValue(target);
   }
}
