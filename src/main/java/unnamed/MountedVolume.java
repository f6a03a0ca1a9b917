/*
 * A volume registered with the documents provider: the drive it is on, its id and title, its
 * file system and the store its writes go through (null when read-only), with the mutable state
 * the provider keeps under its lock: whether it is still mounted, the open handles and files,
 * the operations in flight, a generation bumped by every write (cached lookups compare it), the
 * sync count, the changed and deleted paths and the tracked paths. As an NTFS mount result it
 * carries the scope of the volume's root instead.
 */
package unnamed;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.concurrent.locks.ReentrantLock;

public final class MountedVolume implements MountResult {
    public final String driveKey;
    public final String id;
    public final String title;
    public final AbstractPathFileSystem fileSystem;
    public final VolumeStore store;
    public final MountedVolumeScopeWrapper root;
    // The same values under the names other files use.
    public final String volumeKey;
    public final String name;
    public final VolumeStore writer;
    public final AbstractPathFileSystem registry;
    /** Path lookups over fileSystem for the document lookups (null for an NTFS mount result). */
    public final CatalogTree catalogTree;
    /** The entries by path for the open and delete commands (over catalogTree). */
    public final EntryIndex index;
    /** id under the name the path commands read. */
    public final String volumeId;
    /** The display name of the volume's root folder (its title). */
    public final String rootNode;

    /** Guards every mutable field below. */
    public final ReentrantLock lock = new ReentrantLock();
    public boolean mounted = true;
    public int openHandles;
    public int pendingOperations;
    public long generation;
    public int syncCount;
    public final HashSet openFiles = new HashSet();
    public final LinkedHashSet pendingChanges = new LinkedHashSet();
    public final HashSet deletedPaths = new HashSet();
    /** deletedPaths under the name the delete check reads (paths being deleted in the background). */
    public final HashSet pendingDeletes = this.deletedPaths;
    public final HashSet trackedPaths = new HashSet();
    /** deletedPaths under the name the entry lookups read: paths whose deletion is under way. */
    public final HashSet blockedNames = this.deletedPaths;
    /** trackedPaths under the name the open command adds a file's extents to. */
    public final HashSet trackedItems = this.trackedPaths;
    /** deletedPaths under the name path resolution reads: entries not to be reached by name. */
    public final HashSet hidden = this.deletedPaths;
    /** The volume's entries as a tree of "fs:" path ids (over index), for path resolution. */
    public final NodeTree tree = new NodeTree(this);
    /** Folder listings for a create to find a free name in. */
    public final EntryListings cache = new EntryListings(this);

    public MountedVolume(String driveKey, String id, String title, AbstractPathFileSystem fileSystem, VolumeStore store) {
        this.driveKey = driveKey;
        this.id = id;
        this.title = title;
        this.fileSystem = fileSystem;
        this.store = store;
        this.root = null;
        this.volumeKey = id;
        this.name = driveKey;
        this.writer = store;
        this.registry = fileSystem;
        this.catalogTree = new CatalogTree(fileSystem);
        this.index = new EntryIndex(this.catalogTree);
        this.volumeId = id;
        this.rootNode = title;
    }

    /**
     * A volume the drive scan found, registered with its read-side source: writes go through
     * store; the provider reads through the store's file system when it has one (a PathStore),
     * otherwise through a ReadOnlyFileSystem over the source.
     */
    public MountedVolume(String driveKey, String id, String title, FileSystemSource source, VolumeStore store) {
        this(driveKey, id, title, store instanceof PathStore ? ((PathStore) store).fileSystem : new ReadOnlyFileSystem(source), store);
    }

    /** A mounted NTFS volume, known by the scope of its root. */
    public MountedVolume(MountedVolumeScopeWrapper root) {
        this.driveKey = null;
        this.id = null;
        this.title = null;
        this.fileSystem = null;
        this.store = null;
        this.root = root;
        this.volumeKey = null;
        this.name = null;
        this.writer = null;
        this.registry = null;
        this.catalogTree = null;
        this.index = null;
        this.volumeId = null;
        this.rootNode = null;
    }

    @Override
    public String toString() {
        return "MountedVolume(id=" + id + ", driveKey=" + driveKey + ", title=" + title + ", mounted=" + mounted + ")";
    }
}
