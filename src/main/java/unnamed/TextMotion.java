/*
 * Two-valued description of text motion, made of a kind code and an animated flag, with STATIC and
 * ANIMATED as the named instances. Equality uses both fields, so other combinations can exist and
 * print as Invalid.
 */
package unnamed;

public final class TextMotion {
   /**
    * STATIC uses kind 2 without animation, and ANIMATED uses kind 1 with it.
    */
   public static final TextMotion STATIC = new TextMotion(2, false);
   public static final TextMotion ANIMATED = new TextMotion(1, true);
   public final int kind;
   public final boolean animated;

   public TextMotion(int kind, boolean animated) {
      this.kind = kind;
      this.animated = animated;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TextMotion)) {
         return false;
      } else {
         TextMotion that = (TextMotion)other;
         int otherKind = that.kind;
         if (this.kind != otherKind) {
            return false;
         } else {
            return this.animated == that.animated;
         }
      }
   }

   @Override
   public int hashCode() {
      int hash = Integer.hashCode(this.kind);
      return hash * 31 + Boolean.hashCode(this.animated);
   }

   @Override
   public String toString() {
      return this.equals(STATIC) ? "TextMotion.Static" : (this.equals(ANIMATED) ? "TextMotion.Animated" : "Invalid");
   }
}
