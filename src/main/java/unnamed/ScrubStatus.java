/*
 * How zeroing a sector range ended: written (OK), stopped by the cancel check between chunks
 * (CANCELLED, chunks already written stay zero), or stopped by a write error (FAILED, with a
 * message added to the problems). The format job calls it StepResult.
 */
package unnamed;

public enum ScrubStatus {
    OK,
    CANCELLED,
    FAILED
}
