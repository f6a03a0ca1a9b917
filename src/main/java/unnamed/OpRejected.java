/*
 * A file-system operation the volume refused (VolumeFailure), with the reason.
 */
package unnamed;

public final class OpRejected extends VolumeFailure {
    public OpRejected(String message) {
        super(message);
    }
}
