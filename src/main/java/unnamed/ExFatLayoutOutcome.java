/*
 * What the exFAT layout planner answers: planned, under capacity or failed (ExFatPlanner.plan).
 */
package unnamed;

public interface ExFatLayoutOutcome {
}
