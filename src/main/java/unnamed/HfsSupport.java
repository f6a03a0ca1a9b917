/*
 * The HFS+ steps of the GPT preset formatter: step tokens the formatter builds (kind tells them
 * apart), and open, which reads an HFS+ volume back from the device at a sector offset.
 */
package unnamed;

public final class HfsSupport {
    public final int kind;

    public HfsSupport(int kind) {
        this.kind = kind;
    }

    /** Probes and opens the HFS+ volume at startSector: ProbeOk holds the reader. */
    public static Probe open(BlockDevice device, long startSector) {
        return FsUtils.probeFilesystem(device, startSector);
    }
}
