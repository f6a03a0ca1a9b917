/*
 * Decrements two activity counters on a shared q12 owner as activities pause and stop, and
 * attaches ActivityPostCallbacks to each new activity to do the matching increments. When the
 * pause counter g drops to 0, owner.l is posted on owner.j to run after 700 ms. When the stop
 * counter f drops to 0 while owner.h is set, ON_STOP is sent to owner.k and owner.i is set.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

public final class LifecycleCallbacks extends wb0 {
    final ProcessLifecycle this$0;

    public LifecycleCallbacks(ProcessLifecycle owner) {
        this.this$0 = owner;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        // getClass() only makes a null activity throw.
        activity.getClass();
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
        activity.getClass();
        ProcessLifecycle owner = this.this$0;
        int i = owner.resumedCount - 1;
        owner.resumedCount = i;
        if (i == 0) {
            Handler handler = owner.handler;
            handler.getClass();
            handler.postDelayed(owner.reportDispatcher, 700L);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPreCreated(Activity activity, Bundle bundle) {
        activity.getClass();
        // Each activity gets its own ActivityPostCallbacks sharing this owner;
        // Activity.registerActivityLifecycleCallbacks exists only from API 29.
        activity.registerActivityLifecycleCallbacks(new ActivityPostCallbacks(this.this$0));
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
        activity.getClass();
        ProcessLifecycle owner = this.this$0;
        int i = owner.startedCount - 1;
        owner.startedCount = i;
        if (i == 0 && owner.pauseSent) {
            owner.lifecycleRegistry.handleEvent(m81.ON_STOP);
            owner.stopSent = true;
        }
    }
}
