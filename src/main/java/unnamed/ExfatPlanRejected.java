/*
 * Fat16LayoutViolated under ActionRunner's name (message = reason).
 */
package unnamed;

public final class ExfatPlanRejected extends Fat16LayoutViolated {
    public final String message;

    public ExfatPlanRejected(String message) {
        super(message);
        this.message = message;
    }
}
