/*
 * A queued NTFS format fill: length bytes of the value fill written from sector (the $LogFile's
 * 0xFF pages, zeroed stretches of $Bitmap), named label in a failure report.
 */
package unnamed;

public final class SectorFill implements SectorTask {
    public final String label;
    public final long sector;
    public final long length;
    public final byte fill;

    public SectorFill(String label, long sector, long length, byte fill) {
        this.label = label;
        this.sector = sector;
        this.length = length;
        this.fill = fill;
    }

    @Override
    public String toString() {
        return "SectorFill(label=" + label + ", sector=" + sector + ", length=" + length + ", fill=" + fill + ")";
    }
}
