/*
 * Static helpers that forward lifecycle events to an activity's tracker and install the reporting
 * fragment at most once per activity.
 */
package unnamed;

import android.app.Activity;
import android.app.FragmentManager;

public abstract class LifecycleHelper {
    public static void attachCallback(Activity activity, Event event) {
        // An activity that is not a ScopeProvider, or that has a null tracker, ignores the event.
        if (activity instanceof ScopeProvider) {
            LifecycleTracker scope = ((ScopeProvider) activity).getScope();
            if (scope != null) {
                scope.handleEvent(event);
            }
        }

    }

    public static void initLifecycleDispatch(Activity target) {
        target.registerActivityLifecycleCallbacks(new LifecycleReportFragment.ActivityCallbacks());
        FragmentManager fragmentManager = target.getFragmentManager();
        // The tag lookup stops a second fragment being added when this runs again for the same
        // activity. executePendingTransactions makes the add take effect now instead of later.
        if (fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            fragmentManager.beginTransaction().add(new LifecycleReportFragment(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
            fragmentManager.executePendingTransactions();
        }

    }
}
