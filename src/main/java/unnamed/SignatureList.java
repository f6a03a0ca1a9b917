/*
 * An immutable list of signing certificates (each an encoded byte array), walked with a
 * SignatureListIterator.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

public abstract class SignatureList extends AbstractList<Object> {
    /** Read before a list is built; carries no state of its own. */
    public static int marker;

    @Override
    public SignatureListIterator listIterator(int index) {
        return new SignatureListIterator(this, index);
    }

    /** The list itself, as a read-only List. */
    public List<?> asList() {
        return this;
    }
}
