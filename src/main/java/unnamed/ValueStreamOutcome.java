/*
 * An ext write that succeeded with a name to report (the entry created).
 */
package unnamed;

public class ValueStreamOutcome implements StreamOutcome {
    public final String value;

    public ValueStreamOutcome(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other != null && other.getClass() == getClass() && Objects2.areEqual(this.value, ((ValueStreamOutcome) other).value));
    }

    @Override
    public int hashCode() {
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public String toString() {
        return "ValueStreamOutcome(value=" + this.value + ")";
    }
}
