/*
 * ExFatPlanner under the name ActionRunner's layout check uses (its filesystem ordinal 0 is exFAT).
 */
package unnamed;

public abstract class FatLayoutPlanner extends ExFatPlanner {
}
