/*
 * A candidate volume on a drive card (FinishWindowsState.partitions): its partition number and the
 * volume found there, whose label the card lists.
 */
package unnamed;

import java.util.Objects;

public final class VolumePartition {
    public final int number;
    public final VolumeEntry info;

    public VolumePartition(int number, VolumeEntry info) {
        this.number = number;
        this.info = info;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VolumePartition)) {
            return false;
        }
        VolumePartition that = (VolumePartition) other;
        return number == that.number && Objects.equals(info, that.info);
    }

    @Override
    public int hashCode() {
        return number * 31 + Objects.hashCode(info);
    }
}
