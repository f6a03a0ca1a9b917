/*
 * What the FAT32 planner returns as the per-volume formatter sees it: a geometry
 * (LayoutSuccessResult), too little capacity (UnderCapacityResult), a layout past a FAT32 limit
 * (LayoutViolation) or refused parameters (LayoutError). Fat32Plan extends it.
 */
package unnamed;

public interface LayoutOutcome {
}
