/*
 * What a chain of steps (ChainedConsumer) adds its results to.
 */
package unnamed;

public interface Accumulator {
}
