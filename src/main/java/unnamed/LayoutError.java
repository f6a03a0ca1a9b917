/*
 * The FAT32 planner's refusal of its parameters, with the reason as text (Fat32PlanError, and so
 * InvalidParameters2, extend it).
 */
package unnamed;

public abstract class LayoutError implements Fat32Plan {
    public final String reason;

    protected LayoutError(String reason) {
        this.reason = reason;
    }
}
