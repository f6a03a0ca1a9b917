/*
 * Immutable location on the image, given by a byte offset and a length and used as a write target.
 * Equality and hashing cover both fields.
 */
package unnamed;

public final class NtfsPlacement {
   public final long offset;
   public final int length;

   /**
    * Takes length before offset, the reverse of the field order. For example, new
    * NtfsPlacement(512, 4096) covers bytes 4096 to 4607.
    */
   public NtfsPlacement(int length, long offset) {
      this.offset = offset;
      this.length = length;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NtfsPlacement)) {
         return false;
      } else {
         NtfsPlacement that = (NtfsPlacement)other;
         if (this.offset != that.offset) {
            return false;
         } else {
            return this.length == that.length;
         }
      }
   }

   @Override
   public int hashCode() {
      int hash = Long.hashCode(this.offset);
      return hash * 31 + Integer.hashCode(this.length);
   }

   @Override
   public String toString() {
      StringBuilder builder = Formatter2.builderLongInt("NtfsPlacement(offset=", this.offset, ", length=", this.length);
      builder.append(")");
      return builder.toString();
   }
}
