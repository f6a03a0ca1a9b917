/*
 * The source of the outer part of a composition stack trace: nextBatch gives the frames above the
 * current one, given the line number the inner frames end at; isDone says no frames remain.
 */
package unnamed;

import java.util.List;

public interface Producer {
    List nextBatch(Integer lineNumber);

    boolean isDone();
}
