/*
 * What the NTFS formatter is asked for: the region (start sector, sector count), the volume serial number and the label.
 */
package unnamed;

/**
 * Holds one formatting request as an immutable value, with every field set once in the
 * constructor. equals, hashCode and toString each cover all four fields, so requests with the same
 * region, serial and label compare equal and hash alike.
 */
public final class NtfsParams {
    public final long startSector;
    public final long sectorCount;
    public final long serialNumber;
    public final String label;

    public NtfsParams(long startSector, long sectorCount, long serialNumber, String label) {
        this.startSector = startSector;
        this.sectorCount = sectorCount;
        this.serialNumber = serialNumber;
        this.label = label;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NtfsParams)) return false;
        NtfsParams o = (NtfsParams) other;
        // Objects.equals lets two null labels count as equal without throwing.
        return startSector == o.startSector && sectorCount == o.sectorCount && serialNumber == o.serialNumber && java.util.Objects.equals(label, o.label);
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for a null label, so hashing never throws.
        int h = Long.hashCode(startSector);
        h = h * 31 + Long.hashCode(sectorCount);
        h = h * 31 + Long.hashCode(serialNumber);
        h = h * 31 + java.util.Objects.hashCode(label);
        return h;
    }

    @Override
    public String toString() {
        return "NtfsParams(startSector=" + startSector + ", sectorCount=" + sectorCount + ", serialNumber=" + serialNumber + ", label=" + label + ")";
    }
}
