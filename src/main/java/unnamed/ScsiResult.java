/*
 * The reply to one SCSI command over bulk-only transport: the data residue the status wrapper
 * reported (bytes the device did not transfer), its status byte (0 passed, 1 failed, 2 phase
 * error) and the data read in the data phase (empty for commands without one).
 */
package unnamed;

public final class ScsiResult {
    public final long residue;
    public final int status;
    public final byte[] data;
    /** Same as passed(). */
    public final boolean isOk;

    public ScsiResult(long residue, int status, byte[] data) {
        this.residue = residue;
        this.status = status;
        this.data = data;
        this.isOk = status == 0;
    }

    /** Whether the command passed (status 0). */
    public final boolean passed() {
        return this.status == 0;
    }

    public final boolean isOk() {
        return passed();
    }

    /** passed under the name the drive open's INQUIRY check uses. */
    public final boolean isSuccess() {
        return passed();
    }

    @Override
    public String toString() {
        return "ScsiResult(status=" + this.status + ", residue=" + this.residue + ", data=" + this.data.length + " bytes)";
    }
}
