/*
 * A USB transfer that failed: error says which phase failed and how (a SenseKey such as a
 * malformed status wrapper, a short transfer or the link dropping).
 */
package unnamed;

public class ErrorStateException extends Exception {
    public final SenseKey error;

    public ErrorStateException(SenseKey error) {
        super(String.valueOf(error));
        this.error = error;
    }
}
