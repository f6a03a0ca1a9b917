/*
 * A boxed packed int pair (Compose's IntSize, width high, height low) as a flow layout's
 * placeable-size lambda packs it; the packing is PackedConstraints'.
 */
package unnamed;

public final class OffsetPacker extends PackedConstraints {
    public OffsetPacker(long packed) {
        super(packed);
    }
}
