/*
 * Names one attribute of a file record: its type code and its name ("" for unnamed).
 */
package unnamed;

public final class AttributeRef {
    public final int type;
    public final String name;

    public AttributeRef(int type, String name) {
        this.type = type;
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof AttributeRef && this.type == ((AttributeRef) other).type
                && this.name.equals(((AttributeRef) other).name);
    }

    @Override
    public int hashCode() {
        return this.type * 31 + this.name.hashCode();
    }

    @Override
    public String toString() {
        return "AttributeRef(type=" + this.type + ", name=" + this.name + ")";
    }
}
