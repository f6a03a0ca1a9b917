/*
 * Passes each event that reaches j0 to owner's invoke unless skipped is set. n0 reports true and r
 * returns a fixed kind.
 */
package unnamed;

public final class ForkingNode extends tf1 implements gq2, kb2 {
   public ActionDispatcher owner;
   public boolean skipped;

   @Override
   public final void j0(Event2 event) {
      if (!this.skipped) {
         this.owner.invoke(event);
      }
   }

   @Override
   public final boolean n0() {
      return true;
   }

   @Override
   public final Object r() {
      return EqualityPolicy.KIND_FIFTEEN;
   }
}
