/*
 * An HFS+ write that succeeded with a value.
 */
package unnamed;

/**
 * Wraps the value an HFS+ write succeeded with; equality and hash depend on that value alone, and
 * a null value is allowed.
 */
public final class ValueNameOutcome implements NameOutcome {
    public final Object value;

    public ValueNameOutcome(Object value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof ValueNameOutcome && Objects2.areEqual(this.value, ((ValueNameOutcome) other).value));
    }

    @Override
    public int hashCode() {
        // A null value hashes to 0, so it stays consistent with equals treating two null values as
        // equal.
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public String toString() {
        return "ValueNameOutcome(value=" + this.value + ")";
    }
}
