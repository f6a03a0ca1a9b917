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
    final q12 this$0;

    public ActivityPostCallbacks(q12 owner) {
        this.this$0 = owner;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPostResumed(Activity activity) {
        activity.getClass();
        q12 owner = this.this$0;
        int i = owner.g + 1;
        owner.g = i;
        if (i == 1) {
            if (owner.h) {
                owner.k.d(m81.ON_RESUME);
                owner.h = false;
                return;
            }
            Handler handler = owner.j;
            handler.getClass();
            // A resume within 700 ms of g reaching 0 removes the delayed owner.l before it runs.
            handler.removeCallbacks(owner.l);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPostStarted(Activity activity) {
        activity.getClass();
        q12 owner = this.this$0;
        int i = owner.f + 1;
        owner.f = i;
        if (i == 1 && owner.i) {
            owner.k.d(m81.ON_START);
            owner.i = false;
        }
    }
}
