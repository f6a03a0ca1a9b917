/*
 * Names one field of an encoded message (of / a: the descriptor for a name).
 */
package unnamed;

public final class FieldDescriptor {
    public final String name;

    /**
     * Reached only through of or a; a null name throws at once rather than failing later in equals
     * or hashCode.
     */
    private FieldDescriptor(String name) {
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name);
    }

    /**
     * Same as of, under a second name.
     */
    public static FieldDescriptor a(String name) {
        return of(name);
    }

    public String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object other) {
        // Descriptors are equal when their names are, matching hashCode, which hashes only the
        // name.
        return other instanceof FieldDescriptor && this.name.equals(((FieldDescriptor) other).name);
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public String toString() {
        return "FieldDescriptor{name=" + this.name + "}";
    }
}
