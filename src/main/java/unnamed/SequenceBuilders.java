/*
 * Kotlin sequence builders: iterator over a sequence block, generateSequence and toSet. A block
 * the drive code passes (a B-tree leaf walker, a free-run scanner) is an Iterable that yields its
 * items itself; iterator runs it through that.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class SequenceBuilders {
    private SequenceBuilders() {
    }

    public static Iterator iterator(BinaryOperation block) {
        if (block instanceof Iterable) {
            return ((Iterable) block).iterator();
        }
        throw new UnsupportedOperationException("sequence block " + block.getClass().getName() + " does not yield through Iterable");
    }

    public static GeneratorSequence generate(Object seed, Function1 next) {
        return new GeneratorSequence(seed, next);
    }

    /** The items in order, without repeats. */
    public static Set toSet(Iterable sequence) {
        LinkedHashSet out = new LinkedHashSet();
        for (Object item : sequence) {
            out.add(item);
        }
        return out;
    }
}
