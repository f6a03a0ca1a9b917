/*
 * Wraps another intrinsic measurer, answering zero for both minimum queries and passing maximum
 * width and height through to the delegate. Equality and hashing combine the delegate with the
 * fixed side mask 48, and toString names the sides that mask covers.
 */
package unnamed;

public final class ForwardingWindowInsets implements IntrinsicMeasurer {
   public final IntrinsicMeasurer delegate;

   public ForwardingWindowInsets(IntrinsicMeasurer delegate) {
      super();
      this.delegate = delegate;
   }

   @Override
   public int minWidth(TextMeasurer measurer, LayoutDirection direction) {
      // Always zero, whatever the delegate would report.
      return 0;
   }

   @Override
   public int maxWidth(TextMeasurer measurer) {
      return this.delegate.maxWidth(measurer);
   }

   @Override
   public int minHeight(TextMeasurer measurer, LayoutDirection direction) {
      return 0;
   }

   @Override
   public int maxHeight(TextMeasurer measurer) {
      return this.delegate.maxHeight(measurer);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other instanceof ForwardingWindowInsets) {
         ForwardingWindowInsets that = (ForwardingWindowInsets)other;
         if (Objects2.equal(this.delegate, that.delegate)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public int hashCode() {
      int delegateHash = this.delegate.hashCode();
      // Hashing the same constant that toString tests keeps equal wrappers hashing alike, since
      // the mask never varies.
      int sidesHash = Integer.hashCode(48);
      return delegateHash * 31 + sidesHash;
   }

   @Override
   public String toString() {
      StringBuilder sides = new StringBuilder();
      int start = LeBytes.start;
      // A side is named only when all of its bits lie inside the mask 48; Top and Bottom are
      // appended without any check.
      if ((48 & start) == start) {
         LeBytes.appendSide(sides, "Start");
      }

      if ((48 & LeBytes.left) == LeBytes.left) {
         LeBytes.appendSide(sides, "Left");
      }

      LeBytes.appendSide(sides, "Top");
      if ((48 & LeBytes.end) == LeBytes.end) {
         LeBytes.appendSide(sides, "End");
      }

      if ((48 & LeBytes.right) == LeBytes.right) {
         LeBytes.appendSide(sides, "Right");
      }

      LeBytes.appendSide(sides, "Bottom");
      String described = Formatter2.concat("WindowInsetsSides(", sides.toString(), ")");
      // Produces text of the form (delegate only WindowInsetsSides(...)).
      return "(" + this.delegate + " only " + described + ")";
   }
}
