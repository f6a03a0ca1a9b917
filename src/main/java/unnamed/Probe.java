/*
 * The result of probing a volume (UnsupportedReason: why it is not supported).
 */
package unnamed;

public interface Probe extends ProbeResult {
}
