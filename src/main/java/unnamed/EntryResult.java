/*
 * A FAT entry created or moved: the name it now has.
 */
package unnamed;

/**
 * Passes the name to ReasonValue as well as keeping it. Two results are equal only when their
 * names match, and equals and hashCode both call into name, so a null name throws there.
 */
public final class EntryResult extends ReasonValue {
    public final String name;

    public EntryResult(String name) {
        super(name);
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof EntryResult && this.name.equals(((EntryResult) other).name);
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public String toString() {
        return "EntryResult(name=" + this.name + ")";
    }
}
