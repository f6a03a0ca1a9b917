/*
 * The ext4 formatter's name for FsState: the same writer state, built from the formatter's
 * utils, device, params, geometry, directory placement, planned extents and progress/cancel hooks.
 */
package unnamed;

public final class ExtWriter extends FsState {
    public ExtWriter(FsUtils utils, BlockDevice device, Ext4FormatParams params, ClusterGeometry geometry, Directories directories, Object extents, DispatchingConsumer progress, Action cancel) {
        super(utils, device, params, geometry, directories, extents, progress, cancel);
    }
}
