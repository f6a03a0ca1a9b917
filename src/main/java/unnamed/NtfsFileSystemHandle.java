/*
 * The read side of a mounted NTFS volume as a FileSystemHandle: nodes are NtfsNodes, the root is
 * the mount's root folder, a folder is listed from its $I30 index and a file read through its
 * data attribute (VariantHolder.readDirectory / openFile over the volume's NtfsSecureFile).
 * Format problems the volume reports become NtfsReadException (a damaged volume), device errors
 * plain IOExceptions.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public final class NtfsFileSystemHandle extends FileSystemHandle {
    public final NtfsFileSource source;
    public final VariantHolder fileSystem;
    public final NtfsNode root;

    /** A format problem reported by the volume (a damaged volume). */
    public static final class NtfsReadException extends IOException {
        public NtfsReadException(String message) {
            super(message);
        }
    }

    public NtfsFileSystemHandle(NtfsFileSource source) {
        this.source = source;
        MountedVolumeScopeWrapper mountRoot = source.mount.root;
        this.root = mountRoot.node;
        this.fileSystem = new VariantHolder(0, mountRoot.volume, mountRoot.node);
    }

    @Override
    public long getVolumeId() {
        return this.source.serialNumber();
    }

    @Override
    public long getSize() {
        return this.source.size();
    }

    @Override
    public Object getFormat() {
        return FsType.NTFS;
    }

    @Override
    public Object getRoot() {
        return this.root;
    }

    /** A folder node is its own listing handle. */
    @Override
    public Object resolveNode(Object node) {
        return node;
    }

    @Override
    public NodeInfo describe(Object node) {
        NtfsNode n = (NtfsNode) node;
        return new NodeInfo(n == this.root ? "" : n.fileName, n.isDirectory, n.sizeBytes, n.modifiedMillis, n.isHidden, n.isSystem, false);
    }

    @Override
    public boolean isCorruptionException(IOException e) {
        return e instanceof NtfsReadException;
    }

    private static Object valueOf(SemanticValue outcome) {
        if (outcome instanceof StringValue) {
            return ((StringValue) outcome).value;
        }
        if (outcome instanceof BooleanValue) {
            throw FileSystemHandleErrors.sneaky(new NtfsReadException(((BooleanValue) outcome).value));
        }
        if (outcome instanceof ColorValue) {
            throw FileSystemHandleErrors.sneaky(new IOException("device error: " + ((ColorValue) outcome).error));
        }
        throw FileSystemHandleErrors.sneaky(new IOException("unexpected NTFS outcome " + outcome));
    }

    @Override
    public ArrayList listChildren(Object directory) {
        NtfsNode folder = (NtfsNode) directory;
        ArrayList children = new ArrayList();
        for (Object entry : (Iterable) valueOf(this.fileSystem.readDirectory(folder.nodeId))) {
            NtfsNode child = (NtfsNode) entry;
            String name = child.fileName;
            // The index lists the folder's own links too on some volumes; "." is never a child.
            if (name == null || name.equals(".")) {
                continue;
            }
            children.add(child);
        }
        return children;
    }

    @Override
    public Action2 openReader(Object node) throws IOException {
        final ContentReader reader = (ContentReader) valueOf(this.fileSystem.openFile(((NtfsNode) node).nodeId));
        return new Action2() {
            @Override
            public Object invoke(Object offset, Object count) {
                return valueOf(reader.read(((Number) count).intValue(), ((Number) offset).longValue()));
            }
        };
    }
}
