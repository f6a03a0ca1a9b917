/*
 * Adapts a captured set of drive-control arguments into a two-argument callback. invoke treats the
 * first argument as the composer and the second as a boxed Integer, then calls
 * StorageUtilsKt.renderDriveControls with the stored fields and returns ur2.a.
 */
package unnamed;

public final class EditorActionWrapper implements Action2 {
   public final int mode;
   public final boolean flag;
   public final UsbDriveManager state;
   public final boolean enabled;
   public final Action first;
   public final Action second;


   public EditorActionWrapper(boolean flag, UsbDriveManager state, boolean enabled, Action first, Action second, int flags, int mode) {
      this.mode = mode;
      this.flag = flag;
      this.state = state;
      this.enabled = enabled;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2) {
      Object result;
      switch (this.mode) {
         case 0: {
            js0 composer = (js0)arg1;
            ((Integer)arg2).intValue();
            int changed = NumberUtils.changedFlags(65);
            StorageUtilsKt.renderDriveControls(this.flag, this.state, this.enabled, this.first, this.second, composer, changed);
            result = ur2.a;
            break;
         }
         default: {
            js0 composer = (js0)arg1;
            ((Integer)arg2).intValue();
            int changed = NumberUtils.changedFlags(65);
            StorageUtilsKt.renderDriveControls(this.flag, this.state, this.enabled, this.first, this.second, composer, changed);
            result = ur2.a;
         }
      }

      return result;
   }
}
