/*
 * A planned FAT32 volume under ActionRunner's name (LayoutSuccessResult extends it).
 */
package unnamed;

public abstract class Fat32PlanOk implements Fat32Plan {
}
