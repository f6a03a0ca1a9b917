/*
 * The review prompt the drive checks report to (TaskRunnable): chain is the app's one
 * ReviewPrompt.
 */
package unnamed;

public final class ChainHolder {
    public static final ReviewPrompt chain = ReviewPrompt.INSTANCE;

    private ChainHolder() {
    }
}
