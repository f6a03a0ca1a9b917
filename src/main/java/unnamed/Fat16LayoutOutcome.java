/*
 * What the FAT16 layout planner answers: planned, under capacity, violated or failed (Fat16Planner.plan).
 */
package unnamed;

public interface Fat16LayoutOutcome {
}
