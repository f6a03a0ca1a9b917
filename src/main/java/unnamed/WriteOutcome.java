/*
 * Outcome of one raw USB write pass (plain or Force Unit Access): WriteComplete with the block
 * count, WriteError with the device error, or WriteNoop when the drive refused the FUA form.
 */
package unnamed;

public interface WriteOutcome {
}
