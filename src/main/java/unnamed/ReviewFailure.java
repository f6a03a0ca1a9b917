/*
 * A failed in-app review request (Play Core's ReviewException): a Play services failure whose
 * Status carries the review error code and message.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class ReviewFailure extends StatusException {
    public ReviewFailure(Status status) {
        super(status);
    }

    public int getErrorCode() {
        return getStatusCode();
    }
}
