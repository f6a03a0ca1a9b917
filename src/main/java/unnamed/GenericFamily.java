/*
 * A platform generic font family named by its family name ("sans-serif", "serif", "monospace" ...).
 */
package unnamed;

public final class GenericFamily implements FontFamilySpec {
    public final String name;

    public GenericFamily(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof GenericFamily && this.name.equals(((GenericFamily) other).name));
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public String toString() {
        return this.name;
    }
}
