/*
 * One step applied to an accumulator (ChainedConsumer runs several in order).
 */
package unnamed;

public interface Step {
    void apply(Accumulator accumulator);
}
