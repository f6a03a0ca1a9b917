/*
 * What formatting one volume produced: its allocation-unit count (capacity, in units) and the
 * unit size in bytes (freeSpace), as the format job records them in the volume's report.
 * SectorCountResult is the one kind.
 */
package unnamed;

public class FormattedVolume {
    public final long capacity;
    public final long freeSpace;

    public FormattedVolume(long capacity, long freeSpace) {
        this.capacity = capacity;
        this.freeSpace = freeSpace;
    }

    @Override
    public String toString() {
        return "FormattedVolume(units=" + capacity + ", unitBytes=" + freeSpace + ")";
    }
}
