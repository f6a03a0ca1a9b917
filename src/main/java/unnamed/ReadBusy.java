/*
 * A read refused because the volume's lock was not free before the deadline.
 */
package unnamed;

public final class ReadBusy extends ReadRejected {
    public ReadBusy(String message) {
        super(message);
    }
}
