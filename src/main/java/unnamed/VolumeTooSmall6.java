/*
 * Carries one required block count as a VolumeError and JournalPlan value, with equality, hash and
 * text all based on that count.
 */
package unnamed;

public final class VolumeTooSmall6 implements VolumeError, JournalPlan {
    /** minimumBlocks under the name ActionRunner reads. */
    public final long blocks;

    public VolumeTooSmall6(long minimumBlocks) {
        this.minimumBlocks = minimumBlocks;
        this.blocks = minimumBlocks;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof VolumeTooSmall6)) {
            return false;
        }
        VolumeTooSmall6 volumeTooSmall6 = (VolumeTooSmall6)object;
        // Only minimumBlocks is compared. blocks always holds the same value because the
        // constructor sets both fields from one argument.
        return this.minimumBlocks == volumeTooSmall6.minimumBlocks;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.minimumBlocks);
    }

    @Override
    public final String toString() {
        return Strings.k(this.minimumBlocks, "VolumeTooSmall(minimumBlocks=", ")");
    }

    public final long minimumBlocks;
}
