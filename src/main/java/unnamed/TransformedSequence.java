/*
 * A sequence cut by a predicate under the name the ext layout uses: ChainedSequence (mode 1 take
 * while, mode 0 drop while).
 */
package unnamed;

public final class TransformedSequence extends ChainedSequence {
    public TransformedSequence(Iterable sequence, Function1 predicate, int mode) {
        super(sequence, predicate, mode);
    }
}
