/*
 * Increments the counters that LifecycleCallbacks decrements, after an activity has resumed or
 * started. The first resume (g reaching 1) either sends ON_RESUME and clears owner.h, or removes
 * the owner.l posted on pause. The first start (f reaching 1) sends ON_START and clears owner.i,
 * but only when owner.i is set.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

public final class ActivityPostCallbacks extends wb0 {
    final ProcessLifecycle this$0;

    public ActivityPostCallbacks(ProcessLifecycle owner) {
        this.this$0 = owner;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPostResumed(Activity activity) {
        activity.getClass();
        ProcessLifecycle owner = this.this$0;
        int i = owner.resumedCount + 1;
        owner.resumedCount = i;
        if (i == 1) {
            if (owner.pauseSent) {
                owner.lifecycleRegistry.handleEvent(m81.ON_RESUME);
                owner.pauseSent = false;
                return;
            }
            Handler handler = owner.handler;
            handler.getClass();
            // A resume within 700 ms of resumedCount reaching 0 cancels the pending reportDispatcher.
            handler.removeCallbacks(owner.reportDispatcher);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPostStarted(Activity activity) {
        activity.getClass();
        ProcessLifecycle owner = this.this$0;
        int i = owner.startedCount + 1;
        owner.startedCount = i;
        if (i == 1 && owner.stopSent) {
            owner.lifecycleRegistry.handleEvent(m81.ON_START);
            owner.stopSent = false;
        }
    }
}
