/*
 * Exposes a LookaheadCoordinator as a LayoutNode. Most queries forward to its nodeCoordinator,
 * while window and screen conversions are shifted by localToRoot. calculateOffset works on the
 * lookahead placements and crosses lookahead roots through their parent coordinators when the two
 * nodes share no lookahead ancestor. Offsets travel as packed longs, with x in the high 32 bits
 * and y in the low 32 bits.
 */
package unnamed;

public final class LayoutCoordinatesWrapper extends LayoutNode {
    public final LookaheadCoordinator coordinator;

    public LayoutCoordinatesWrapper(LookaheadCoordinator coordinator) {
        this.coordinator = coordinator;
    }

    @Override
    public final RectValue localBoundingBoxOf(LayoutNode other, boolean clipBounds) {
        return this.coordinator.nodeCoordinator.localBoundingBoxOf(other, clipBounds);
    }

    @Override
    public final LayoutNode getParentCoordinates() {
        // Detached use is reported to ErrorLogger before the parent lookup.
        if (!this.isAttached()) {
            ErrorLogger.fail("LayoutCoordinate operations are only valid when isAttached is true");
        }
        // The parent is found from the outer coordinator of the node's chain. The result is null
        // when there is no parent or the parent has no lookahead.
        LayoutCoordinator coordinatorWrapper = this.coordinator.nodeCoordinator.node.chain.outer.parentCoordinator;
        if (coordinatorWrapper != null) {
            LookaheadCoordinator wrapped = coordinatorWrapper.getLookahead();
            if (wrapped != null) {
                return wrapped.coordinates;
            }
        }

        return null;
    }

    @Override
    public final boolean isAttached() {
        return this.coordinator.nodeCoordinator.getNode().attached;
    }

    @Override
    public final void getTransformMatrix(float[] matrix) {
        this.coordinator.nodeCoordinator.getTransformMatrix(matrix);
    }

    @Override
    public final void transformFrom(LayoutNode other, float[] matrix) {
        this.coordinator.nodeCoordinator.transformFrom(other, matrix);
    }

    @Override
    public final long windowToLocal(long relativeToWindow) {
        // Like localPositionOf and screenToLocal, the shift by localToRoot is added to the
        // regular result.
        return Offsets.plus(this.coordinator.nodeCoordinator.windowToLocal(relativeToWindow), this.localToRoot());
    }

    @Override
    public final long localToWindow(long relativeToLocal) {
        return this.coordinator.nodeCoordinator.localToWindow(Offsets.plus(relativeToLocal, this.localToRoot()));
    }

    @Override
    public final long localToScreen(long relativeToLocal) {
        return this.coordinator.nodeCoordinator.localToScreen(Offsets.plus(relativeToLocal, this.localToRoot()));
    }

    /**
     * Gives the difference between this node's position in its lookahead root's coordinates and
     * its regular position in the root's nodeCoordinator; for example, 10 and 4 on one axis give
     * 6.
     */
    public final long localToRoot() {
        LookaheadCoordinator ancestor = LongArrays.rootOf(this.coordinator);
        long offset = this.calculateOffset(ancestor.coordinates, 0L);
        LayoutCoordinator scope = this.coordinator.nodeCoordinator;
        long offsetWithinAncestor = scope.calculateOffset(ancestor.nodeCoordinator, 0L);
        return Offsets.minus(offset, offsetWithinAncestor);
    }

    @Override
    public final long localPositionOf(long relativeToWindow) {
        return Offsets.plus(this.coordinator.nodeCoordinator.localPositionOf(relativeToWindow), this.localToRoot());
    }

    @Override
    public final long screenToLocal(long relativeToScreen) {
        return Offsets.plus(this.coordinator.nodeCoordinator.screenToLocal(relativeToScreen), this.localToRoot());
    }

    @Override
    public final long positionIn(LayoutNode ancestor, long offset) {
        return this.calculateOffset(ancestor, offset);
    }

