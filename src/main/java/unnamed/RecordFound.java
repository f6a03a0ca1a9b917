/*
 * ReadRecordOk under the name some files use (field record).
 */
package unnamed;

public class RecordFound extends ReadRecordOk {

    public RecordFound(NtfsFileRecord record) {
        super(record);
    }
}
