/*
 * The empty sequence (Kotlin's EmptySequence): no elements, and taking from it gives itself.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;

public final class EmptyElementSequence implements ElementSequence, Takeable {
    public static final EmptyElementSequence INSTANCE = new EmptyElementSequence();

    private EmptyElementSequence() {
    }

    @Override
    public Iterator iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public ElementSequence take(int count) {
        return this;
    }
}
