/*
 * Wraps the command error that made a read fail. The error must be non-null, and equality and
 * hashing follow it alone.
 */
package unnamed;

public final class ReadFailed3 {
   public final CommandError error;

   public ReadFailed3(CommandError error) {
      // Throws NullPointerException for a null error.
      error.getClass();
      this.error = error;
   }

   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(!(o instanceof ReadFailed3)) {
         return false;
      } else {
         ReadFailed3 other = (ReadFailed3)o;
         if(Objects2.equal(this.error, other.error)) {
            return true;
         } else {
            return false;
         }
      }
   }

   public int hashCode() {
      return this.error.hashCode();
   }

   public String toString() {
      return Formatter2.wrap("ReadFailed(error=", this.error, ")");
   }
}
