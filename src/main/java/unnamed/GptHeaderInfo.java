/*
 * A parsed GPT header (GptHeaders.parseHeader's result); the fields are GptHeaderView's.
 */
package unnamed;

public final class GptHeaderInfo extends GptHeaderView {
    public GptHeaderInfo(boolean crcValid, long myLba, long alternateLba, long firstUsableLba, long lastUsableLba, long entriesLba, long entryCount, long entrySize, long entriesCrc) {
        super(crcValid, myLba, alternateLba, firstUsableLba, lastUsableLba, entriesLba, entryCount, entrySize, entriesCrc);
    }
}
