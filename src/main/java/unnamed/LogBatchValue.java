/*
 * The log requests of one upload batch.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one upload's log requests as its own list, and compares and hashes by that list alone.
 */
public final class LogBatchValue extends LogBatch {
    public final ArrayList logRequests;

    public LogBatchValue(List logRequests) {
        // Null fails at once with a message naming the field; an empty list is accepted.
        if (logRequests == null) {
            throw new NullPointerException("Null logRequests");
        }
        // The copy keeps later changes to the caller's list out of this batch's equals and
        // hashCode.
        this.logRequests = new ArrayList(logRequests);
    }

    @Override
    public List getLogRequests() {
        return this.logRequests;
    }

    @Override
    public boolean equals(Object other) {
        return other == this || other instanceof LogBatchValue && this.logRequests.equals(((LogBatchValue) other).logRequests);
    }

    @Override
    public int hashCode() {
        return this.logRequests.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return "BatchedLogRequest{logRequests=" + this.logRequests + "}";
    }
}
