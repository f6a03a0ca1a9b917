/*
 * The app's in-app review prompt. INSTANCE is the prompt the convert screen reports to;
 * requestReviewSheet starts the store's review flow for an activity (DispatchTask kind 15 bound to
 * this prompt), and throttle is the counter-keeping helper that decides when to call it
 * (AppStateHelper's review role, built on first use).
 */
package unnamed;

import android.app.Activity;

public final class ReviewPrompt implements ReviewHost {
    public static final ReviewPrompt INSTANCE = new ReviewPrompt();

    private AppStateHelper throttle;

    public ReviewPrompt() {
    }

    /** The review throttle: preferences "ntfsforge_review_ask" and a reference to requestReviewSheet. */
    public synchronized AppStateHelper throttle() {
        if (throttle == null) {
            throttle = new AppStateHelper(0);
        }
        return throttle;
    }

    public void requestReviewSheet(Activity activity) {
        new BoundMethodReference(1, this, ReviewPrompt.class, "requestReviewSheet",
                "requestReviewSheet(Landroid/app/Activity;)V", 0, 0, 15).handle(activity);
    }
}
