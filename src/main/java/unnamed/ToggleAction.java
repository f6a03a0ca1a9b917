/*
 * Callback over a shared `mi1` holder whose behaviour is fixed by `kind`, set at construction.
 */
package unnamed;

public final class ToggleAction implements zq0 {
   public final int kind;
   public final mi1 state;

   public ToggleAction(mi1 state, int kind) {
      this.kind = kind;
      this.state = state;
   }

   /**
    * Kind 0 stores TRUE and kind 1 stores FALSE, both returning `ur2.a`. Any other kind leaves the
    * value alone and returns the current value.
    */
   @Override
   public final Object a() {
      switch (this.kind) {
         case 0:
            this.state.setValue(Boolean.TRUE);
            break;
         case 1:
            this.state.setValue(Boolean.FALSE);
            break;
         default:
            return this.state.getValue();
      }

      return ur2.a;
   }
}
