/*
 * Immutable settings for formatting a volume: sector offset and length, label, id and a byte
 * callback, plus a timestamp and local zone offset taken when the object is built. journaled is
 * always true, and case sensitivity is fixed at false and appears only in hashCode and toString.
 * equals and hashCode cover every field, including the captured time. As a result, two objects
 * built from the same arguments a millisecond apart are unequal.
 */
package unnamed;

import java.util.TimeZone;

public final class HfsPlusFormatParams {
   public final long volumeOffsetSectors;
   public final long volumeLengthSectors;
   public final String volumeLabel;
   public final boolean journaled;
   public final long nowMillis;
   public final int localOffsetMillis;
   public final long volumeId;
   public final Action2 onBytes;
   /** volumeOffsetSectors, volumeLengthSectors and volumeLabel under the GPT formatter's names. */
   public final long startSector;
   public final long sectorCount;
   public final String label;

   /**
    * The offset is computed for the captured instant, so any daylight-saving shift matches
    * nowMillis; for a zone two hours ahead it is 7200000.
    */
   public HfsPlusFormatParams(long volumeOffsetSectors, long volumeLengthSectors, String volumeLabel, long volumeId, BytesCallback onBytes) {
      long now = System.currentTimeMillis();
      int offset = TimeZone.getDefault().getOffset(now);
      this.volumeOffsetSectors = volumeOffsetSectors;
      this.volumeLengthSectors = volumeLengthSectors;
      this.volumeLabel = volumeLabel;
      this.journaled = true;
      this.nowMillis = now;
      this.localOffsetMillis = offset;
      this.volumeId = volumeId;
      this.onBytes = onBytes;
      this.startSector = volumeOffsetSectors;
      this.sectorCount = volumeLengthSectors;
      this.label = volumeLabel;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof HfsPlusFormatParams) {
            HfsPlusFormatParams params = (HfsPlusFormatParams)other;
            if (this.volumeOffsetSectors == params.volumeOffsetSectors && this.volumeLengthSectors == params.volumeLengthSectors && Objects2.areEqual(this.volumeLabel, params.volumeLabel) && this.journaled == params.journaled && this.nowMillis == params.nowMillis && this.localOffsetMillis == params.localOffsetMillis && this.volumeId == params.volumeId && Objects2.areEqual(this.onBytes, params.onBytes)) {
               return true;
            } else {
               return false;
            }
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Case sensitivity is always off and enters the hash as a constant
      int hash = Formatter2.mixLong(Formatter2.mixBoolean(Formatter2.mixBoolean(Strings.mixString(Formatter2.mixLong(Long.hashCode(this.volumeOffsetSectors) * 31, 31, this.volumeLengthSectors), 31, this.volumeLabel), 31, false), 31, this.journaled), 31, this.nowMillis);
      // The chain continues with the offset and volumeId. The onBytes hash is added last with no
      // further multiply, so a null onBytes makes hashCode throw.
      int combined = Formatter2.mixLong(Strings.mixInt(this.localOffsetMillis, hash, 31), 31, this.volumeId);
      return this.onBytes.hashCode() + combined;
   }

   @Override
   public final String toString() {
      long offsetSectors = this.volumeOffsetSectors;
      long lengthSectors = this.volumeLengthSectors;
      String label = this.volumeLabel;
      boolean journaled = this.journaled;
      long now = this.nowMillis;
      int offsetMillis = this.localOffsetMillis;
      long id = this.volumeId;
      Action2 callback = this.onBytes;
      StringBuilder builder = new StringBuilder("HfsPlusFormatParams(volumeOffsetSectors=");
      builder.append(offsetSectors);
      builder.append(", volumeLengthSectors=");
      builder.append(lengthSectors);
      builder.append(", volumeLabel=");
      builder.append(label);
      // caseSensitive has no field and is printed as a literal.
      builder.append(", caseSensitive=false, journaled=");
      builder.append(journaled);
      builder.append(", nowMillis=");
      builder.append(now);
      builder.append(", localOffsetMillis=");
      builder.append(offsetMillis);
      // appendField writes the volumeId label and value, followed by the onBytes label.
      Formatter2.appendField(builder, ", volumeId=", id, ", onBytes=");
      builder.append(callback);
      builder.append(")");
      return builder.toString();
   }
}
