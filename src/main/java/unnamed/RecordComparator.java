/*
 * Orders raw key records, first by the id in the low 60 bits of the leading long, then by the type
 * in its high 4 bits, then by a type-specific tail. stringAware switches type 9 records from a
 * plain byte comparison to hash-then-name ordering.
 */
package unnamed;

import java.util.Comparator;
import java.util.Set;

public final class RecordComparator implements Comparator {
   public final boolean stringAware;


   public RecordComparator(boolean stringAware) {
      this.stringAware = stringAware;
   }

   @Override
   public final int compare(Object first, Object second) {
      byte[] left = (byte[])first;
      byte[] right = (byte[])second;
      int i = 0;
      long leftHeader = ChannelUtils.readLong(0, left);
      long rightHeader = ChannelUtils.readLong(0, right);
      // the low 60 bits hold the object id, the high 4 bits the record type
      int idOrder = Equality.compareLongs(leftHeader & 1152921504606846975L, 1152921504606846975L & rightHeader);
      int type = (int)(leftHeader >>> 60);
      int typeOrder = Equality.compareInts(type, (int)(rightHeader >>> 60));
      if (idOrder != 0) {
         return idOrder;
      }
      if (typeOrder != 0) {
         return typeOrder;
      }
      // Compares the 32-bit field at byte 8 without its low 10 bits, then the bytes from offset 12
      // as unsigned values, with a shorter name ordering first when it is a prefix of the other.
      if (type == 9 && this.stringAware) {
         HexRangeSet ranges = IdnaUtils.unassignedRanges;
         long leftHash = ChannelUtils.readUint32(8, left);
         byte[] leftName = ArrayUtils.copyRange(left, 12, left.length);
         long rightHash = ChannelUtils.readUint32(8, right);
         byte[] rightName = ArrayUtils.copyRange(right, 12, right.length);
         int hashOrder = Equality.compareLongs(leftHash >>> 10, rightHash >>> 10);
         if (hashOrder != 0) {
            return hashOrder;
         }
         int min = Math.min(leftName.length, rightName.length);
         for (; i < min; i++) {
            int byteOrder = Equality.compareInts(leftName[i] & 0xff, rightName[i] & 0xff);
            if (byteOrder != 0) {
               return byteOrder;
            }
         }
         return Equality.compareInts(leftName.length, rightName.length);
      }
      if (type == 9) {
         Set sizes = VolumeState2.FIBONACCI_SIZES;
         return ResultUtils.compareBytesFrom(left, right, 10);
      }
      // Types in FIBONACCI_SIZES compare the signed long at byte 8, while type 4 and type 9
      // without stringAware compare bytes from offset 10, and every other type from offset 8.
      if (VolumeState2.FIBONACCI_SIZES.contains(type)) {
         return Equality.compareLongs(ChannelUtils.readLong(8, left), ChannelUtils.readLong(8, right));
      }
      if (type == 4) {
         return ResultUtils.compareBytesFrom(left, right, 10);
      }
      return ResultUtils.compareBytesFrom(left, right, 8);
   }
}
