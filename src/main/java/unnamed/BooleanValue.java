/*
 * ColorState that always returns the boolean it was built with, boxed.
 */
package unnamed;

public final class BooleanValue implements ColorState, SemanticValue {
  public final boolean value;

  public BooleanValue(boolean value) {
    this.value = value;
  }

  @Override
  public final Object getValue() {
    return this.value;
  }
}
