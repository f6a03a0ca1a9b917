/*
 * Info-side counterpart of the unsupported-sector-size error. It holds the rejected sector size
 * and compares, hashes and prints by that value alone.
 */
package unnamed;

public final class UnsupportedSectorSizeInfo extends NtfsSectorSizeRejected implements SectorErrorInfo {
   public final int sectorSize;

   public UnsupportedSectorSizeInfo(int sectorSize) {
      super(sectorSize);
      this.sectorSize = sectorSize;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UnsupportedSectorSizeInfo)) {
         return false;
      } else {
         UnsupportedSectorSizeInfo that = (UnsupportedSectorSizeInfo)other;
         return this.sectorSize == that.sectorSize;
      }
   }

   @Override
   public int hashCode() {
      return Integer.hashCode(this.sectorSize);
   }

   @Override
   public String toString() {
      // Prints the same UnsupportedSectorSize label as the error type, so the two cannot be told
      // apart by their text.
      return Strings.wrap(this.sectorSize, "UnsupportedSectorSize(sectorSize=", ")");
   }
}
