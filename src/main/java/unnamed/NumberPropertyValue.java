/*
 * The successful outcome of a volume operation, carrying its value (an entry, a listing, a stream,
 * or null), with value equality.
 */
package unnamed;

import java.util.Objects;

public final class NumberPropertyValue implements PropertyValue {
    public final Object value;

    public NumberPropertyValue(Object value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || obj instanceof NumberPropertyValue && Objects.equals(this.value, ((NumberPropertyValue) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public String toString() {
        return "Ok(value=" + this.value + ")";
    }
}
