/*
 * The fallback the activity's back-callback registry runs when no callback handles back: kind 0
 * hands back to the platform's own onBackPressed.
 */
package unnamed;

public final class ActivityBackAction implements Runnable {
    public final BaseActivity activity;
    public final int kind;

    public ActivityBackAction(BaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.kind != 0) {
            throw new IllegalStateException("unknown ActivityBackAction kind " + this.kind);
        }
        this.activity.superOnBackPressed();
    }
}
