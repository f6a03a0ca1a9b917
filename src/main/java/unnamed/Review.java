/*
 * Entry point of the review prompt after an operation: records the outcome in the prompt's
 * throttle and shows the store's review sheet when an ask is due (AppStateHelper.recordReviewEvent).
 */
package unnamed;

import android.app.Activity;

public final class Review {
    private Review() {
    }

    public static void show(ReviewPrompt prompt, Activity activity, boolean success) {
        AppStateHelper.recordReviewEvent(prompt.throttle(), activity, success);
    }
}
