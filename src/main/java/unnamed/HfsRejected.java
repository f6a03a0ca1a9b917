/*
 * The HFS+ preset format refused the volume before writing: reason is the sector-size, range, label
 * or size problem.
 */
package unnamed;

public final class HfsRejected {
    public final Object reason;

    public HfsRejected(Object reason) {
        this.reason = reason;
    }

    @Override
    public final String toString() {
        return "HfsRejected(reason=" + this.reason + ")";
    }
}