    @Override
    public final long calculateOffset(LayoutNode ancestor, long offset) {
        LookaheadCoordinator targetCoordinator = this.coordinator;
        // When both nodes are lookahead wrappers, they are compared inside the nearest common
        // ancestor's lookahead coordinator if one exists.
        if (ancestor instanceof LayoutCoordinatesWrapper) {
            LookaheadCoordinator coordinator = ((LayoutCoordinatesWrapper) ancestor).coordinator;
            LayoutCoordinator sourceNode = coordinator.nodeCoordinator;
            // onCoordinatesUsed is called on the source before the common ancestor is looked up.
            sourceNode.onCoordinatesUsed();
            LookaheadCoordinator commonAncestorCoordinator =
                    targetCoordinator.nodeCoordinator.commonAncestor(sourceNode).getLookahead();
            if (commonAncestorCoordinator != null) {
                // Computes the source position plus the rounded offset, minus the target position,
                // in integer coordinates inside the common ancestor. For example, source (5,8),
                // offset (1,0) and target (2,3) give (4,5).
                long diff = IntOffsets.minus(
                        IntOffsets.plus(coordinator.offsetIn(commonAncestorCoordinator, false), LongArrays.round(offset)),
                        targetCoordinator.offsetIn(commonAncestorCoordinator, false)
                );
                // integer offset converted to a packed float offset
                return (long) Float.floatToRawIntBits((int) (diff >> 32)) << 32
                        | Float.floatToRawIntBits((int) (diff & 0xffffffffL)) & 0xffffffffL;
            }
            // With no common lookahead ancestor, each node is placed against its own lookahead
            // root plus that root's position, and the two results are subtracted.
            LookaheadCoordinator ancestorCoordinator = LongArrays.rootOf(coordinator);
            long posInWrapper = IntOffsets.plus(
                    IntOffsets.plus(coordinator.offsetIn(ancestorCoordinator, false), ancestorCoordinator.position),
                    LongArrays.round(offset)
            );
            LookaheadCoordinator targetRoot = LongArrays.rootOf(targetCoordinator);
            long diff = IntOffsets.minus(
                    posInWrapper,
                    IntOffsets.plus(targetCoordinator.offsetIn(targetRoot, false), targetRoot.position)
            );
            // Each integer half becomes a float whose raw bits are repacked; for example, ints (3,
            // -2) become the bits of 3.0f high and -2.0f low.
            long diffX = Float.floatToRawIntBits((int) (diff >> 32));
            long packedDiff = Float.floatToRawIntBits((int) (diff & 0xffffffffL)) & 0xffffffffL | diffX << 32;
            LayoutCoordinator targetParent = targetRoot.nodeCoordinator.parentCoordinator;
            LayoutCoordinator sourceParent = ancestorCoordinator.nodeCoordinator.parentCoordinator;
            // The remaining translation is handed to the regular coordinators above both lookahead
            // roots.
            return targetParent.calculateOffset(sourceParent, packedDiff);
        }
        // For any other ancestor, the code measures within this node's lookahead root, subtracts
        // the root's own position, then adds the regular offset of the root's parent (or of the
        // root itself when it has no parent) relative to the ancestor.
        LookaheadCoordinator root = LongArrays.rootOf(targetCoordinator);
        LayoutCoordinator rootNode = root.nodeCoordinator;
        // This recursion re-enters calculateOffset on this wrapper with the root's coordinates as
        // the ancestor.
        long offsetInRoot = this.calculateOffset(root.coordinates, offset);
        long offsetToRoot = root.position;
        long offsetToRootX = Float.floatToRawIntBits((int) (offsetToRoot >> 32));
        long adjusted = Offsets.minus(
                offsetInRoot,
                0xffffffffL & Float.floatToRawIntBits((int) (offsetToRoot & 0xffffffffL)) | offsetToRootX << 32);
        // The attach check and onCoordinatesUsed run only after the root-relative part has been
        // computed.
        if (!rootNode.getNode().attached) {
            ErrorLogger.fail("LayoutCoordinate operations are only valid when isAttached is true");
        }
        rootNode.onCoordinatesUsed();
        LayoutCoordinator parent = rootNode.parentCoordinator;
        return Offsets.plus(adjusted, (parent != null ? parent : rootNode).calculateOffset(ancestor, 0L));
    }

    @Override
    public final long size() {
        PlacedBox wrapper = this.coordinator;
        // Width fills the high 32 bits and height the low 32 bits. The mask keeps a negative
        // height from setting width bits; for example, 100 by 50 packs to (100 << 32) | 50.
        return ((long) wrapper.width) << 32 | wrapper.height & 0xffffffffL;
    }
}
