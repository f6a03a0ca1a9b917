/*
 * What a format job did to one volume: its file system, label, first sector and length, then as
 * the stages run the formatted volume's allocation-unit count (capacity) and unit size in bytes
 * (freeSpace; the formatter's FormattedVolume), whether it was formatted and whether the
 * read-back verified it (each null until known), and a note. formatName and formatDetail are
 * those two values under the outcome builder's names.
 */
package unnamed;

public final class VolumeReport {
    public final FilesystemType filesystem;
    public final String label;
    public final long start;
    public final long length;
    public final Long capacity;
    public final Long freeSpace;
    public final Boolean formatted;
    public final Boolean verified;
    public final String note;
    public final Long formatName;
    public final Long formatDetail;

    public VolumeReport(FilesystemType filesystem, String label, long start, long length, Long capacity, Long freeSpace,
                        Boolean formatted, Boolean verified, String note) {
        this.filesystem = filesystem;
        this.label = label;
        this.start = start;
        this.length = length;
        this.capacity = capacity;
        this.freeSpace = freeSpace;
        this.formatted = formatted;
        this.verified = verified;
        this.note = note;
        this.formatName = capacity;
        this.formatDetail = freeSpace;
    }

    /**
     * Kotlin copy with defaults over capacity, freeSpace, formatted and verified: mask bits 16, 32,
     * 64 and 128 keep the report's own value instead of the argument (the other fields are always
     * kept).
     */
    public static VolumeReport copy(VolumeReport report, Long capacity, Long freeSpace, Boolean formatted, Boolean verified, int mask) {
        return new VolumeReport(report.filesystem, report.label, report.start, report.length,
                (mask & 16) != 0 ? report.capacity : capacity,
                (mask & 32) != 0 ? report.freeSpace : freeSpace,
                (mask & 64) != 0 ? report.formatted : formatted,
                (mask & 128) != 0 ? report.verified : verified,
                report.note);
    }

    @Override
    public final String toString() {
        return "VolumeReport(filesystem=" + filesystem + ", label=" + label + ", start=" + start + ", length=" + length
                + ", capacity=" + capacity + ", freeSpace=" + freeSpace + ", formatted=" + formatted + ", verified=" + verified
                + ", note=" + note + ")";
    }
}
