/*
 * A batch of log requests sent in one upload (LogBatchValue holds them).
 */
package unnamed;

import java.util.List;

public abstract class LogBatch {
    public abstract List getLogRequests();
}
