/*
 * One attribute of a parsed NTFS file record, resident (ResourceEntry) or non-resident
 * (NtfsNonResidentAttribute): its type code, name, attribute flags and instance id. The flag
 * tests read the header flags: 0x00FF compressed, 0x4000 encrypted, 0x8000 sparse.
 */
package unnamed;

public interface NtfsAttribute {
    int getType();

    String getName();

    /** The attribute header flags. */
    int getFlags();

    int getId();

    default int typeCode() {
        return getType();
    }

    default boolean isCompressed() {
        return (getFlags() & 0x00ff) != 0;
    }

    default boolean isEncrypted() {
        return (getFlags() & 0x4000) != 0;
    }

    default boolean isSparse() {
        return (getFlags() & 0x8000) != 0;
    }
}
