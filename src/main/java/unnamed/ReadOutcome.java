/*
 * Outcome of one raw READ(10) pass over the USB transport: ReadSuccess with the bytes, Failure5
 * with the error, or ReadNoop when the drive refused the command.
 */
package unnamed;

public interface ReadOutcome {
}
