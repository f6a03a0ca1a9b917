/*
 * Where background results are computed: the clock their completion time is read from, and the reporter told when a result the caller waits for is ready.
 */
package unnamed;

import java.util.function.Supplier;

public final class ResultContext {
    public final Supplier clock;
    public final Reporter reporter;

    public ResultContext(Supplier clock, Reporter reporter) {
        this.clock = clock;
        this.reporter = reporter;
    }

    /** Told, with a message, that a result is ready. */
    public interface Reporter {
        void report(String message);
    }
}
