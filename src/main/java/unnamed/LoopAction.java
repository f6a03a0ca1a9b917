/*
 * Two-argument action that forwards its stored source, label, scope, offset and step, with p1 cast
 * to js0, to gy0.a.
 */
package unnamed;

public final class LoopAction implements or0 {
   public final ky0 source;
   public final String label;
   public final uf1 scope;
   public final long offset;
   public final int count;
   public final int step;

   public LoopAction(ky0 source, String label, uf1 scope, long offset, int count, int step) {
      this.source = source;
      this.label = label;
      this.scope = scope;
      this.offset = offset;
      this.count = count;
      this.step = step;
   }

    @Override
    public final Object g(Object p1, Object p2) {
        p2 = (Integer)p2;
        // count | 1 sets bit 0 before z21.R, so a count of 4 passes 5 while 5 stays 5.
        int changed = z21.R(this.count | 1);
        gy0.a(this.source, this.label, this.scope, this.offset, ((js0)p1), changed, this.step);
        return ur2.a;
    }
}
