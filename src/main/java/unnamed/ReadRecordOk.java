/*
 * A record read that found a valid file record: the parsed record. Files call it value, record or
 * reference, and recordNumber is the record's number. RecordFound and RecordReference are the
 * same result under other names; NtfsSecureFile builds RecordReference, which is all three.
 */
package unnamed;

public class ReadRecordOk implements RecordResult {
    public final NtfsFileRecord value;
    public final NtfsFileRecord record;
    public final NtfsFileRecord reference;
    public final long recordNumber;

    public ReadRecordOk(NtfsFileRecord value) {
        this.value = value;
        this.record = value;
        this.reference = value;
        this.recordNumber = value.recordNumber;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof ReadRecordOk && this.value.equals(((ReadRecordOk) other).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "Success(value=" + this.value + ")";
    }
}
