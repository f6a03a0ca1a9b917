/*
 * The companion object of the packed Offset value (its constants live in PackedOffset); the drag
 * handler reads it before unpacking a delta and needs nothing from it.
 */
package unnamed;

public final class AnimationDefaults {
}
