/*
 * Holds one DriveInfo; the Boolean constructor argument is not stored.
 */
package unnamed;

public final class StateHolder4 {
   public final DriveInfo state;

   public StateHolder4(DriveInfo state, Boolean flag) {
      this.state = state;
   }
}
