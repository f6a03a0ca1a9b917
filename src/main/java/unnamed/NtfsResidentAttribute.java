/*
 * A resident NTFS attribute as parsed from a file record: ResourceEntry (type, name, flags, id and
 * the value bytes in data) under the name the record parser and updater use.
 */
package unnamed;

public final class NtfsResidentAttribute extends ResourceEntry {

    public NtfsResidentAttribute(int type, String name, int flags, int id, byte[] data) {
        super(type, name, flags, id, data);
    }
}
