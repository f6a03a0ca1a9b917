/*
 * ReadFailedText (a record that is not valid, with the reason) under the name some files use.
 */
package unnamed;

public class ReadError extends ReadFailedText {

    public ReadError(String message) {
        super(message);
    }
}
