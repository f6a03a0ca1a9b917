/*
 * The answer channel of one review request: the manager that sent it and the holder whose task
 * it completes (succeed with the review info, or fail).
 */
package unnamed;

public final class ReviewCallback {
    public final RevivalHandler manager;
    public final ResultHolder holder;

    public ReviewCallback(RevivalHandler manager, ResultHolder holder, ResultHolder sameHolder) {
        this.manager = manager;
        this.holder = holder;
    }

    public void onFailure(int errorCode) {
        Object message = ReviewErrors.messages.get(errorCode);
        this.holder.fail(new ReviewFailure(new com.google.android.gms.common.api.Status(errorCode,
                String.format(java.util.Locale.getDefault(), "Review Error(%d): %s", errorCode, message == null ? "" : message), null, null)));
    }
}
