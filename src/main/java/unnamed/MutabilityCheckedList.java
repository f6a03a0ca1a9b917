/*
 * The base of lists that can be frozen (protobuf's AbstractProtobufList): every mutation first
 * calls ensureMutable, which throws once makeImmutable has run. Equality and hash are the List
 * ones of AbstractList.
 */
package unnamed;

import java.util.AbstractList;

public abstract class MutabilityCheckedList extends AbstractList<Object> implements ResizableList {
    private boolean isMutable;

    public MutabilityCheckedList(boolean isMutable) {
        this.isMutable = isMutable;
    }

    public MutabilityCheckedList() {
        this(true);
    }

    @Override
    public boolean isModifiable() {
        return this.isMutable;
    }

    @Override
    public final void makeImmutable() {
        this.isMutable = false;
    }

    /** Throws UnsupportedOperationException when the list has been made immutable. */
    public final void ensureMutable() {
        if (!this.isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}
