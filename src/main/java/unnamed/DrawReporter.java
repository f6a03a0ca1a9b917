/*
 * Reports the activity fully drawn after its next frame: watches the decor view's draws and runs
 * Activity.reportFullyDrawn once, then stops watching. The activity detaches it on destroy.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

public final class DrawReporter implements Runnable, ViewTreeObserver.OnDrawListener {
    public final Activity activity;
    public boolean reported;

    public DrawReporter(Activity activity) {
        this.activity = activity;
    }

    /** Starts watching the decor view's next draw. */
    public final void watch() {
        View decorView = this.activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnDrawListener(this);
    }

    @Override
    public final void onDraw() {
        // Listeners cannot be removed while the tree dispatches onDraw, so the report is posted.
        if (!this.reported) {
            this.reported = true;
            this.activity.getWindow().getDecorView().post(this);
        }
    }

    @Override
    public final void run() {
        View decorView = this.activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().removeOnDrawListener(this);
        try {
            this.activity.reportFullyDrawn();
        } catch (SecurityException ignored) {
            // Reporting needs a permission on some old platform versions; it is only a hint.
        }
    }
}
