/*
 * A completion listener registered on a review task with its executor: when the task finishes,
 * the listener is handed the task on that executor.
 */
package unnamed;

public final class ComposableConfig implements Callback {
    public final ReviewExecutor executor;
    public final Callback listener;

    public ComposableConfig(ReviewExecutor executor, Callback listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void accept(final Event4 task) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                ComposableConfig.this.listener.accept(task);
            }
        });
    }
}
