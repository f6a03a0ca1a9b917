/*
 * A write that succeeded and reports a value (the name created or moved to).
 */
package unnamed;

public final class ValueResult implements FsResult {
    public final Object value;

    public ValueResult(Object value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof ValueResult && Objects2.areEqual(this.value, ((ValueResult) other).value));
    }

    @Override
    public int hashCode() {
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public String toString() {
        return "Value(value=" + this.value + ")";
    }
}
