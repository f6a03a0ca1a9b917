/*
 * Records an outcome with the in-app review prompt under the name TaskRunnable calls it by:
 * recordReviewEvent is Review.show (counts the outcome, and shows the store's review sheet on the
 * activity when an ask is due).
 */
package unnamed;

import android.app.Activity;

public final class ChainCache {
    private ChainCache() {
    }

    public static void recordReviewEvent(ReviewPrompt prompt, Activity activity, boolean success) {
        Review.show(prompt, activity, success);
    }
}
