/*
 * A format refused before anything was written, with the reason (a label, geometry, size or
 * write-protection problem).
 */
package unnamed;

public final class FormatError implements FormatOutcome, FormatFailure {
    public final String reason;

    public FormatError(String reason) {
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof FormatError && ((FormatError) o).reason.equals(this.reason);
    }

    @Override
    public final int hashCode() {
        return this.reason.hashCode();
    }

    @Override
    public final String toString() {
        return "FormatError(reason=" + this.reason + ")";
    }
}
