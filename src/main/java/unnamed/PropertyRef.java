/*
 * A reference to one semantics property of SemanticsProps (a Kotlin property reference): its name
 * and the semantics key it stores under.
 */
package unnamed;

public final class PropertyRef {
    public final String name;
    public final SemanticsKey key;

    public PropertyRef(String name, SemanticsKey key) {
        this.name = name;
        this.key = key;
    }

    @Override
    public String toString() {
        return "property " + this.name;
    }
}
