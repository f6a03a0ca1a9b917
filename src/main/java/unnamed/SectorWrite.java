/*
 * A queued NTFS format write: data written at sector, named label in a failure report.
 */
package unnamed;

public final class SectorWrite implements SectorTask {
    public final long sector;
    public final String label;
    public final byte[] data;

    public SectorWrite(long sector, String label, byte[] data) {
        this.sector = sector;
        this.label = label;
        this.data = data;
    }

    @Override
    public String toString() {
        return "SectorWrite(sector=" + sector + ", label=" + label + ", bytes=" + data.length + ")";
    }
}
