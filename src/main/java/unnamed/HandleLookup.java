/*
 * Under the document's volume lock: borrows a read handle on the document (a CachedVolume over its
 * file-system node), or fails with the reason the file system gave.
 */
package unnamed;

public final class HandleLookup implements Action2 {
    public final String path;

    public HandleLookup(String path) {
        this.path = path;
    }

    @Override
    public final Object invoke(Object volumeArg, Object idArg) {
        MountedVolume volume = (MountedVolume) volumeArg;
        DocumentRef id = (DocumentRef) idArg;
        PropertyValue node = volume.registry.getMountedVolume(id.path);
        if (node instanceof NumberPropertyValue) {
            return new SuccessResult(new CachedVolume(this.path, (LayoutResult) ((NumberPropertyValue) node).value, volume));
        }
        return new FailedResult(this.path + ": " + node);
    }
}
