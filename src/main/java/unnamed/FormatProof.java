/*
 * The record of one format run, stage by stage, for the report: the first volume's label, the
 * partition table type, the sector size, the drive's sector count and bytes, the first volume's
 * start and length, the disk signature, the file system (a FilesystemType, or a PresetLayout for
 * an HFS+/APFS preset), whether the reserved gap was scrubbed, the table written and verified,
 * the volumes formatted and verified (null when undecided), the first volume's allocation-unit
 * count and unit size (capacity, freeSpace; for an HFS+/APFS preset its block count and block
 * size), whether the drive was flushed, the
 * per-volume reports, the stage the run stopped before (null when it did not stop early), the
 * problems met, and notes.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class FormatProof {
    public final String label;
    public final PartitionTableType scheme;
    public final int sectorSize;
    public final long sectorCount;
    public final long deviceBytes;
    public final long volumeStart;
    public final long volumeSectors;
    public final int diskSignature;
    public final Object kind;
    public final Boolean scrubbed;
    public final Boolean tableWritten;
    public final Boolean tableVerified;
    public final Boolean formatted;
    public final Boolean formatVerified;
    public final Object capacity;
    public final Object freeSpace;
    public final Boolean flushed;
    public final List volumes;
    public final ConvertStage stoppedAt;
    public final List problems;
    public final List notes;
    /** The same values under the names the convert screen reads them by. */
    public final Boolean reservedScrubbed;
    public final Boolean mbrWritten;
    public final Boolean mbrVerified;
    public final ConvertStage cancelledAt;
    public final List warnings;

    /** Kotlin's default constructor: mask bit 20 gives an empty notes list. */
    public FormatProof(String label, PartitionTableType scheme, int sectorSize, long sectorCount, long deviceBytes, long volumeStart,
                       long volumeSectors, int diskSignature, Object kind, Boolean scrubbed, Boolean tableWritten, Boolean tableVerified,
                       Boolean formatted, Boolean formatVerified, Object capacity, Object freeSpace, Boolean flushed, List volumes,
                       ConvertStage stoppedAt, List problems, List notes, int mask) {
        this.label = label;
        this.scheme = scheme;
        this.sectorSize = sectorSize;
        this.sectorCount = sectorCount;
        this.deviceBytes = deviceBytes;
        this.volumeStart = volumeStart;
        this.volumeSectors = volumeSectors;
        this.diskSignature = diskSignature;
        this.kind = kind;
        this.scrubbed = scrubbed;
        this.tableWritten = tableWritten;
        this.tableVerified = tableVerified;
        this.formatted = formatted;
        this.formatVerified = formatVerified;
        this.capacity = capacity;
        this.freeSpace = freeSpace;
        this.flushed = flushed;
        this.volumes = volumes;
        this.stoppedAt = stoppedAt;
        this.problems = problems;
        this.notes = (mask & 1048576) != 0 || notes == null ? Collections.emptyList() : notes;
        this.reservedScrubbed = scrubbed;
        this.mbrWritten = tableWritten;
        this.mbrVerified = tableVerified;
        this.cancelledAt = stoppedAt;
        this.warnings = problems;
    }

    /** The run reached its end with every stage confirmed. */
    public final boolean succeeded() {
        return this.stoppedAt == null && Boolean.TRUE.equals(this.tableWritten) && Boolean.TRUE.equals(this.tableVerified)
                && Boolean.TRUE.equals(this.formatted) && Boolean.TRUE.equals(this.formatVerified) && Boolean.TRUE.equals(this.flushed);
    }

    @Override
    public final String toString() {
        return "FormatProof(label=" + label + ", scheme=" + scheme + ", sectorSize=" + sectorSize + ", sectorCount=" + sectorCount
                + ", deviceBytes=" + deviceBytes + ", volumeStart=" + volumeStart + ", volumeSectors=" + volumeSectors
                + ", diskSignature=" + diskSignature + ", kind=" + kind + ", scrubbed=" + scrubbed + ", tableWritten=" + tableWritten
                + ", tableVerified=" + tableVerified + ", formatted=" + formatted + ", formatVerified=" + formatVerified
                + ", capacity=" + capacity + ", freeSpace=" + freeSpace + ", flushed=" + flushed + ", volumes=" + volumes
                + ", stoppedAt=" + stoppedAt + ", problems=" + problems + ", notes=" + notes + ")";
    }
}
