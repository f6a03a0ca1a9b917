/*
 * Holds the suspended state of a call into AndroidUiFrameClock.c. q stores the resumed result,
 * sets the sign bit of label and re-enters c with this object.
 */
package unnamed;

public final class ContinuationState extends cy {
   public kr0 callback;
   public Object result;
   public int label;
   public final AndroidUiFrameClock owner;

   public ContinuationState(AndroidUiFrameClock owner, ay completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object q(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.c(null, this);
   }
}
