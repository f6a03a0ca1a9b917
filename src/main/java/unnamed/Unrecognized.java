/*
 * Value object carrying one `reason` string, with equality, hashing and text form all derived from
 * it.
 */
package unnamed;

public final class Unrecognized implements RestartResult {
   public final String reason;

   public Unrecognized(String reason) {
      this.reason = reason;
   }

   /**
    * `reason` must be non-null: `equals` and `hashCode` dereference it directly.
    */
   @Override
   public final boolean equals(Object other) {
      boolean equal;
      if (this == other) {
         equal = true;
      } else if (other instanceof Unrecognized && this.reason.equals(((Unrecognized) other).reason)) {
         equal = true;
      } else {
         equal = false;
      }

      return equal;
   }

   @Override
   public final int hashCode() {
      return this.reason.hashCode();
   }

   @Override
   public final String toString() {
      return "Unrecognized(reason=" + this.reason + ")";
   }
}
