/*
 * Fat16LayoutOutcome under the name ActionRunner's FAT16 layout check uses (ExfatLayoutPlanner.plan).
 */
package unnamed;

public interface ExfatPlan extends Fat16LayoutOutcome {
}
