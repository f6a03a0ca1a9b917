/*
 * The receiver of the suspend function whose frame SuspendingContinuation4 is; the frame keeps it
 * as its owner.
 */
package unnamed;

public interface SuspendHost {
}
