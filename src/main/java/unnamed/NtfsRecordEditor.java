/*
 * Edits of the $Secure file record's index roots (ActionDispatcher kind 11): findIndexEntry finds
 * the resident attribute of a type with a name (the $INDEX_ROOT of $SDH or $SII),
 * writeIndexValue replaces its value with rebuilt bytes, and appendEntry adds a whole new
 * attribute to the record. All go through EqualityPolicy's record editing.
 */
package unnamed;

public final class NtfsRecordEditor {
    private NtfsRecordEditor() {
    }

    public static RunSpan findIndexEntry(byte[] mftRecord, int typeCode, String name) {
        return EqualityPolicy.getResidentAttribute(mftRecord, typeCode, name);
    }

    public static void writeIndexValue(byte[] mftRecord, RunSpan attribute, byte[] value) {
        EqualityPolicy.replaceResidentValue(mftRecord, attribute, value);
    }

    public static void appendEntry(byte[] mftRecord, byte[] attribute) {
        EqualityPolicy.insertAttribute(mftRecord, attribute);
    }
}
