/*
 * Adapts a kr0 function to DoubleUnaryOperator: the double is boxed and passed to function.i, and
 * the result is cast to Number and unboxed. Both $id branches run the same steps, and a result
 * that is not a Number throws ClassCastException.
 */
package unnamed;

import java.util.function.DoubleUnaryOperator;

public final class DoubleMapper implements DoubleUnaryOperator {
   public final int $id;
   public final kr0 function;

   public DoubleMapper(kr0 function, int id) {
      this.$id = id;
      this.function = function;
   }

   @Override
   public final double applyAsDouble(double value) {
      int id = this.$id;
      double result;
      if (id != 0) {
         kr0 function = this.function;
         Number mapped = (Number)function.i(value);
         result = mapped.doubleValue();
      } else {
         kr0 function = this.function;
         Number mapped = (Number)function.i(value);
         result = mapped.doubleValue();
      }

      return result;
   }
}
