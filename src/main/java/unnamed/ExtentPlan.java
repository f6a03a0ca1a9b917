/*
 * Whether an ext volume with has_journal can carry its journal: ExtentPlanReady (the journal's
 * size), ExtentPlanShort (the volume is too small: the blocks it would need) or ExtentPlanFailed.
 */
package unnamed;

public interface ExtentPlan {
}
