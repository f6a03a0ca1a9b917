/*
 * A read-only file system on a volume (APFS, ext2/3/4, exFAT, HFS+) seen through one set of
 * operations: its serial number, size and type, the root directory handle, a directory's
 * children, a node's description, a node turned into a directory handle, a file opened as a
 * (count, offset) reader, and which IOExceptions mean a damaged volume. The four implementations
 * name these operations differently; every name of an operation is a method here that defaults to
 * the next name of the same operation, so each implementation overrides one name of each and
 * every other name reaches it. On top of them: locate walks a path from the root (a missing name
 * throws FileNotFoundException, undeclared), stat describes a node, children lists a directory,
 * open opens a file and node pairs a path with its description.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class FileSystemHandle extends VolumeReader {

    // ---- the volume's serial number ----

    public long getVolumeId() {
        return getTotalSize();
    }

    public long getTotalSize() {
        return getLength();
    }

    public long getLength() {
        return getVolumeId();
    }

    public final long serialNumber() {
        return getVolumeId();
    }

    // ---- the volume's size in bytes ----

    public long getSize() {
        return getFreeSize();
    }

    public long getFreeSize() {
        return getBlockSize();
    }

    public long getBlockSize() {
        return getDataSize();
    }

    public long getDataSize() {
        return getSize();
    }

    public final long size() {
        return getSize();
    }

    public final long capacityBytes() {
        return getSize();
    }

    // ---- the file-system type (an FsType under each implementation's own type name) ----

    public Object getFormat() {
        return getFsType();
    }

    public Object getFsType() {
        return getType();
    }

    public Object getType() {
        return getVariant();
    }

    public Object getVariant() {
        return getFormat();
    }

    public final FsType type() {
        return (FsType) getFormat();
    }

    // ---- a node turned into the handle its directory is listed through ----

    public Object resolveNode(Object node) {
        return toHandle(node);
    }

    public Object toHandle(Object node) {
        return castEntry(node);
    }

    public Object castEntry(Object node) {
        return toNode(node);
    }

    /**
     * The last name of the directory-handle operation. One implementation uses this name for its
     * node description instead; it then also overrides an earlier name of this operation, and
     * describe's names end here only for it.
     */
    public Object toNode(Object node) {
        return resolveNode(node);
    }

    // ---- a node's description ----

    public NodeInfo describe(Object node) {
        return toEntry(node);
    }

    public NodeInfo toEntry(Object node) {
        return createFileInfo(node);
    }

    public NodeInfo createFileInfo(Object node) {
        return (NodeInfo) toNode(node);
    }

    public final NodeInfo stat(Object node) {
        return describe(node);
    }

    // ---- the root directory's handle ----

    public Object getRoot() {
        return getRootNode();
    }

    public Object getRootNode() {
        return getRootDirectory();
    }

    public Object getRootDirectory() {
        return getRoot();
    }

    // ---- whether an IOException means a damaged or unsupported volume ----

    public boolean isReadError(IOException e) {
        return isVolumeError(e);
    }

    public boolean isVolumeError(IOException e) {
        return isFormatError(e);
    }

    public boolean isFormatError(IOException e) {
        return isCorruptionException(e);
    }

    public boolean isCorruptionException(IOException e) {
        return isReadError(e);
    }

    // ---- a directory's children (nodes) ----

    public abstract ArrayList listChildren(Object directory);

    public final ArrayList children(Object directory) {
        return listChildren(directory);
    }

    // ---- a file opened as a reader of (count, offset) byte ranges ----

    public Action2 openReader(Object node) throws IOException {
        return openForRead(node);
    }

    public Action2 openForRead(Object node) throws IOException {
        return openStream(node);
    }

    public Action2 openStream(Object node) throws IOException {
        return openFile(node);
    }

    public Action2 openFile(Object node) throws IOException {
        return openReader(node);
    }

    public final Action2 open(Object node) throws IOException {
        return openReader(node);
    }

    // ---- paths ----

    /**
     * The node at path, a list of names from the root: each name is looked up among the children
     * of the directory reached so far, and every node but the last is entered as a directory. The
     * empty path gives the root directory's handle.
     */
    public final Object locate(List path) {
        Object directory = getRoot();
        Object node = directory;
        int size = path.size();
        for (int i = 0; i < size; i++) {
            String name = String.valueOf(path.get(i));
            if (i > 0) {
                NodeInfo info = stat(node);
                if (!info.isFolder) {
                    throw FileSystemHandle.<RuntimeException>sneakyThrow(new FileNotFoundException(info.name + " is not a folder"));
                }
                directory = resolveNode(node);
            }
            Object found = null;
            for (Object child : listChildren(directory)) {
                if (stat(child).name.equals(name)) {
                    found = child;
                    break;
                }
            }
            if (found == null) {
                throw FileSystemHandle.<RuntimeException>sneakyThrow(new FileNotFoundException(name + " not found"));
            }
            node = found;
        }
        return node;
    }

    public final Object resolvePath(List path) {
        return locate(path);
    }

    /** The handle of the directory at path, for listing; fails when path names a file. */
    public final Object locateDirectory(List path) {
        if (path.isEmpty()) {
            return getRoot();
        }
        Object node = locate(path);
        NodeInfo info = stat(node);
        if (!info.isFolder) {
            throw FileSystemHandle.<RuntimeException>sneakyThrow(new FileNotFoundException(info.name + " is not a folder"));
        }
        return resolveNode(node);
    }

    /** The directory handle for path (the root for the empty path). */
    public final Object normalize(List path) {
        return locateDirectory(path);
    }

    /** The children of a directory handle. */
    public final List expand(Object directory) {
        return listChildren(directory);
    }

    /** The root as a node: the empty path with a nameless folder description. */
    public final GlyphInfo root() {
        return node(Collections.emptyList(), new NodeInfo("", true, 0L, 0L, false, false, false));
    }

    /** Throws a checked exception (a missing path element is a FileNotFoundException) undeclared. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** A node of this file system: its path from the root paired with its description. */
    public static GlyphInfo node(List path, NodeInfo info) {
        return new GlyphInfo(path, info);
    }
}
