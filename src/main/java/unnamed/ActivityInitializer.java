/*
 * Builds one piece of activity setup, chosen by kind. Kind 1 returns a tracker whose callback is a
 * kind-0 instance that calls reportFullyDrawn. Kind 2 registers a fresh back entry with the
 * dispatcher and returns it, kind 3 builds a view-model factory, and every other kind builds a
 * back-callback registry.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

public final class ActivityInitializer implements ActionCallback {
   public final int kind;
   public final BaseActivity activity;

   public ActivityInitializer(BaseActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      BaseActivity activity = this.activity;
      switch (kind) {
         case 0:
            activity.reportFullyDrawn();
            return Unit.INSTANCE;
         case 1:
            return new FullyDrawnTracker(activity.reportExecutor, new ActivityInitializer(activity, 0));
         case 2:
            BackEntry entry = new BackEntry();
            BackDispatcher dispatcher = ((BackCallbackRegistry) activity.backRegistry.getValue()).getDispatcher();
            dispatcher.callbacks.register(entry);
            return entry;
         case 3:
            Application app = activity.getApplication();
            // Extras are null when the activity has no intent.
            return new StateViewModelFactory(app, activity, activity.getIntent() != null ? activity.getIntent().getExtras() : null);
         default:
            BackCallbackRegistry registry = new BackCallbackRegistry(new ActivityBackAction(activity, 0));
            if (Build.VERSION.SDK_INT >= 33) {
               // On API 33 and up, the lifecycle observer is added directly when already on the
               // main thread. From another thread the work is posted to the main looper, so the
               // registry may be returned before it is attached. Below API 33 nothing is attached.
               if (!Objects2.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                  (new Handler(Looper.getMainLooper())).post(new PairedRunnable(2, activity, registry));
               } else {
                  activity.lifecycleRegistry.addObserver(new BackDispatcherObserver(registry, activity));
               }
            }

            return registry;
      }
   }
}
