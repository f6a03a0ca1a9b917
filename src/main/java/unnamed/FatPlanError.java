/*
 * ExFatLayoutFailed under ActionRunner's name (message = reason).
 */
package unnamed;

public final class FatPlanError extends ExFatLayoutFailed {
    public final String message;

    public FatPlanError(String message) {
        super(message);
        this.message = message;
    }
}
