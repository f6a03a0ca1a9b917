/*
 * One metadata entry, in either of two roles fixed by the constructor:
 *  - a BitLocker FVE metadata entry: its entry type, value type and the value's data (the bytes
 *    after the 8-byte entry header), as ComposeUtils.parseMetadataEntries reads them;
 *  - a name and value pair of an event-transport event's metadata, as MultiActionTask reloads
 *    them from its store.
 * Two entries are equal when all their fields are.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public class MetadataEntry {
    public final byte[] data;
    public final int entryType;
    public final int valueType;
    public final String name;
    public final String value;

    public MetadataEntry(byte[] data, int entryType, int valueType) {
        this.data = data;
        this.entryType = entryType;
        this.valueType = valueType;
        this.name = null;
        this.value = null;
    }

    public MetadataEntry(String name, String value) {
        this.data = null;
        this.entryType = 0;
        this.valueType = 0;
        this.name = name;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MetadataEntry)) {
            return false;
        }
        MetadataEntry entry = (MetadataEntry) other;
        return this.entryType == entry.entryType && this.valueType == entry.valueType && Arrays.equals(this.data, entry.data)
                && Objects.equals(this.name, entry.name) && Objects.equals(this.value, entry.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.entryType, this.valueType, Arrays.hashCode(this.data), this.name, this.value);
    }

    @Override
    public String toString() {
        return this.data != null
                ? "MetadataEntry(entryType=" + this.entryType + ", valueType=" + this.valueType + ", " + this.data.length + " bytes)"
                : "MetadataEntry(name=" + this.name + ", value=" + this.value + ")";
    }
}
