/*
 * Continuation whose fields hold values kept across suspension; q saves the resumed result and
 * throws (re-entering sv.a is not in this build).
 */
package unnamed;

public final class StateMachineContinuation extends cy {
   public Object spilled0;
   public j11 spilledContinuation;
   public int spilledInt0;
   public int spilledInt1;
   public Object result;
   public int label;
   public final Object outer;

   public StateMachineContinuation(Object outer, cy completion) {
      super(completion);
      this.outer = outer;
   }


   /**
    * Resuming would re-enter sv.a, the suspend function this frame belongs to, whose body is not in
    * the tree; nothing constructs this frame.
    */
   @Override
   public final Object q(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      throw new UnsupportedOperationException("sv.a (the suspend function of this frame) is not in the tree");
   }
}
