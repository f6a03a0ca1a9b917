/*
 * Checked exception carrying a CommandError; null reasons fail at getClass.
 */
package unnamed;

public final class FailureException extends DeviceReadException {
  public final CommandError reason;
  /** The reason under the name some files use. */
  public final CommandError failure;

  public FailureException(CommandError reason) {
    super(reason);
    reason.getClass();
    this.reason = reason;
    this.failure = reason;
  }
}
