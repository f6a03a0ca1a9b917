/*
 * The Mac file systems a drive can be formatted with as one GPT volume: HFS+ and APFS, each with
 * its name and its GPT partition type GUID.
 */
package unnamed;

public enum PresetLayout {
    HFS_PLUS("Mac OS Extended (HFS+)", "48465300-0000-11AA-AA11-00306543ECAC"),
    APFS("APFS", "7C3457EF-0000-11AA-AA11-00306543ECAC");

    public final String displayName;
    public final byte[] typeGuid;

    PresetLayout(String displayName, String typeGuid) {
        this.displayName = displayName;
        this.typeGuid = GptHeaders.parseGuid(typeGuid);
    }
}
