/*
 * The companion of the packed Offset value (its constants live in PackedOffset); the drag handler
 * reads it before unpacking a delta.
 */
package unnamed;

public final class AnimationDefaults {
    /** The zero offset. */
    public final long zero = 0L;
}
