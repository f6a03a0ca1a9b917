/*
 * An NTFS move or rename stopped by a device error or a record that does not hold together.
 */
package unnamed;

public final class MoveFailed {
    public final ErrorInfo error;

    public MoveFailed(ErrorInfo error) {
        this.error = error;
    }

    @Override
    public String toString() {
        return "MoveFailed(error=" + this.error + ")";
    }
}
