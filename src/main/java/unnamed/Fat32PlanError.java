/*
 * FAT32 parameters the planner refuses, under ActionRunner's name (InvalidParameters2 extends it).
 */
package unnamed;

public abstract class Fat32PlanError extends LayoutError implements Fat32Plan {
    public final String message;

    protected Fat32PlanError(String message) {
        super(message);
        this.message = message;
    }
}
