/*
 * Describes a pending future through its completer. While the completer's weakly held settable
 * future is still reachable, its tag is shown as tag=[...]; once the reference is cleared, the
 * text warns that the future will fail.
 */
package unnamed;

public final class CompleterFuture extends AtomicHolder2 {
   public final CompleterBackedFuture completer;

   public CompleterFuture(CompleterBackedFuture completer) {
      super();
      this.completer = completer;
   }

   @Override
   public final String pendingToString() {
      SettableFuture current = (SettableFuture)this.completer.completerRef.get();
      if (current == null) {
         return "Completer object has been garbage collected, future will fail soon";
      } else {
         // String.valueOf prints a null tag as "null" instead of throwing.
         String tag = String.valueOf(current.tag);
         return Formatter2.concat("tag=[", tag, "]");
      }
   }
}
