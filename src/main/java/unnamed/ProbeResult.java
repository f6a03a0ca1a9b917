/*
 * The outcome of probing a device for a volume or container: NotDetected, Detected, Unsupported
 * (with a reason), ReadFailed (with the device error); the file-system probe's results (Probe) are
 * probe results too.
 */
package unnamed;

public interface ProbeResult {
}
