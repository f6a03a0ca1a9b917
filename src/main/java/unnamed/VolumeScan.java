/*
 * What scanning a drive found: the volumes that were opened (VolumeEntry, sorted by partition
 * index), the volumes that were not (TextFieldConfig: why, and a locked BitLocker volume waiting
 * for a credential), every partition of the table (PartitionInfo), and notes about the table
 * (a damaged GPT header that the backup replaced, an unreadable extended partition ...).
 */
package unnamed;

import java.util.List;

public final class VolumeScan {
    public final List volumes;
    public final List unsupported;
    public final List partitions;
    public final List notes;

    public VolumeScan(List volumes, List unsupported, List partitions, List notes) {
        this.volumes = volumes;
        this.unsupported = unsupported;
        this.partitions = partitions;
        this.notes = notes;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VolumeScan)) return false;
        VolumeScan other = (VolumeScan) o;
        return volumes.equals(other.volumes) && unsupported.equals(other.unsupported)
                && partitions.equals(other.partitions) && notes.equals(other.notes);
    }

    @Override
    public final int hashCode() {
        return ((volumes.hashCode() * 31 + unsupported.hashCode()) * 31 + partitions.hashCode()) * 31 + notes.hashCode();
    }

    @Override
    public final String toString() {
        return "VolumeScan(volumes=" + volumes + ", unsupported=" + unsupported + ", partitions=" + partitions + ", notes=" + notes + ")";
    }
}
