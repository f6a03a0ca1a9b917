/*
 * The successful outcome of an NTFS read, carrying the value read (any type, possibly null), with
 * value equality.
 */
package unnamed;

import java.util.Objects;

public final class StringValue implements SemanticValue {
    public final Object value;

    public StringValue(Object value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || obj instanceof StringValue && Objects.equals(this.value, ((StringValue) obj).value);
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
