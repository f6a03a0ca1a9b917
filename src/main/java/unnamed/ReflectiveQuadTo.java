/*
 * Value holding one control point, passed to px1 with 1. Equality and hashing both work on the two
 * float coordinates.
 */
package unnamed;

public final class ReflectiveQuadTo extends px1 {
   public final float controlX;
   public final float controlY;

   public ReflectiveQuadTo(float controlX, float controlY) {
      super(1);
      this.controlX = controlX;
      this.controlY = controlY;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof ReflectiveQuadTo)) {
            return false;
         } else {
            ReflectiveQuadTo that = (ReflectiveQuadTo)other;
            // Float.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, matching
            // Float.hashCode, so equal objects always hash alike.
            if (Float.compare(this.controlX, that.controlX) != 0) {
               return false;
            } else if (Float.compare(this.controlY, that.controlY) != 0) {
               return false;
            } else {
               return true;
            }
         }
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // Computes 31·h(x) + h(y), so swapped points such as (1,2) and (2,1) usually hash
      // differently.
      return Float.hashCode(this.controlX) * 31 + Float.hashCode(this.controlY);
   }

   @Override
   public String toString() {
      return "ReflectiveQuadTo(x=" + this.controlX + "" + this.controlY + ')';
   }
}
