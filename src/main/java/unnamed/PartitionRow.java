/*
 * One partition row of the drive screen, as StorageUtilsKt.kt's composables look it up by id in
 * the screen's list (that file calls it PartitionEntry; H5's PartitionEntry is a partition-table
 * entry): which of its panels (status, volume action, format) are available, whether it is shown,
 * and its permission slots.
 */
package unnamed;

import java.util.List;

public final class PartitionRow {
    public final String id;
    public final List<PartitionSlot> slots;
    public final boolean statusAvailable;
    public final boolean volumeActionAvailable;
    public final boolean formatAvailable;
    public final boolean visible;

    public PartitionRow(String id, List<PartitionSlot> slots, boolean statusAvailable, boolean volumeActionAvailable,
            boolean formatAvailable, boolean visible) {
        this.id = id;
        this.slots = slots;
        this.statusAvailable = statusAvailable;
        this.volumeActionAvailable = volumeActionAvailable;
        this.formatAvailable = formatAvailable;
        this.visible = visible;
    }
}
