/*
 * Mutable holder of a scope, an offset, a style, a shape and data, plus an observable dirty flag.
 * copyWith replaces fields selectively and raises the flag whenever something it stores changes.
 */
package unnamed;

public final class StateHolder3 {
   public LayoutDirection scope;
   public LocalOwner offset;
   public ReusableScope style;
   public TextStyleSpec shape;
   public Object data;
   public final StateCell dirty;
   public long stamp;

   public StateHolder3(LayoutDirection scope, LocalOwner offset, ReusableScope style, TextStyleSpec shape, Object data) {
      this.scope = scope;
      this.offset = offset;
      this.style = style;
      this.shape = shape;
      this.data = data;
      // The flag starts as TRUE, so a fresh holder counts as dirty; copyWith only ever sets it
      // back to TRUE.
      this.dirty = StorageUtilsKt.mutableStateOf(Boolean.TRUE);
      this.stamp = 0L;
   }

   /**
    * Each set bit in mask keeps the holder's current value instead of the argument: bit 1 for
    * scope, bit 2 for offset and bit 8 for shape. For example, mask 9 keeps scope and shape and
    * takes only newOffset.
    */
   public static void copyWith(StateHolder3 holder, LayoutDirection newScope, LocalOwner newOffset, TextStyleSpec newShape, int mask) {
      if ((mask & 1) != 0) {
         newScope = holder.scope;
      }

      if ((mask & 2) != 0) {
         newOffset = holder.offset;
      }

      ReusableScope reusableScope = holder.style;
      if ((mask & 8) != 0) {
         newShape = holder.shape;
      }

      Object data = holder.data;
      LayoutDirection currentScope = holder.scope;
      StateCell dirtyFlag = holder.dirty;
      // Scope is compared by identity and the other fields by equality. If any of them differs,
      // all four fields are written together and the flag is raised.
      if (newScope == currentScope
         && Objects2.areEqual(newOffset, holder.offset)
         && Objects2.areEqual(reusableScope, holder.style)
         && Objects2.areEqual(newShape, holder.shape)) {
         if (!Objects2.areEqual(data, holder.data)) {
            holder.data = data;
            dirtyFlag.setValue(Boolean.TRUE);
         }
      } else {
         holder.scope = newScope;
         holder.offset = newOffset;
         holder.style = reusableScope;
         holder.shape = newShape;
         dirtyFlag.setValue(Boolean.TRUE);
      }
   }
}
