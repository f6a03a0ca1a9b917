/*
 * The headless fragment that reports an activity's lifecycle to its LifecycleTracker (androidx's
 * ReportFragment). LifecycleHelper.initLifecycleDispatch adds it once per activity. On API 29 and
 * later the events come from ActivityCallbacks (registered on the activity), which see them at
 * the exact activity callbacks; before that the fragment's own callbacks dispatch them.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;

@SuppressWarnings("deprecation")
public class LifecycleReportFragment extends Fragment {

    private void dispatch(Event event) {
        // Below API 29 this fragment is the reporter; from 29 on ActivityCallbacks is.
        if (Build.VERSION.SDK_INT < 29) {
            Activity activity = getActivity();
            if (activity != null) {
                LifecycleHelper.attachCallback(activity, event);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        dispatch(Event.ON_CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        dispatch(Event.ON_START);
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatch(Event.ON_RESUME);
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatch(Event.ON_PAUSE);
    }

    @Override
    public void onStop() {
        super.onStop();
        dispatch(Event.ON_STOP);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dispatch(Event.ON_DESTROY);
    }

    /**
     * Activity callbacks (API 29+): create/start/resume are reported after the activity's own
     * callback, pause/stop/destroy before it, as androidx does.
     */
    public static final class ActivityCallbacks extends wb0 {
        @Override
        public void onActivityPostCreated(Activity activity, Bundle savedInstanceState) {
            LifecycleHelper.attachCallback(activity, Event.ON_CREATE);
        }

        @Override
        public void onActivityPostStarted(Activity activity) {
            LifecycleHelper.attachCallback(activity, Event.ON_START);
        }

        @Override
        public void onActivityPostResumed(Activity activity) {
            LifecycleHelper.attachCallback(activity, Event.ON_RESUME);
        }

        @Override
        public void onActivityPrePaused(Activity activity) {
            LifecycleHelper.attachCallback(activity, Event.ON_PAUSE);
        }

        @Override
        public void onActivityPreStopped(Activity activity) {
            LifecycleHelper.attachCallback(activity, Event.ON_STOP);
        }

        @Override
        public void onActivityPreDestroyed(Activity activity) {
            LifecycleHelper.attachCallback(activity, Event.ON_DESTROY);
        }
    }
}
