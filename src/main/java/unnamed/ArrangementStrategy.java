/*
 * Computes child positions along a horizontal axis for one of three arrangements chosen by the
 * ordinal: packed from the left, packed against the right, or packed from the start edge, which
 * flips with the layout direction. arrange writes each child's offset into outPositions, which
 * must have at least sizes.length slots, and toString names the chosen arrangement.
 */
package unnamed;

public final class ArrangementStrategy implements Horizontal {
   public final int ordinal;

   public ArrangementStrategy(final int ordinal) {
      this.ordinal = ordinal;
   }

   @Override
   public final void arrange(final Density density, final int totalSize, final int[] sizes, final LayoutDirection layoutDirection, final int[] outPositions) {
      switch (this.ordinal) {
         case 0: {
            // Left: pack from the left edge
            int position = 0;
            for (int index = 0; index < sizes.length; index++) {
               outPositions[index] = position;
               position += sizes[index];
            }
            return;
         }
         case 1: {
            // Right: pack against the right edge
            int consumed = 0;
            for (int size : sizes) {
               consumed += size;
            }
            // The children keep their order but end flush with totalSize, e.g. totalSize 100 and
            // sizes {20, 30} give consumed 50 and positions 50 and 70; if the sizes exceed
            // totalSize the first position is negative.
            int position = totalSize - consumed;
            for (int index = 0; index < sizes.length; index++) {
               outPositions[index] = position;
               position += sizes[index];
            }
            return;
         }
         default:
            // Start: depends on the layout direction
            if (layoutDirection == LayoutDirection.Ltr) {
               int position = 0;
               for (int index = 0; index < sizes.length; index++) {
                  outPositions[index] = position;
                  position += sizes[index];
               }
            } else {
               int consumed = 0;
               for (int index = 0; index < sizes.length; index++) {
                  consumed += sizes[index];
               }
               int position = totalSize - consumed;
               // Walking from the last child puts it leftmost, e.g. totalSize 100 and sizes {20,
               // 30} place index 1 at 50 and index 0 at 70.
               for (int index = sizes.length - 1; -1 < index; index--) {
                  outPositions[index] = position;
                  position += sizes[index];
               }
            }
            return;
      }
   }

   @Override
   public final String toString() {
      switch (this.ordinal) {
         case 0:
            return "AbsoluteArrangement#Left";
         case 1:
            return "AbsoluteArrangement#Right";
         default:
            return "Arrangement#Start";
      }
   }
}
