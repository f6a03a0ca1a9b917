/*
 * ReadRecordOk under the name the log replay uses (field recordNumber); the concrete class of
 * every successful record read, so it is a ReadRecordOk and a RecordFound too.
 */
package unnamed;

public final class RecordReference extends RecordFound {

    public RecordReference(NtfsFileRecord record) {
        super(record);
    }
}
