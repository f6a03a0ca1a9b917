/*
 * The USB drive as the APFS container and the GPT probe see it: a BlockDevice under the name those
 * files use (UsbBlockDevice implements it).
 */
package unnamed;

public interface JournalSource extends BlockDevice {
}
