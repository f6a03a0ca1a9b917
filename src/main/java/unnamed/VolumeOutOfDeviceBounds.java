/*
 * Describes a volume whose offset and length in sectors do not fit the device's sector count. It
 * is a plain value compared on all three numbers.
 */
package unnamed;

public final class VolumeOutOfDeviceBounds implements DeviceBounds {
   public final long volumeOffsetSectors;
   public final long volumeLengthSectors;
   public final long deviceSectorCount;

   /**
    * Values are stored as given; nothing here checks that the volume really exceeds the device.
    */
   public VolumeOutOfDeviceBounds(long volumeOffsetSectors, long volumeLengthSectors, long deviceSectorCount) {
      this.volumeOffsetSectors = volumeOffsetSectors;
      this.volumeLengthSectors = volumeLengthSectors;
      this.deviceSectorCount = deviceSectorCount;
   }

   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(!(o instanceof VolumeOutOfDeviceBounds)) {
         return false;
      } else {
         VolumeOutOfDeviceBounds other = (VolumeOutOfDeviceBounds)o;
         if(this.volumeOffsetSectors != other.volumeOffsetSectors) {
            return false;
         } else if(this.volumeLengthSectors != other.volumeLengthSectors) {
            return false;
         } else {
            return this.deviceSectorCount == other.deviceSectorCount;
         }
      }
   }

   public int hashCode() {
      int hash = Long.hashCode(this.volumeOffsetSectors);
      long value = this.volumeLengthSectors;
      // Combines the three longs in field order with multiplier 31, matching the fields that
      // equals compares.
      hash = Formatter2.mixLong(hash * 31, 31, value);
      value = this.deviceSectorCount;
      return hash + Long.hashCode(value);
   }

   public String toString() {
      StringBuilder builder = Strings.beginFields(this.volumeOffsetSectors, "VolumeOutOfDeviceBounds(volumeOffsetSectors=", ", volumeLengthSectors=").append(this.volumeLengthSectors);
      long deviceCount = this.deviceSectorCount;
      StringBuilder result = builder.append(", ").append("deviceSectorCount=");
      result.append(deviceCount);

      return result.append(")").toString();
   }
}
