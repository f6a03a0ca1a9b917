/*
 * Outcome of zeroing sectors with WRITE SAME: ZeroComplete with the sector count, ZeroError with
 * the device error, or ZeroNoop when the drive does not support the command.
 */
package unnamed;

public interface ZeroOutcome {
}
