/*
 * Immutable value describing one text selection handle: which handle it is, its packed position,
 * its anchor and whether it is shown. Equality and hashing cover all four fields. The packed
 * position is compared and printed through OffsetUtils rather than as a raw long.
 */
package unnamed;

public final class SelectionHandleInfo {

    /**
     * Which text handle is being described.
     */
    public final SelectionHandleType handle;

    /**
     * The packed position of the handle.
     */
    public final long position;

    /**
     * The anchoring of the handle.
     */
    public final HandleAnchor anchor;

    /**
     * Whether the handle is visible.
     */
    public final boolean visible;

    public SelectionHandleInfo(
        final SelectionHandleType handle,
        final long position,
        final HandleAnchor anchor,
        final boolean visible
    ) {
        this.handle = handle;
        this.position = position;
        this.anchor = anchor;
        this.visible = visible;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof SelectionHandleInfo)) {
            return false;
        }

        final var other = (SelectionHandleInfo) o;

        if (handle != other.handle) {
            return false;
        }

        // Positions go through OffsetUtils.equalsPacked instead of ==, so the packed long is
        // judged by that helper's rules.
        if (!OffsetUtils.equalsPacked(position, other.position)) {
            return false;
        }

        if (anchor != other.anchor) {
            return false;
        }

        if (visible != other.visible) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // The hash chains with multiplier 31 in the same order equals checks the fields: handle,
        // then position, then anchor, with visible added last.
        int hash = Formatter2.hashStepLong(handle.hashCode() * 31, 31, position);
        int withAnchor = (anchor.hashCode() + hash) * 31;
        return Boolean.hashCode(visible) + withAnchor;
    }

    @Override
    public final String toString() {
        // The position is rendered by OffsetUtils.format, so the text never shows the packed long
        // itself.
        final var formattedPosition = OffsetUtils.format(position);

        return "SelectionHandleInfo(handle=" + handle
            + ", position=" + formattedPosition + ", anchor=" + anchor
            + ", visible=" + visible + ")";
    }

}
