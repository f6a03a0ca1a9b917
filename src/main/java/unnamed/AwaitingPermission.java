/*
 * Represents a volume that is waiting for a permission grant. It holds one drive under two field
 * names, and equality, hashing and text depend on that drive alone.
 */
package unnamed;

public final class AwaitingPermission implements VolumeState {
   public final DriveInfo drive;
   /** drive under the name the USB permission handler reads. */
   public final DriveInfo volume;

   public AwaitingPermission(DriveInfo drive) {
      super();
      this.drive = drive;
      // Both fields point to the same object, so code reading either name sees the same drive.
      this.volume = drive;
   }

   @Override
   public final DriveInfo getDrive() {
      return this.drive;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof AwaitingPermission) {
            AwaitingPermission that = (AwaitingPermission)other;
            // Two instances are equal exactly when their drives are equal, which keeps equals
            // consistent with hashCode.
            if (this.drive.equals(that.drive)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      return this.drive.hashCode();
   }

   @Override
   public String toString() {
      return "AwaitingPermission(drive=" + this.drive + ")";
   }
}
