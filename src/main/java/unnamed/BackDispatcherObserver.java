/*
 * Lifecycle observer that, on ON_CREATE only, gets the activity's OnBackInvokedDispatcher and
 * hands it to callback.c; every other lifecycle event is ignored.
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;

public final class BackDispatcherObserver implements q81 {
   public final ps1 callback;
   public final zu activity;

   public BackDispatcherObserver(ps1 callback, zu activity) {
      this.callback = callback;
      this.activity = activity;
   }

   @Override
   public final void e(s81 owner, m81 event) {
      if (event == m81.ON_CREATE) {
         OnBackInvokedDispatcher dispatcher = ApiOutlines.onBackInvokedDispatcher(this.activity);
         // getClass throws if the dispatcher is null.
         dispatcher.getClass();
         this.callback.c(dispatcher);
      }

   }
}
