/*
 * Immutable sector error that carries the sector size which was not supported. Two instances are
 * equal exactly when their sizes match, and the hash and the text form both come from that one
 * int.
 */
package unnamed;

public final class UnsupportedSectorSize implements SectorError {
   public final int sectorSize;

   public UnsupportedSectorSize(int sectorSize) {
      this.sectorSize = sectorSize;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UnsupportedSectorSize)) {
         return false;
      } else {
         UnsupportedSectorSize that = (UnsupportedSectorSize)other;
         return this.sectorSize == that.sectorSize;
      }
   }

   @Override
   public int hashCode() {
      return Integer.hashCode(this.sectorSize);
   }

   @Override
   public String toString() {
      return Strings.wrap(this.sectorSize, "UnsupportedSectorSize(sectorSize=", ")");
   }
}
