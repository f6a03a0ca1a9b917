/*
 * A lifecycle observer whose reaction depends on kind, with target cast to the type that kind
 * expects. Kind 0 cancels pending input on the host activity's decor view when it stops. Kind 1
 * tears down the host activity's state on destroy. Every other kind turns a SavedStateRestarter's
 * allowRestore flag on at start and off at stop.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LifecycleCallback
        implements LifecycleObserver {
    public final int kind;
    public final Object target;

    public LifecycleCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStateChanged(ScopeProvider uo, Event ew) {
        int i = this.kind;
        Object obj = target;

        switch (i) {
            case 0: {
                Object source = obj;
                // The cast throws ClassCastException unless target is a HostActivity, so kind and
                // target must be paired to match at construction.
                HostActivity activity = (HostActivity) source;
                if (ew == Event.ON_STOP) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        // peekDecorView gives null when no decor view has been created yet, and
                        // then nothing is cancelled.
                        View decorView = window.peekDecorView();
                        if (decorView != null) {
                            decorView.cancelPendingInputEvents();
                        }
                    }
                }
                break;
            }
            case 1: {
                Object n = obj;
                HostActivity self = (HostActivity) n;
                if (ew == Event.ON_DESTROY) {
                    self.contextHelper.context = null;
                    // Stored components are cleared only when this destroy is not part of a
                    // configuration change.
                    if (!self.isChangingConfigurations()) {
                        LinkedHashMap b = self.getComponentStore().entries;
                        // Entries are copied out before the store is emptied, so every instance is
                        // still cleared after the map itself is cleared.
                        Map<String, ComponentInstance> map = MapHelpers.toMap(b);
                        b.clear();
                        for (ComponentInstance instance : map.values()) {
                            instance.clear();
                        }
                    }
                    DrawReporter reporter = self.drawReporter;
                    Activity activity = reporter.activity;
                    // The draw reporter is detached in two ways: as a pending decor-view callback
                    // and as an on-draw listener.
                    activity.getWindow().getDecorView().removeCallbacks(reporter);
                    activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(reporter);
                }
                break;
            }
            default: {
                Object n = obj;
                SavedStateRestarter SavedStateRestarter = (SavedStateRestarter) n;
                if (ew == Event.ON_START) {
                    SavedStateRestarter.allowRestore = true;
                } else if (ew == Event.ON_STOP) {
                    SavedStateRestarter.allowRestore = false;
                }
                break;
            }
        }
    }
}
