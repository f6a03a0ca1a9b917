/*
 * A file-system operation that conflicts with work in progress on the volume (a busy result), with
 * the reason.
 */
package unnamed;

public final class OpConflict extends VolumeBusy {
    public OpConflict(String message) {
        super(message);
    }
}
