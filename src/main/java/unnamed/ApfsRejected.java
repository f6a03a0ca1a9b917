/*
 * The APFS preset format refused the volume before writing: reason is the sector-size, range, label
 * or size problem.
 */
package unnamed;

public final class ApfsRejected {
    public final Object reason;

    public ApfsRejected(Object reason) {
        this.reason = reason;
    }

    @Override
    public final String toString() {
        return "ApfsRejected(reason=" + this.reason + ")";
    }
}
