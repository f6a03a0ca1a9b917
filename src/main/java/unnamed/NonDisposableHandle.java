/*
 * Shared no-op handle: dispose does nothing, it never handles an exception and it has no parent
 * job.
 */
package unnamed;

public final class NonDisposableHandle implements DisposableHandle, ChildHandle, xr {
   public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();

   public void dispose() {}

   public boolean handleException(Throwable cause) {
      return false;
   }

   public Job getParent() {
      return null;
   }

   public String toString() {
      return "NonDisposableHandle";
   }
}
