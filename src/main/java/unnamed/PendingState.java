/*
 * A drive that was opened but cannot be used as it is: the message says why, with the unsupported
 * findings (also protectors: BitLocker volumes waiting for a key), the partitions and notes found,
 * its capacity in bytes (0 when the open failed, so it cannot be converted), its sector size and
 * whether extended mode was on. StateAction rebuilds it under its own field names (key, label,
 * tags, paths, errors, since, attempts, resolved), which are the same values.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class PendingState extends OpenError implements VolumeState, DriveEntry {
    public final DriveInfo drive;
    public final String message;
    public final List unsupported;
    public final List partitions;
    public final List notes;
    public final long capacity;
    public final int sectorSize;
    public final boolean extended;

    public final DriveInfo key;
    public final String label;
    public final List tags;
    public final List protectors;
    public final List paths;
    public final List errors;
    public final long since;
    public final int attempts;
    public final boolean resolved;

    public PendingState(DriveInfo drive, String message, List unsupported, List partitions, List notes, long capacity, int sectorSize, boolean extended) {
        super(message, unsupported, partitions, notes, capacity, sectorSize, extended);
        this.drive = drive;
        this.message = message;
        this.unsupported = unsupported;
        this.partitions = partitions;
        this.notes = notes;
        this.capacity = capacity;
        this.sectorSize = sectorSize;
        this.extended = extended;
        this.key = drive;
        this.label = message;
        this.tags = unsupported;
        this.protectors = unsupported;
        this.paths = partitions;
        this.errors = notes;
        this.since = capacity;
        this.attempts = sectorSize;
        this.resolved = extended;
    }

    @Override
    public final DriveInfo drive() {
        return this.drive;
    }

    @Override
    public final DriveInfo getDrive() {
        return this.drive;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PendingState)) {
            return false;
        }
        PendingState that = (PendingState) other;
        return Objects.equals(this.drive, that.drive) && Objects.equals(this.message, that.message)
                && Objects.equals(this.unsupported, that.unsupported) && Objects.equals(this.partitions, that.partitions)
                && Objects.equals(this.notes, that.notes) && this.capacity == that.capacity
                && this.sectorSize == that.sectorSize && this.extended == that.extended;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.drive, this.message, this.unsupported, this.partitions, this.notes, this.capacity, this.sectorSize, this.extended);
    }

    @Override
    public String toString() {
        return "PendingState(drive=" + this.drive + ", message=" + this.message + ", capacity=" + this.capacity + ")";
    }
}
