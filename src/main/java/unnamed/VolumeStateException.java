/*
 * IllegalStateException keeping its message in a field that getMessage returns, since the
 * superclass receives none.
 */
package unnamed;

public final class VolumeStateException extends IllegalStateException {
   public final String message;

   public VolumeStateException(String message) {
      this.message = message;
   }

   @Override
   public final String getMessage() {
      return this.message;
   }
}
