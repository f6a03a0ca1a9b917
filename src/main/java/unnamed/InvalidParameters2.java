/*
 * Immutable Failure2 value holding a reason string, with equality, hash and text based only on
 * that reason.
 */
package unnamed;

public final class InvalidParameters2 extends Fat32PlanError implements Failure2 {
   public final String reason;

   public InvalidParameters2(String reason) {
      super(reason);
      this.reason = reason;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Expects a non-null reason, since equals and hashCode call methods on it.
         return !(other instanceof InvalidParameters2) ? false : this.reason.equals(((InvalidParameters2)other).reason);
      }
   }

   public int hashCode() {
      return this.reason.hashCode();
   }

   public String toString() {
      return Formatter2.formatTriple("InvalidParameters(reason=", this.reason, ")");
   }
}
