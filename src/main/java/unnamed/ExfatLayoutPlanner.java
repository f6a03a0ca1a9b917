/*
 * Fat16Planner under the name ActionRunner's layout check uses (its filesystem ordinal 3 is FAT16).
 */
package unnamed;

public abstract class ExfatLayoutPlanner extends Fat16Planner {
}
