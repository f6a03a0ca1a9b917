/*
 * The outcome of opening an NTFS volume's root: the mounted volume, or why it failed (not NTFS,
 * a mount failure with text, a read failure with the device error).
 */
package unnamed;

public interface MountResult {
}
