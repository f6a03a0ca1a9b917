/*
 * A FAT entry created or moved: the name it now has.
 */
package unnamed;

public final class EntryResult implements Reason {
    public final String name;
    public final String value;

    public EntryResult(String name) {
        this.name = name;
        this.value = name;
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
