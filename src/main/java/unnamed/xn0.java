/*
 * Wraps a `yn0` as a `yf1` that always yields that holder's existing `c` node, rather than a new
 * one.
 */
package unnamed;

public final class xn0 extends yf1 {
   public final yn0 a;

   public xn0(yn0 a) {
      this.a = a;
   }

   @Override
   public final tf1 d() {
      return this.a.c;
   }

   @Override
   public final boolean equals(Object other) {
      return other == this;
   }

   @Override
   public final void f(tf1 node) {
      // The element always hands out the same node, so there is nothing to update.
   }

   @Override
   public final int hashCode() {
      return this.a.c.hashCode();
   }
}
