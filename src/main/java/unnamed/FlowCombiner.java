/*
 * One sequence after the other (Kotlin's Sequence.plus), under the log reader's name.
 */
package unnamed;

public final class FlowCombiner {
    private FlowCombiner() {
    }

    public static ChainedSequence combine(Iterable first, Iterable second) {
        return SequenceUtils.chain(first, second);
    }
}
