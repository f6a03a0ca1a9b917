/*
 * A provider lookup or read that failed with an I/O error: the error's text as value.
 */
package unnamed;

public final class StringPropertyValue implements PropertyValue {
    public final String value;

    public StringPropertyValue(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof StringPropertyValue && Objects2.areEqual(this.value, ((StringPropertyValue) other).value));
    }

    @Override
    public int hashCode() {
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public String toString() {
        return this.value;
    }
}
