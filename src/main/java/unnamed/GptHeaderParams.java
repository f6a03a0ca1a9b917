/*
 * What the primary and backup GPT headers of one layout share (GptHeaders.buildHeader): the
 * sector geometry, the last usable LBA, the 16-byte disk GUID and the CRC32 of the entry array.
 */
package unnamed;

public final class GptHeaderParams {
    public final GptGeometry geometry;
    public final long lastUsableLba;
    public final byte[] diskGuid;
    public final long entriesCrc;

    public GptHeaderParams(GptGeometry geometry, long lastUsableLba, byte[] diskGuid, long entriesCrc) {
        this.geometry = geometry;
        this.lastUsableLba = lastUsableLba;
        this.diskGuid = diskGuid;
        this.entriesCrc = entriesCrc;
    }
}
