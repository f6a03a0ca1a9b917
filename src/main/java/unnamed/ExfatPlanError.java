/*
 * Fat16LayoutFailed under ActionRunner's name (message = reason).
 */
package unnamed;

public final class ExfatPlanError extends Fat16LayoutFailed {
    public final String message;

    public ExfatPlanError(String message) {
        super(message);
        this.message = message;
    }
}
