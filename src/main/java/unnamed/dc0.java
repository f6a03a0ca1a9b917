/*
 * Kotlin EmptySequence: a sequence with no items (a).
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;

public final class dc0 implements ec2 {
    public static final dc0 a = new dc0();

    private dc0() {
    }

    @Override
    public Iterator iterator() {
        return Collections.emptyIterator();
    }
}
