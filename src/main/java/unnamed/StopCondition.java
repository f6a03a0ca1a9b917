/*
 * Whether an animated scroll should stop at a position (a one-argument predicate, kr0).
 */
package unnamed;

public interface StopCondition extends kr0 {
}
