/*
 * Checked exception carrying a CommandError; null reasons fail at getClass.
 */
package unnamed;

public final class FailureException extends DeviceReadException {
  public final CommandError reason;

  public FailureException(CommandError reason) {
    super(reason);
    reason.getClass();
    this.reason = reason;
  }
}
