/*
 * Read-only random-access list over an array of enum constants that answers contains, indexOf and
 * lastIndexOf in constant time by using an element's ordinal as its position. This works only when
 * values[i] has ordinal i, as in a type's full values array; a constant found elsewhere is
 * reported as missing.
 */
package unnamed;

import java.io.Serializable;
import java.util.RandomAccess;

public final class EnumList extends AbstractImmutableList implements ExtendedList, RandomAccess, Serializable
{
    /**
     * The array passed to the constructor is stored as it is, so values[i] is taken to hold the
     * constant whose ordinal is i.
     */
    public final Enum[] values;
    
    public EnumList(final Enum[] values) {
        super(0);
        this.values = values;
    }
    
    @Override
    public final int getSize() {
        return this.values.length;
    }
    
    @Override
    public final boolean contains(Object o) {
        // Null and non-enum arguments return false without any lookup.
        if (!(o instanceof Enum)) {
            return false;
        }
        final int ordinal = ((Enum)o).ordinal();
        Enum enum1 = null;
        Label_0053: {
            if (ordinal >= 0) {
                final Enum[] values = this.values;
                if (ordinal < values.length) {
                    enum1 = values[ordinal];
                    break Label_0053;
                }
            }
            enum1 = null;
        }
        // The identity test rejects a constant of another enum type that has the same ordinal.
        if (enum1 == o) {
            return true;
        }
        return false;
    }
    
    @Override
    public final Object get(final int i) {
        final Enum[] values = this.values;
        final int length = values.length;
        if (i >= 0 && i < length) {
            return values[i];
        }
        // An out-of-range index goes to indexOutOfBounds with a message such as index: 5, size: 3.
        Diagnostics.indexOutOfBounds(Strings.join4("index: ", i, ", size: ", length));
        return null;
    }
    
    @Override
    public final int indexOf(Object o) {
        if (!(o instanceof Enum)) {
            return -1;
        }
        final int ordinal = ((Enum)o).ordinal();
        Enum enum1 = null;
        Label_0059: {
            if (ordinal >= 0) {
                final Enum[] values = this.values;
                if (ordinal < values.length) {
                    enum1 = values[ordinal];
                    break Label_0059;
                }
            }
            enum1 = null;
        }
        if (enum1 != o) {
            return -1;
        }
        // Each ordinal maps to exactly one slot, so the first and last index are the same.
        return ordinal;
    }
    
    @Override
    public final int lastIndexOf(Object o) {
        if (!(o instanceof Enum)) {
            return -1;
        }
        final int ordinal = ((Enum)o).ordinal();
        Enum enum1 = null;
        Label_0059: {
            if (ordinal >= 0) {
                final Enum[] values = this.values;
                if (ordinal < values.length) {
                    enum1 = values[ordinal];
                    break Label_0059;
                }
            }
            enum1 = null;
        }
        if (enum1 != o) {
            return -1;
        }
        return ordinal;
    }
}
