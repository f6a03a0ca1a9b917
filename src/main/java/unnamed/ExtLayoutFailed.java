/*
 * An ext layout outcome where the parameters cannot be laid out, with the reason text;
 * InvalidParameters extends it.
 */
package unnamed;

public abstract class ExtLayoutFailed {
    public final String reason;

    protected ExtLayoutFailed(String reason) {
        this.reason = reason;
    }
}
