/*
 * Error value describing a sector range that the device cannot satisfy. It compares equal on start
 * sector, sector count and device sector count together.
 */
package unnamed;

public final class OutOfBounds implements SectorCountError {
   public final long startSector;
   public final int sectorCount;
   public final long deviceSectorCount;

   /**
    * Arguments come in the order sectorCount, startSector, deviceSectorCount, which differs from
    * the field order; an int start sector passed first would still compile.
    */
   public OutOfBounds(int sectorCount, long startSector, long deviceSectorCount) {
      this.startSector = startSector;
      this.sectorCount = sectorCount;
      this.deviceSectorCount = deviceSectorCount;
   }

   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(!(o instanceof OutOfBounds)) {
         return false;
      } else {
         OutOfBounds other = (OutOfBounds)o;
         if(this.startSector != other.startSector) {
            return false;
         } else if(this.sectorCount != other.sectorCount) {
            return false;
         } else {
            return this.deviceSectorCount == other.deviceSectorCount;
         }
      }
   }

   public int hashCode() {
      int hash = Long.hashCode(this.startSector);
      int count = this.sectorCount;
      // Mixes the start, the count and the device size with multiplier 31, in field order.
      hash = Strings.combineInt(count, hash * 31, 31);
      long deviceCount = this.deviceSectorCount;
      return hash + Long.hashCode(deviceCount);
   }

   public String toString() {
      StringBuilder builder = Formatter2.startRecord("OutOfBounds(startSector=", this.startSector, ", sectorCount=", this.sectorCount);
      long deviceCount = this.deviceSectorCount;
      StringBuilder result = builder.append(", ").append("deviceSectorCount=");
      result.append(deviceCount);

      return result.append(")").toString();
   }
}
