/*
 * Value pairing an offset with a FileEntry. Two instances are equal only when both the offset and
 * the entry match, and toString shows both.
 */
package unnamed;

public final class LocatedSet implements EntryContext {
    public final int offset;
    public final FileEntry set;

    public LocatedSet(int offset, FileEntry set) {
        this.offset = offset;
        this.set = set;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocatedSet)) {
            return false;
        }
        LocatedSet locatedSet = (LocatedSet) obj;
        if (this.offset != locatedSet.offset) {
            return false;
        }
        return this.set.equals(locatedSet.set);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash is the set's hash plus 31 times the offset; e.g. offset 2 and a set hash of 10
        // give 72.
        return this.set.hashCode() + (Integer.hashCode(this.offset) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "LocatedSet(offset=" + this.offset + ", set=" + this.set + ")";
    }
}
