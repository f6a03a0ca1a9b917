/*
 * Immutable VolumeResult giving why a volume can't be opened or written, such as the refusals
 * unlockVolume builds. Equality and hash use only the reason.
 */
package unnamed;

public final class Unsupported implements VolumeResult, ProbeResult {
   public final String reason;

   public Unsupported(String reason) {
      this.reason = reason;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof Unsupported) ? false : this.reason.equals(((Unsupported)other).reason);
      }
   }

   /**
    * reason must be non-null, since equals and hashCode call methods on it.
    */
   public int hashCode() {
      return this.reason.hashCode();
   }

   public String toString() {
      return Formatter2.formatTriple("Unsupported(reason=", this.reason, ")");
   }
}
