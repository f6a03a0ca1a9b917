/*
 * Continuation whose fields hold values kept across suspension; q saves the resumed result and
 * re-enters sv.a with itself.
 */
package unnamed;

public final class StateMachineContinuation extends cy {
   public Object spilled0;
   public j11 spilledContinuation;
   public int spilledInt0;
   public int spilledInt1;
   public Object result;
   public int label;
   public final sv outer;

   public StateMachineContinuation(sv outer, cy completion) {
      super(completion);
      this.outer = outer;
   }

   @Override
   public final Object q(Object result) {
      this.result = result;
      // Sets the sign bit of label before re-entering sv.a.
      this.label |= Integer.MIN_VALUE;
      return sv.a(this.outer, null, null, this);
   }
}
