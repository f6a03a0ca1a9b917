/*
 * Marker for the reasons a planned volume layout is refused (cluster too large, label too long,
 * out of the device's bounds, too small or too large); each reason is a value class implementing
 * it.
 */
package unnamed;

public interface VolumeError {
}
