/*
 * ExFatLayoutOutcome under the name ActionRunner's exFAT layout check uses (FatLayoutPlanner.plan).
 */
package unnamed;

public interface FatPlan extends ExFatLayoutOutcome {
}
