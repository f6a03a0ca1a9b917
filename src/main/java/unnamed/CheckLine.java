/*
 * Value holder for one check result, with equality and hashing over all three fields.
 */
package unnamed;

/** One check row. */
public class CheckLine {

    public final SyncTarget check;

    public final Boolean ok;

    public final boolean declined;
    /** The same three values under the names the check screen reads: kind, passed, flushDeclined. */
    public final SyncTarget kind;
    public final Boolean passed;
    public final boolean flushDeclined;

    public CheckLine(final SyncTarget check, final Boolean ok, final boolean declined) {
        this.check = check;
        this.ok = ok;
        this.declined = declined;
        this.kind = check;
        this.passed = ok;
        this.flushDeclined = declined;
    }

    @Override
    public final boolean equals(final Object o0) {
        if (this == o0) {
            return true;
        } else if (!(o0 instanceof CheckLine)) {
            return false;
        } else {
            CheckLine line2 = (CheckLine) o0;
            // The check is compared by identity, while ok goes through Equality.areEqual because
            // it may be null.
            if (check != line2.check) {
                return false;
            } else if (!Equality.areEqual(ok, line2.ok)) {
                return false;
            } else if (declined != line2.declined) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = check.hashCode() * 31;
        // A null ok adds 0 before the last multiply by 31, so null and non-null results hash
        // differently.
        int j = (i + (ok == null ? 0 : ok.hashCode())) * 31;
        return Boolean.hashCode(declined) + j;
    }

    @Override
    public final String toString() {
        return "CheckLine(check=" + check + ", ok=" + ok + ", declined=" + declined + ")";
    }
}
