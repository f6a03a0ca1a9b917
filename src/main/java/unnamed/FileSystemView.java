/*
 * A read-only view of a mounted NTFS volume for inspection: its serial number and size, and the
 * record, directory, file-name and file lookups by a "record-sequence" id text, each answering a
 * PropertyValue (the result, or a BooleanPropertyValue message when the id does not parse or the
 * record cannot be read).
 */
package unnamed;

public interface FileSystemView {
    long getVolumeSerial();

    long getTotalBytes();

    /** The volume's root folder as a node. */
    GlyphInfo getRoot();

    PropertyValue resolveRecord(String record);

    PropertyValue readDirectoryByName(String input);

    PropertyValue listFileNamesByName(String input);

    PropertyValue openFileByName(String input);
}
