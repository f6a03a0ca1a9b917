/*
 * One system file the NTFS formatter creates under $Extend: its MFT record number, its name and its indexes (IndexSpec).
 */
package unnamed;

import java.util.List;

public final class ExtendFile {
    public final int recordNumber;
    public final String name;
    /**
     * A raw List of IndexSpec entries, kept as passed; this constructor does not copy it.
     */
    public final List indexes;

    public ExtendFile(int recordNumber, String name, List indexes) {
        this.recordNumber = recordNumber;
        this.name = name;
        this.indexes = indexes;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ExtendFile)) return false;
        ExtendFile o = (ExtendFile) other;
        // Compares the record number by value and the name and index list through Objects.equals,
        // so nulls are allowed and the lists must match element by element in order.
        return recordNumber == o.recordNumber && java.util.Objects.equals(name, o.name) && java.util.Objects.equals(indexes, o.indexes);
    }

    @Override
    public int hashCode() {
        // Starts from the record number and folds in name, then indexes, with multiplier 31, a
        // null counting as 0, over the same fields equals compares.
        int h = Integer.hashCode(recordNumber);
        h = h * 31 + java.util.Objects.hashCode(name);
        h = h * 31 + java.util.Objects.hashCode(indexes);
        return h;
    }

    @Override
    public String toString() {
        return "ExtendFile(recordNumber=" + recordNumber + ", name=" + name + ", indexes=" + indexes + ")";
    }
}
