/*
 * Sequence concatenation of the HFS+ allocator.
 */
package unnamed;

public final class SequenceOps {
    private SequenceOps() {
    }

    public static ConcatSequence concat(Iterable first, Iterable second) {
        return new ConcatSequence(first, second);
    }
}
