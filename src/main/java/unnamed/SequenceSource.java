/*
 * A sequence over a source chosen by kind (Kotlin's merged sequence lambdas): kind 3 is
 * Iterator.asSequence, the given iterator itself.
 */
package unnamed;

import java.util.Iterator;

public final class SequenceSource implements Iterable<Object> {
    public final int kind;
    public final Object source;

    public SequenceSource(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Iterator<Object> iterator() {
        switch (this.kind) {
            case 3:
                return (Iterator<Object>) this.source;
            default:
                return ((Iterable<Object>) this.source).iterator();
        }
    }
}
