/*
 * Result of reading one NTFS file record by number: the parsed record, a text error, a
 * ReadFailure carrying the device error, or the never-written marker.
 */
package unnamed;

import java.util.ArrayList;

public interface ReadResult2 {

    /**
     * The attributes of the record this read found with the given name and type; a read that found
     * no record throws as RecordReader.readRecord does (ReadFailureException for an invalid or
     * never-written record, FailureException for a device error), undeclared.
     */
    default ArrayList findAttribute(String name, int type) {
        if (this instanceof ReadRecordOk) {
            return ((ReadRecordOk) this).value.findAttribute(name, type);
        }
        RecordReader.readRecord(this, -1L);
        throw new IllegalStateException("not a record: " + this);
    }
}
