/*
 * Cancellation signal that ends an anchored drag; it overrides stack capture so each throw skips
 * the stack walk and carries an empty trace.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class AnchoredDragCancelledException extends CancellationException {

	public AnchoredDragCancelledException() {
		super("Anchored drag finished");
	}

	@Override
	public final Throwable fillInStackTrace() {
		final StackTraceElement[] emptyStackTrace = ForgeUtils.EMPTY_STACK_TRACE;
		setStackTrace(emptyStackTrace);
		return this;
	}
}
