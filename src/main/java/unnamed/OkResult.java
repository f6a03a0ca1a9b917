/*
 * A write that succeeded (INSTANCE), or one that succeeded with a value to hand on.
 */
package unnamed;

public final class OkResult implements FsResult {
    public static final OkResult INSTANCE = new OkResult(null);

    public final Object value;

    public OkResult(Object value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof OkResult && Objects2.areEqual(this.value, ((OkResult) other).value));
    }

    @Override
    public int hashCode() {
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public String toString() {
        return this.value == null ? "Ok" : "Ok(value=" + this.value + ")";
    }
}
