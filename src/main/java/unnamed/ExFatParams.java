/*
 * What the exFAT formatter is asked for: the region (start sector, sector count), the label, an optional sectors-per-cluster override and the volume serial.
 */
package unnamed;

/**
 * Immutable request record compared by value over all five fields, so two requests for the same
 * region, label, override and serial are interchangeable as map keys.
 */
public final class ExFatParams {
    public final long startSector;
    public final long sectorCount;
    public final String label;
    /**
     * Boxed so the override is optional and may be null; equals and hashCode go through Objects,
     * so null matches null and never throws.
     */
    public final Integer sectorsPerCluster;
    public final int volumeSerial;

    public ExFatParams(long startSector, long sectorCount, String label, Integer sectorsPerCluster, int volumeSerial) {
        this.startSector = startSector;
        this.sectorCount = sectorCount;
        this.label = label;
        this.sectorsPerCluster = sectorsPerCluster;
        this.volumeSerial = volumeSerial;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ExFatParams)) return false;
        ExFatParams o = (ExFatParams) other;
        // Primitive fields compare with ==, the two reference fields with Objects.equals; the same
        // fields in the same order feed hashCode, which keeps equal requests hashing alike.
        return startSector == o.startSector && sectorCount == o.sectorCount && java.util.Objects.equals(label, o.label) && java.util.Objects.equals(sectorsPerCluster, o.sectorsPerCluster) && volumeSerial == o.volumeSerial;
    }

    @Override
    public int hashCode() {
        // Starts from startSector's hash and folds each later field in as h * 31 + hash; int
        // overflow simply wraps. With every number 0 and a null label and override, each step
        // stays 0.
        int h = Long.hashCode(startSector);
        h = h * 31 + Long.hashCode(sectorCount);
        h = h * 31 + java.util.Objects.hashCode(label);
        h = h * 31 + java.util.Objects.hashCode(sectorsPerCluster);
        h = h * 31 + Integer.hashCode(volumeSerial);
        return h;
    }

    @Override
    public String toString() {
        return "ExFatParams(startSector=" + startSector + ", sectorCount=" + sectorCount + ", label=" + label + ", sectorsPerCluster=" + sectorsPerCluster + ", volumeSerial=" + volumeSerial + ")";
    }
}
