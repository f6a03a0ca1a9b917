/*
 * Checked exception carrying a CommandError; null reasons fail at getClass.
 */
package unnamed;

public final class FailureException extends Exception {
  public final CommandError reason;

  public FailureException(CommandError reason) {
    super();
    reason.getClass();
    this.reason = reason;
  }
}
