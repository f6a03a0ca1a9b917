/*
 * A batch delete request refused before anything changes (too many entries, an entry named twice,
 * a record outside the folder); reason is the text reported back.
 */
package unnamed;

public final class RequestException extends Exception {
    public final String reason;

    public RequestException(String reason) {
        super(reason);
        this.reason = reason;
    }
}
