/*
 * Wraps one ErrorInfo as an invalid result; equals and hashCode delegate wholly to that error, so
 * instances with equal errors are equal, and a null error makes both throw.
 */
package unnamed;

public final class Invalid {
  public final ErrorInfo error;

  public Invalid(ErrorInfo error) {
    this.error = error;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof Invalid)) return false;
    Invalid Invalid = (Invalid) o;
    if (!this.error.equals(Invalid.error)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    return this.error.hashCode();
  }

  @Override
  public final String toString() {
    return "Invalid(error=" + this.error + ")";
  }
}
