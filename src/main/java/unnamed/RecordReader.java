/*
 * Turns a ReadResult2 into an NtfsFileRecord or throws. ReadSuccess returns its record. ReadError
 * and a missing record throw ReadFailureException, ReadFailure throws FailureException, and any
 * other result reaches unreachable.
 */
package unnamed;

public final class RecordReader {
    public static final NtfsFileRecord readRecord(ReadResult2 readResult, long recordNumber) {
        try {
            if (readResult instanceof ReadRecordOk) {
                return ((ReadRecordOk) readResult).record;
            }
            if (readResult instanceof ReadError) {
                throw new ReadFailureException(((ReadError) readResult).message);
            } else if (readResult instanceof ReadFailure) {
                throw new FailureException(((ReadFailure) readResult).error);
            } else if (readResult.equals(ReadMissing.INSTANCE)) {
                // ReadMissing is matched with equals against its single instance. The message
                // includes the record number.
                throw new ReadFailureException(Strings.concatWithLong(recordNumber, "record ", " was never written"));
            } else {
                Diagnostics.unreachable();
                return null;
            }
        } catch (Throwable thrown) {
            // This catch also receives the exceptions thrown just above and rethrows them
            // unchanged, which lets checked exceptions escape without being declared.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is.
        throw (T) thrown;
    }
}
