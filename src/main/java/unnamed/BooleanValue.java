/*
 * ColorState that always returns the boolean it was built with, boxed.
 * The drive code also uses this name for an NTFS read outcome that carries an error message
 * (value), beside StringValue (a result) and ReadFailedResult (a device error).
 */
package unnamed;

public final class BooleanValue implements ColorState, SemanticValue {
  public final String value;
  /** The boolean a ColorState was built with (false for a message). */
  public final boolean flag;

  public BooleanValue(boolean value) {
    this.flag = value;
    this.value = String.valueOf(value);
  }

  public BooleanValue(String message) {
    this.flag = false;
    this.value = message;
  }

  @Override
  public final Object getValue() {
    return this.flag;
  }

  @Override
  public boolean equals(Object other) {
    return this == other || other instanceof BooleanValue && this.flag == ((BooleanValue) other).flag
        && Objects2.equal(this.value, ((BooleanValue) other).value);
  }

  @Override
  public int hashCode() {
    return this.value == null ? 0 : this.value.hashCode();
  }

  @Override
  public String toString() {
    return "Invalid(message=" + this.value + ")";
  }
}
