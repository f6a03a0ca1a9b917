/*
 * Node whose v call passes the LayoutBox on to its drawer's i.
 */
package unnamed;

public final class DrawNode2 extends Node2 implements xs0 {
   public kr0 drawer;

   @Override
   public final void v(LayoutBox box) {
      this.drawer.i(box);
   }
}
