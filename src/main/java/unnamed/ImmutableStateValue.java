/*
 * A provided value that stays as given (Compose's StaticValueHolder).
 */
package unnamed;

import java.util.Objects;

public final class ImmutableStateValue implements StateValue {
    public final Object value;

    public ImmutableStateValue(Object value) {
        this.value = value;
    }

    @Override
    public Object readValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        // Two holders are equal when both hold values that Objects.equals matches, so two holders
        // of null are equal too.
        return other instanceof ImmutableStateValue && Objects.equals(((ImmutableStateValue) other).value, this.value);
    }

    @Override
    public int hashCode() {
        // Follows equals: the value's own hash, or 0 when it is null.
        return Objects.hashCode(this.value);
    }
}
