/*
 * Two-argument lambdas merged into one class (R8), picked by kind; captured holds what the lambda
 * closed over and changed the caller's change flags for restart blocks:
 *  3  reads the APFS resource fork for decmpfs: (offset, length) -> bytes (none without a fork);
 *  5, 13, 27  restart blocks (composer, changed): run the composable again with the flags it had;
 *  14 runs a volume operation (mounted volume, store, document) under VolumeManager.withVolumeLock,
 *     which calls it with (volume, document);
 *  15 the isChildDocument check under the child's volume lock: is the captured parent an ancestor
 *     of the document;
 *  28 the snapshot apply observer of a SingleSubscriptionFlowManager: publishes its pending value.
 */
package unnamed;

import java.util.Set;

public final class ResultCallback implements Action2 {
    public final int kind;
    public final int changed;
    public final Object captured;

    public ResultCallback(int kind, Object captured) {
        this.kind = kind;
        this.changed = 0;
        this.captured = captured;
    }

    public ResultCallback(int changed, int kind, Object captured) {
        this.kind = kind;
        this.changed = changed;
        this.captured = captured;
    }

    @Override
    public Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 3: {
                ExtentReader resourceFork = (ExtentReader) this.captured;
                long offset = ((Number) first).longValue();
                int length = ((Number) second).intValue();
                return resourceFork != null ? resourceFork.readBytes(length, offset) : new byte[0];
            }
            case 5:
                ((ComposeContentView) this.captured).renderContent(RecomposeScope.updateChangedFlags(this.changed | 1), (Composer) first);
                return Unit.INSTANCE;
            case 13:
                ChecksumUtils.renderChips((ElementBundle[]) this.captured, (js0) first, RecomposeScope.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 27:
                NumberUtils.DriveSiblingItem((SiblingApp) this.captured, (js0) first, RecomposeScope.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 14: {
                MountedVolume volume = (MountedVolume) first;
                return ((Cancellable) this.captured).invoke(volume, volume.store, second);
            }
            case 15: {
                VolumePath parent = (VolumePath) this.captured;
                VolumePath child = (VolumePath) second;
                return new SuccessResult(Boolean.valueOf(isAncestor(parent, child)));
            }
            case 28: {
                SingleSubscriptionFlowManager manager = (SingleSubscriptionFlowManager) this.captured;
                Set applied = (Set) first;
                // Only a manager with a live subscription has a value to publish.
                if (manager.subscription != null && applied != null && !applied.isEmpty()) {
                    manager.swapSnapshots();
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("ResultCallback kind " + this.kind);
        }
    }

    /**
     * Same volume, and the child's volume-relative path lies under the parent's (a path is not its
     * own ancestor).
     */
    private static boolean isAncestor(VolumePath parent, VolumePath child) {
        if (child == null || !Equality.equal(parent.volumeId, child.volumeId)) {
            return false;
        }
        String parentPath = parent.path;
        String childPath = child.path;
        if (parentPath.equals(childPath)) {
            return false;
        }
        // The root's id ends in its scheme ("fs:"), whose children follow directly ("fs:a").
        String prefix = parentPath.endsWith("/") || parentPath.endsWith(":") ? parentPath : parentPath + "/";
        return childPath.startsWith(prefix);
    }
}
