/*
 * Where a review task's completion listener runs (Play Core's task executor).
 */
package unnamed;

public interface ReviewExecutor {
    void execute(Runnable command);
}
