/*
 * ReadFailedText under the name the log reader uses; the concrete class of every invalid-record
 * result, so it is a ReadFailedText, a ReadError and a RecordCorrupt too.
 */
package unnamed;

public final class ReadFlag extends RecordCorrupt {

    public ReadFlag(String value) {
        super(value);
    }
}
