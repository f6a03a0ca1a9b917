/*
 * A key with a name and an index (TaggedIndex), printed as its name.
 */
package unnamed;

public abstract class NamedKeyBase {
    public final String name;
    public final int index;

    protected NamedKeyBase(String name, int index) {
        this.name = name;
        this.index = index;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
