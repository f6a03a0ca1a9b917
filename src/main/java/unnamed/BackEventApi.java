/*
 * The API 34 BackEvent accessors (androidx's Api34Impl).
 */
package unnamed;

import android.window.BackEvent;

/**
 * Static pass-throughs to a platform BackEvent's getters that return its touch x and y, its
 * progress and its swipe edge as the event reports them, with no state kept.
 */
public final class BackEventApi {
    private BackEventApi() {
    }

    public static float getTouchX(BackEvent event) {
        return event.getTouchX();
    }

    public static float getTouchY(BackEvent event) {
        return event.getTouchY();
    }

    public static float getProgress(BackEvent event) {
        return event.getProgress();
    }

    public static int getSwipeEdge(BackEvent event) {
        return event.getSwipeEdge();
    }
}
