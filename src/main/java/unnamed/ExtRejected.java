/*
 * An ext format refused before writing, with its reason (an InvalidFilesystemParameters, or the
 * descriptor-table size reason).
 */
package unnamed;

public final class ExtRejected implements FsResult {
    public final Object reason;

    public ExtRejected(Object reason) {
        reason.getClass();
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ExtRejected && this.reason.equals(((ExtRejected) other).reason);
    }

    @Override
    public final int hashCode() {
        return this.reason.hashCode();
    }

    @Override
    public final String toString() {
        return "ExtRejected(reason=" + this.reason + ")";
    }
}
