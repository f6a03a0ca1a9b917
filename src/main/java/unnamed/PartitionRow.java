/*
 * A drive card as StorageUtilsKt.kt's dialog composables look it up by id in the main screen's
 * card list (that file calls it PartitionEntry; H5's PartitionEntry is a partition-table entry):
 * its key, which of its dialogs it offers - the status row (Finish for Windows), the volume action
 * (the write notice of Turn on writing), the format option (Write anyway's confirmation) -,
 * whether writing is on (visible: the eject's report), and its permission slots (its locked
 * volumes: partition index and the volume waiting for a credential). FinishWindowsState, the
 * card, sets them from its fields.
 */
package unnamed;

import java.util.List;

public abstract class PartitionRow {
    public String id;
    public List<PartitionSlot> slots;
    public boolean statusAvailable;
    public boolean volumeActionAvailable;
    public boolean formatAvailable;
    public boolean visible;
}
