/*
 * ReadFailedText (a record that is not valid, with the reason) under the name some files use.
 */
package unnamed;

public class RecordCorrupt extends ReadError {

    public RecordCorrupt(String reason) {
        super(reason);
    }
}
