/*
 * The drive a format or conversion screen shows in its device row: its label, the file system
 * it will get, its size in bytes and the detail shown after the size (e.g. its partition layout).
 */
package unnamed;

public final class DriveItem {
    public final String label;
    public final ConvertMode fileSystem;
    public final long sizeBytes;
    public final String detail;

    public DriveItem(String label, ConvertMode fileSystem, long sizeBytes, String detail) {
        this.label = label;
        this.fileSystem = fileSystem;
        this.sizeBytes = sizeBytes;
        this.detail = detail;
    }
}
