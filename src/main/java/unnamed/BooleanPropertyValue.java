/*
 * A provider lookup that gave a message instead of a result (an id that does not parse, a record
 * that cannot be read): the message as value.
 */
package unnamed;

public final class BooleanPropertyValue implements PropertyValue {
    public final String value;

    public BooleanPropertyValue(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof BooleanPropertyValue && java.util.Objects.equals(value, ((BooleanPropertyValue) other).value);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return "BooleanPropertyValue(value=" + value + ")";
    }
}
