/*
 * Pairs a kind number with a handler object and uses the kind to choose how to render it as text.
 */
package unnamed;

public final class xp implements sk1 {
   public final int a;
   public final Object b;

   public xp(int kind, Object handler) {
      this.a = kind;
      this.b = handler;
   }

   @Override
   public final String toString() {
      switch (this.a) {
         case 0:
            // Kind 0 requires `b` to be a `kr0`, and any other kind requires a `y40`. A mismatched
            // handler makes the cast throw `ClassCastException` in `toString`.
            return "CancelHandler.UserSupplied[" + ((kr0) this.b).getClass().getSimpleName() + "@" + z00.w(this) + "]";
         default:
            return "DisposeOnCancel[" + (y40) this.b + "]";
      }
   }
}
