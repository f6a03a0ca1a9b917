/*
 * Two size presets given as width and height fractions, Tall being width 0.5 and height 0.24.
 */
package unnamed;

public enum Proportion {
   Tall(0.5F, 0.24F),
   Wide(0.22F, 0.58F);

   public final float heightFraction;
   public final float widthFraction;

   private Proportion(float widthFraction, float heightFraction) {
      this.widthFraction = widthFraction;
      this.heightFraction = heightFraction;
   }
}
