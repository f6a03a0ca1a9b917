/*
 * A launched coroutine (kotlinx.coroutines' StandaloneCoroutine) under its letter name: what
 * launch returns. A failure that no parent takes is reported through the context's exception
 * handling.
 */
package unnamed;

public class eg2 extends CoroutineBase {
    public eg2(CoroutineContext parentContext, boolean active) {
        super(parentContext, active);
    }

    @Override
    public boolean handleJobException(Throwable exception) {
        ChecksumUtils.reportCoroutineException(this.context, exception);
        return true;
    }
}
