package unnamed;

/**
 * Step that applies each child to the same accumulator in array order. An empty array does
 * nothing, and an exception from one child stops the children after it.
 */
public final class ChainedConsumer implements Step {
    public final Step[] children;

    public ChainedConsumer(Step[] consumerArr) {
        this.children = consumerArr;
    }

    @Override
    public final void apply(Accumulator accumulator) {
        for (Step consumer : this.children) {
            consumer.apply(accumulator);
        }
    }
}
