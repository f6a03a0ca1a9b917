/*
 * Wraps a job so that every exception offered to it is declined by returning false.
 */
package unnamed;

public final class SilentExceptionHandler extends JobWrapper {
    @Override
    public final boolean handleException(Throwable exception) {
        return false;
    }

    public SilentExceptionHandler(Job job) {
        super(job);
    }
}
