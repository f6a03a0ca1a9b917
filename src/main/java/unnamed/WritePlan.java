/*
 * Replayed $LogFile changes ready to be written to the volume: write puts them on the device and
 * says how much it wrote.
 */
package unnamed;

public interface WritePlan extends LogReadResult {
    WriteSummary write(SectorIo io);
}
