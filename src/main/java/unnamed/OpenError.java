/*
 * A drive that was opened but cannot be used, as the drive list reads it (ComposeLambda kind 22):
 * PendingState is the one kind and passes its values up: reason is its message ("no supported
 * volume", "only a locked BitLocker volume" or why the open failed), candidates the volumes it
 * skipped (a locked one among them), warnings the partitions found, totalBytes the capacity (0 when the open failed),
 * segments the sector size and mounted whether extended mode was on.
 */
package unnamed;

import java.util.List;

public abstract class OpenError implements VolumeState {
    public final String reason;
    public final List candidates;
    public final List warnings;
    public final List notes;
    public final long totalBytes;
    public final int segments;
    public final boolean mounted;

    protected OpenError(String message, List unsupported, List partitions, List notes, long capacity, int sectorSize,
                        boolean extended) {
        this.reason = message;
        this.candidates = unsupported;
        this.warnings = partitions;
        this.notes = notes;
        this.totalBytes = capacity;
        this.segments = sectorSize;
        this.mounted = extended;
    }
}
