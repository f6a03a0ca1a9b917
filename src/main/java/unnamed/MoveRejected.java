/*
 * An NTFS move or rename refused by a rule (name, folder into itself, no room): the reason.
 */
package unnamed;

public final class MoveRejected {
    public final String reason;

    public MoveRejected(String reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        return "MoveRejected(reason=" + this.reason + ")";
    }
}
