/*
 * How zeroing a sector range ended: written (OK), stopped by the cancel check between chunks
 * (CANCELLED, chunks already written stay zero), or stopped by a write error (FAILED, with a
 * message added to the problems). GptFormatter called it ScrubStatus.
 */
package unnamed;

public enum StepResult {
    OK,
    CANCELLED,
    FAILED
}
