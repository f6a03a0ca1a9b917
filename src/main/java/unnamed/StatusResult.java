/*
 * A command status wrapper (CSW) of bulk-only transport: the tag it answers, the status byte and
 * the data residue.
 */
package unnamed;

public final class StatusResult {
    public final int tag;
    public final int status;
    public final long residue;

    public StatusResult(int tag, int status, long residue) {
        this.tag = tag;
        this.status = status;
        this.residue = residue;
    }

    @Override
    public String toString() {
        return "StatusResult(tag=" + this.tag + ", status=" + this.status + ", residue=" + this.residue + ")";
    }
}
