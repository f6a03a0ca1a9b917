/*
 * Coroutine that always forwards its job exceptions, with its context, to
 * ChecksumUtils.reportCoroutineException, then reports them as handled by returning true.
 */
package unnamed;

/** A coroutine that hands an exception ending its job to the context's exception handling. */
public class ExceptionReportingCoroutine extends CoroutineBase {

    @Override
    public final boolean handleJobException(Throwable exception) {
        ChecksumUtils.reportCoroutineException(this.context, exception);
        return true;
    }

    public ExceptionReportingCoroutine(CoroutineContext context, boolean active) {
        super(context, active);
    }

}
