/*
 * Applies a list of entries to a byte array in one of two ways, chosen by the constructor. The
 * list-only constructor sets kind 1: each entry runs as a Transform on the same array and the
 * result is UnitValue. The constructor that also takes an EncodingContext sets kind 0: ValuePair
 * entries are written as fixed-size records and the result is the entry count.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class RecordEncoder implements Transform {
   public final int kind;
   public final List entries;

   public RecordEncoder(List entries) {
      this.kind = 1;
      this.entries = entries;
   }

   @Override
   public final Object encode(final Object value) {
      List entries = this.entries;
      byte[] bytes = (byte[]) value;
      switch (kind) {
         case 0: {
            Iterator iterator = entries.iterator();
            int index = 0;
            while (iterator.hasNext()) {
               Object next = iterator.next();
               int nextIndex = index + 1;
               if (index < 0) {
                  ComposeScreens.throwIndexOverflow();
                  throw null;
               }

               ValuePair pair = (ValuePair) next;
               // 12-byte records, the first one placed after the leading 12 bytes
               int offset = nextIndex * 12;
               long first = ((Number) pair.first).longValue();
               long second = ((Number) pair.second).longValue();
               ByteFields.writeUInt32(first, offset, bytes);
               ByteFields.writeUInt32(0xffffffffL & second, offset + 4, bytes);
               ByteFields.writeShort(bytes, offset + 8, (int) (second >>> 32));
               index = nextIndex;
            }

            return entries.size();
         }
         default: {
            Iterator iterator = entries.iterator();
            while (iterator.hasNext()) {
               ((Transform) iterator.next()).encode(bytes);
            }

            return UnitValue.INSTANCE;
         }
      }
   }

   public RecordEncoder(List entries, ExtentTree context) {
      this.kind = 0;
      this.entries = entries;
   }
}
