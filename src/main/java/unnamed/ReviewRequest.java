/*
 * One review-flow request posted to the review service's thread. Without a binding to the
 * service's interface in this build it answers the callback with the internal error (-100).
 */
package unnamed;

public final class ReviewRequest implements Runnable {
    public final ReviewService service;
    public final ResultHolder holder;
    public final ReviewCallback callback;

    public ReviewRequest(ReviewService service, ResultHolder holder, ResultHolder sameHolder, ReviewCallback callback) {
        this.service = service;
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void run() {
        RevivalHandler.logger.log("requestInAppReview: no review service binding", new Object[0]);
        this.callback.onFailure(-100);
    }
}
