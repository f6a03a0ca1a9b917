/*
 * A BitLocker FVE metadata entry as ComposeUtils.parseMetadataEntries builds it: the value's data,
 * the entry type and the value type (a MetadataEntry).
 */
package unnamed;

public final class BufferSlice extends MetadataEntry {

    public BufferSlice(byte[] data, int entryType, int valueType) {
        super(data, entryType, valueType);
    }
}
