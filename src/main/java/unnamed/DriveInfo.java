/*
 * One USB drive as the app lists it: its key ("usb<device id>", or "simulated"), the product name
 * when the device reports one, whether it presents a mass-storage interface, whether the app holds
 * USB permission for it, and its slot id (the vendor:product pair) under which per-drive
 * preferences are kept. Value equality over all five.
 */
package unnamed;

import java.util.Objects;

public final class DriveInfo {
    public final String key;
    public final String name;
    public final boolean present;
    public final boolean hasPermission;
    public final String slotId;
    /** The key under the name the drive-state code uses. */
    public final String id;
    /** key under the name the drive open matches the USB device by ("usb" + device id). */
    public final String deviceName;
    /** The name under the card builder's name. */
    public final String label;
    /** present under the name the USB attach handler reads (a mass-storage interface found). */
    public final boolean isSupported;
    /** slotId under the name the USB permission handler copies. */
    public final String description;

    public DriveInfo(String key, String name, boolean present, boolean hasPermission, String slotId) {
        this.key = key;
        this.name = name;
        this.present = present;
        this.hasPermission = hasPermission;
        this.slotId = slotId;
        this.id = key;
        this.deviceName = key;
        this.label = name;
        this.isSupported = present;
        this.description = slotId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DriveInfo)) {
            return false;
        }
        DriveInfo other = (DriveInfo) obj;
        return Objects.equals(key, other.key) && Objects.equals(name, other.name) && present == other.present
                && hasPermission == other.hasPermission && Objects.equals(slotId, other.slotId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, name, present, hasPermission, slotId);
    }

    @Override
    public String toString() {
        return "DriveInfo(key=" + key + ", name=" + name + ", present=" + present + ", hasPermission="
                + hasPermission + ", slotId=" + slotId + ")";
    }
}
