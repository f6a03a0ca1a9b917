/*
 * What ActionRunner's FAT32 layout check gets from Fat32LayoutPlanner.plan (Failure2, the planner's result family, extends it).
 */
package unnamed;

public interface Fat32Plan extends LayoutOutcome {
}
