/*
 * Value object carrying one `CommandError`, compared through `g21.p` and hashed by that error.
 */
package unnamed;

public final class ReadFailed implements zo1 {
   public final CommandError error;

   public ReadFailed(CommandError error) {
      this.error = error;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ReadFailed)) {
         // Two instances are equal only when both are ReadFailed and `g21.p` accepts their errors.
         // `error` must be non-null for `hashCode` and `toString`.
         return false;
      } else if (!g21.p(this.error, ((ReadFailed) other).error)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return this.error.hashCode();
   }

   @Override
   public final String toString() {
      return "ReadFailed(error=" + this.error + ")";
   }
}
