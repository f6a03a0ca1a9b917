/*
 * Result type for a successful create: equals, hashCode and toString depend only on name, so two
 * results with the same name are interchangeable.
 */
package unnamed;

/** A create that succeeded, carrying the name of the new entry. */
public final class CreatedName extends OutcomeValue implements CreateOutcome {

    public final String name;

    public CreatedName(String name) {
        super(name);
        // A null name throws NullPointerException at construction, so the later methods never see
        // null.
        name.getClass();
        this.name = name;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CreatedName)) {
            return false;
        }
        CreatedName other = (CreatedName) o;
        if (!Equality.areEqual(name, other.name)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return name.hashCode();
    }

    @Override
    public final String toString() {
        return "Created(name=" + name + ")";
    }

}
