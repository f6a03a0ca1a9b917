/*
 * The volume manager's busy result (BusyResult).
 */
package unnamed;

public class VolumeBusy extends BusyResult {
    public VolumeBusy(String message) {
        super(message);
    }
}
