/*
 * Two-argument action that replays one stored call. g hands all fifteen captured fields, p1 cast
 * to js0, and a changed value from z21.R(1) to ComposeScreens.driveListScreen, then returns ur2.a.
 */
package unnamed;

import java.util.ArrayList;

public final class StepAction implements or0 {

   public final ArrayList items;

   public final zq0 first;

   public final kr0 second;

   public final or0 third;

   public final kr0 fourth;

   public final kr0 fifth;

   public final kr0 sixth;

   public final kr0 seventh;

   public final zq0 eighth;

   public final uf1 scope;

   public final OwnershipState dispatcher;

   public final zq0 ninth;

   public final or0 tenth;

   public final kr0 eleventh;

   public final kr0 twelfth;

   /**
    * Parameters f through t map one to one onto the fields in declaration order, from items to
    * twelfth; the order must match driveListScreen's parameters.
    */
   public StepAction(ArrayList f, zq0 g, kr0 h, or0 i, kr0 j, kr0 k, kr0 l, kr0 m, zq0 n, uf1 o, OwnershipState p, zq0 q, or0 r, kr0 s, kr0 t, int flags) {
      this.items = f;
      this.first = g;
      this.second = h;
      this.third = i;
      this.fourth = j;
      this.fifth = k;
      this.sixth = l;
      this.seventh = m;
      this.eighth = n;
      this.scope = o;
      this.dispatcher = p;
      this.ninth = q;
      this.tenth = r;
      this.eleventh = s;
      this.twelfth = t;
   }

    @Override
    public final Object g(Object p1, Object p2) {
        p2 = (Integer) p2;
        int changed;
        // changed is always derived from the constant 1 here, regardless of the stored state.
        changed = z21.R(1);
        ComposeScreens.driveListScreen(this.items, this.first, this.second, this.third, this.fourth, this.fifth, this.sixth, this.seventh, this.eighth, this.scope, this.dispatcher, this.ninth, this.tenth, this.eleventh, this.twelfth, ((js0) p1), changed);
        return ur2.a;
    }
}
