/*
 * Keeps the set of mounted volumes and runs per-document operations against them. Document ids are
 * parsed into a volume key and a path. The volume is then looked up in mountedVolumes under that
 * map's monitor, and the work runs under the volume's own ReentrantLock. The code here takes
 * volume locks only after leaving the map monitor. withVolumeLock is the common entry point; it
 * can be bounded by a wait timeout, which turns into a busy result when it expires. Unmounting
 * syncs each volume's pending changes before dropping its entries. processQueue walks a directory
 * tree in small locked steps, each checked against entry-count, mount and time limits.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

public final class VolumeManager {
    public final Transform provider;
    /**
     * Read as a Number and compared with a traversal's startNanos in checkLimits.
     */
    public final ActionCallback clock;
    public final LongSetBuilder lock;
    /**
     * Default wait for a volume lock: 8,000,000,000 ns, or 8 seconds. It is used by document
     * lookups and by time-limited traversals.
     */
    public final long timeoutNanos;
    /**
     * Volumes keyed by volumeKey, kept in insertion order. Every access in this class synchronizes
     * on the map itself, and removeVolumeEntries relies on its caller doing so.
     */
    public final LinkedHashMap mountedVolumes;
    public volatile Action2 readOnlyCheck;
    public volatile ActionCallback timer;
    public volatile Set idSet;
    public Action2 writableCheck;

    public VolumeManager(MimeTypeResolver mimeTypeResolver) {
        NanoClock nanoClock = NanoClock.SYSTEM;
        LongSetBuilder longSetBuilder = new LongSetBuilder(12);
        this.provider = mimeTypeResolver;
        this.clock = nanoClock;
        this.lock = longSetBuilder;
        this.timeoutNanos = 8000000000L;
        this.mountedVolumes = new LinkedHashMap();
        this.readOnlyCheck = new IntKeyedSupplierB(19);
        this.writableCheck = new IntKeyedSupplierB(20);
        this.timer = new CompositionDefaults(19);
        this.idSet = FsPolicy.defaultPolicy.paidWrites;
    }

    /**
     * Unmounts every volume with the given name and reports the outcome. The result is NotMounted
     * when nothing matches and Busy when any mounted match still has open handles. Otherwise it is
     * Clean if every sync succeeded and Dirty if any sync failed. Matches are copied out under the
     * map monitor first, so each volume lock is taken without holding that monitor.
     */
    /** checkVolumeState under the name the eject task uses. */
    public final DriveState stateOf(String str) {
        return checkVolumeState(str);
    }

    public final DriveState checkVolumeState(String str) {
        str.getClass();
        ArrayList<MountedVolume> arrayList = new ArrayList<>();
        synchronized (this.mountedVolumes) {
            Collection values = this.mountedVolumes.values();
            values.getClass();
            Iterable iterable = values;
            for (Object next : iterable) {
                if (((MountedVolume) next).name.equals(str)) {
                    arrayList.add((MountedVolume) next);
                }
            }
        }
        if (arrayList.isEmpty()) {
            return DriveState.NotMounted;
        }
        if (!arrayList.isEmpty()) {
            // The busy check happens before anything is changed, so a Busy result leaves all
            // matching volumes mounted.
            for (MountedVolume volume : arrayList) {
                ReentrantLock reentrantLock = volume.lock;
                reentrantLock.lock();
                boolean busy;
                try {
                    busy = volume.mounted && volume.openHandles > 0;
                } finally {
                    reentrantLock.unlock();
                }
                if (busy) {
                    return DriveState.Busy;
                }
            }
        }
        boolean z2 = true;
        for (MountedVolume volume2 : arrayList) {
            volume2.getClass();
            ReentrantLock reentrantLock2 = volume2.lock;
            reentrantLock2.lock();
            try {
                if (volume2.mounted) {
                    // The sync runs before the && is evaluated, so every mounted volume is synced
                    // even after an earlier one failed. For example, results true then false give
                    // Dirty, but both volumes are still marked unmounted.
                    z2 = ((Boolean) collectPendingChanges(volume2).first).booleanValue() && z2;
                    volume2.mounted = false;
                }
            } finally {
                reentrantLock2.unlock();
            }
        }
        // Volumes are removed from the map only after they have been synced and marked unmounted.
        clearDirtyFlags(str);
        return z2 ? DriveState.Clean : DriveState.Dirty;
    }

    /**
     * Must be called while holding the mountedVolumes monitor. Matches are collected first and
     * removed in a second loop, because removing entries while iterating values() would throw
     * ConcurrentModificationException.
     */
    public final ArrayList removeVolumeEntries(String str) {
        LinkedHashMap linkedHashMap = this.mountedVolumes;
        Collection values = linkedHashMap.values();
        values.getClass();
        Iterable iterable = values;
        ArrayList arrayList = new ArrayList();
        for (Object next : iterable) {
            if (((MountedVolume) next).name.equals(str)) {
                arrayList.add(next);
            }
        }
        for (Object removed : arrayList) {
            linkedHashMap.remove(((MountedVolume) removed).volumeKey);
        }
        return arrayList;
    }

    /** clearDirtyFlags under the name the USB detach teardown calls: drop a removed drive's volumes. */
    public final void forget(String key) {
        clearDirtyFlags(key);
    }

    /**
     * Removes all volumes with this name from the map, then marks each removed volume unmounted
     * under its own lock. A name with no volumes changes nothing.
     */
    public final void clearDirtyFlags(String str) {
        str.getClass();
        ArrayList removeVolumeEntries;
        synchronized (this.mountedVolumes) {
            removeVolumeEntries = removeVolumeEntries(str);
        }
        if (!removeVolumeEntries.isEmpty()) {
            Iterator it = removeVolumeEntries.iterator();
            while (it.hasNext()) {
                MountedVolume volume = (MountedVolume) it.next();
                ReentrantLock reentrantLock = volume.lock;
                reentrantLock.lock();
                try {
                    volume.mounted = false;
                } finally {
                    reentrantLock.unlock();
                }
            }
        }
    }

    /**
     * Derives write access for a path from the volume's store. With no store, or with any result
     * other than a NumberPropertyValue whose value is null, the access is ReadOnly. A success on
     * the file system root gives WritableRoot; on any other path it gives Writable.
     */
    /** getPermission under the name the documents provider uses. */
    public static WriteAccess writeAccessFor(MountedVolume volume, String str) {
        return getPermission(volume, str);
    }

    /** toDocumentInfo under the name the documents provider uses. */
    public final DocumentEntry toDocumentEntry(MountedVolume volume, GlyphInfo glyphInfo, String str, WriteAccess writeAccess) {
        return toDocumentInfo(volume, glyphInfo, str, writeAccess);
    }

    public static WriteAccess getPermission(MountedVolume volume, String str) {
        VolumeStore volumeStore = volume.store;
        WriteAccess writeAccess = WriteAccess.ReadOnly;
        if (volumeStore == null) {
            return writeAccess;
        }
        // An exact string comparison with the root's path decides both the flag passed to
        // openStream and which writable result is returned.
        boolean isRoot = Objects2.areEqual(str, volume.fileSystem.getRoot().path);
        PropertyValue openStream = volumeStore.openStream(str, isRoot);
        if (!(openStream instanceof NumberPropertyValue)) {
            openStream = null;
        }
        NumberPropertyValue numberPropertyValue = (NumberPropertyValue) openStream;
        if (numberPropertyValue == null || numberPropertyValue.value != null) {
            return writeAccess;
        }
        return isRoot ? WriteAccess.WritableRoot : WriteAccess.Writable;
    }

    /**
     * Returns true when any volume is mounted and has open handles, pending operations or an open
     * store. The values are snapshotted under the map monitor, then each volume is checked under
     * its own lock, and the method returns at the first busy one.
     */
    public final boolean hasBusyVolumes() {
        List list;
        synchronized (this.mountedVolumes) {
            Collection values = this.mountedVolumes.values();
            values.getClass();
            list = ListUtils.toList((Iterable) values);
        }
        if (!list.isEmpty()) {
            for (Object next : list) {
                MountedVolume volume = (MountedVolume) next;
                ReentrantLock reentrantLock = volume.lock;
                reentrantLock.lock();
                boolean z;
                try {
                    if (volume.mounted) {
                        if (volume.openHandles <= 0 && volume.pendingOperations <= 0) {
                            VolumeStore volumeStore = volume.store;
                            z = volumeStore != null && volumeStore.isOpen();
                        } else {
                            z = true;
                        }
                    } else {
                        z = false;
                    }
                } finally {
                    reentrantLock.unlock();
                }
                if (z) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * checkVolumeState calls this with the volume lock held, since it changes syncCount and
     * pendingChanges. A missing or closed store counts as a successful sync with nothing to
     * report. Otherwise the store is synced, syncCount is bumped and every pending change becomes
     * a document id. The pending set is cleared only when sync returned a NullExpr, so changes
     * from a failed sync stay queued.
     */
    public static Pair collectPendingChanges(MountedVolume volume) {
        VolumeStore volumeStore = volume.store;
        LinkedHashSet linkedHashSet = volume.pendingChanges;
        if (volumeStore != null) {
            if (!volumeStore.isOpen()) {
                volumeStore = null;
            }
            if (volumeStore != null) {
                boolean z = volumeStore.sync() instanceof NullExpr;
                volume.syncCount++;
                // Ids are built before the set may be cleared, so the returned list still reports
                // the changes after a successful sync.
                ArrayList arrayList = new ArrayList(ComposeScreens.sizeOrDefault((Iterable) linkedHashSet, 10));
                for (Object next : linkedHashSet) {
                    FileEntry entry = (FileEntry) next;
                    String path = entry.path;
                    arrayList.add(new DocumentId(volume.volumeKey, path).toId());
                }
                if (z) {
                    linkedHashSet.clear();
                }
                return new Pair(Boolean.valueOf(z), arrayList);
            }
        }
        return new Pair(Boolean.TRUE, DirectoryKind.EMPTY);
    }

    /**
     * Turns a change result into the id to report; anything other than a MovedChange returns the
     * id unchanged. For a move, the result always uses newPath on the same volume. Tracked paths
     * under the old path are rewritten only when the old id parses.
     */
    public static String updateIdAfterRename(MountedVolume volume, String str, ChangeResult changeResult) {
        MovedChange movedChange;
        if (changeResult instanceof MovedChange) {
            movedChange = (MovedChange) changeResult;
        } else {
            movedChange = null;
        }
        if (movedChange != null) {
            String newPath = movedChange.newPath;
            DocumentId documentId = ForgeSupport.parseScopedToken(str);
            if (documentId != null) {
                String oldPath = documentId.path;
                // Re-root every tracked path that lies below the old path onto the new path.
                for (TrackedPath trackedPath : (HashSet<TrackedPath>) volume.trackedPaths) {
                    List trackedSegments = ForgeSupport.splitPath(trackedPath.path);
                    if (trackedSegments == null) {
                        continue;
                    }
                    List oldSegments = ForgeSupport.splitPath(oldPath);
                    if (oldSegments == null) {
                        continue;
                    }
                    List newSegments = ForgeSupport.splitPath(newPath);
                    // Skips any tracked path that fails to split, that is shorter than the old
                    // path, or whose leading segments differ from it. The prefix is compared as
                    // whole segments by list equality.
                    if (newSegments == null || trackedSegments.size() < oldSegments.size() || !Objects2.areEqual(trackedSegments.subList(0, oldSegments.size()), oldSegments)) {
                        continue;
                    }
                    // Keeps the segments after the old prefix. For example, tracked [a, b, c] with
                    // old [a, b] and new [x] is rewritten to the join of [x, c].
                    trackedPath.path = ForgeSupport.joinPath(ListUtils.concat(newSegments, ListUtils.drop(trackedSegments, oldSegments.size())));
                }
            }
            return new DocumentId(volume.volumeKey, newPath).toId();
        }
        return str;
    }

    /**
     * Builds the row for one entry from the id (made from the volume key and entry path), the MIME
     * type, the size, the last-modified time and the given access. A lastModified of 0 is reported
     * as null.
     */
    public final DocumentRow toDocumentInfo(MountedVolume volume, GlyphInfo glyphInfo, String str, WriteAccess writeAccess) {
        String str2;
        String id = new DocumentId(volume.volumeKey, glyphInfo.path).toId();
        if (glyphInfo.directory) {
            str2 = "vnd.android.document/directory";
        } else {
            String str3 = glyphInfo.name;
            str3.getClass();
            int dotIndex = StringUtils.lastDotIndex(str3);
            String str4 = null;
            // An extension is taken only when the dot index is at least 1 and comes before the
            // last character. For "Photo.JPG", with its dot at index 5, the key is "jpg",
            // lowercased in Locale.ROOT so the lookup does not depend on the default locale.
            if (1 <= dotIndex && dotIndex < str3.length() - 1) {
                String substring = str3.substring(dotIndex + 1);
                substring.getClass();
                str4 = substring.toLowerCase(Locale.ROOT);
                str4.getClass();
            }
            // A null from the provider falls back to application/octet-stream, the same as a name
            // without an extension.
            if (str4 != null) {
                str4 = (String) this.provider.apply(str4);
            }
            if (str4 == null) {
                str4 = "application/octet-stream";
            }
            str2 = str4;
        }
        return new DocumentRow(id, str, str2, glyphInfo.size, glyphInfo.lastModified != 0 ? Long.valueOf(glyphInfo.lastModified) : null, writeAccess);
    }

    /**
     * The folders holding the entry at path str2 on the volume's file system (whose listings a
     * delete changes), as document ids. A NumberPropertyValue carries them; any other answer
     * becomes an error result labelled with str.
     */
    public static VolumeResult listChildren(MountedVolume volume, String str, String str2) {
        PropertyValue listing = volume.fileSystem.parentsOf(str2);
        if (listing instanceof NumberPropertyValue) {
            Iterable iterable = (Iterable) ((NumberPropertyValue) listing).value;
            ArrayList arrayList = new ArrayList(ComposeScreens.sizeOrDefault(iterable, 10));
            for (Object next : iterable) {
                FileEntry entry = (FileEntry) next;
                String path = entry.path;
                arrayList.add(new DocumentId(volume.volumeKey, path).toId());
            }
            return new VolumeSuccess(arrayList);
        }
        return ByteReader.errorResult(str, listing);
    }

    /**
     * Runs the cancellable against the document's volume, waiting at most timeoutNanos for its
     * lock.
     */
    public static VolumeResult readDocument(VolumeManager manager, String str, Cancellable cancellable) {
        Long valueOf = Long.valueOf(manager.timeoutNanos);
        ResultCallback resultCallback = new ResultCallback(14, cancellable);
        return manager.withVolumeLock(str, valueOf, resultCallback);
    }

    /**
     * Looks up the document under its volume lock with the default timeout; the operation receives
     * both the id and this manager.
     */
    public final VolumeResult findDocument(String str) {
        EntryOperation searchName = new EntryOperation(str, this, 0);
        return withVolumeLock(str, Long.valueOf(this.timeoutNanos), searchName);
    }

    /**
     * Guard called before each traversal step; a null result means continue. Each call counts one
     * visit, so the 2,000,001st call returns VolumeBusy. With requireMounted, the map must still
     * hold the same volume instance, so an unmount, or a remount under the same key, stops the
     * walk. When z is set, more than 3,000,000,000 ns since startNanos returns the timeout result.
     */
    public final VolumeResult checkLimits(TraversalState state, boolean z) {
        int i = state.visitedCount + 1;
        state.visitedCount = i;
        if (i > 2000000) {
            return new VolumeBusy(state.label.concat(" holds too many entries"));
        }
        if (state.requireMounted) {
            MountedVolume volume;
            synchronized (this.mountedVolumes) {
                volume = (MountedVolume) this.mountedVolumes.get(state.volume.volumeKey);
            }
            if (!(volume == state.volume)) {
                return new VolumeFailure(state.label.concat(": volume was unmounted"));
            }
        }
        if (z) {
            if (((Number) this.clock.invoke()).longValue() - state.startNanos > 3000000000L) {
                return ByteReader.TIMEOUT;
            }
        }
        return null;
    }

    /**
     * Walks a directory tree from state.queue, which works as a stack of (path, flag) pairs taken
     * from the end. Each popped directory is listed under its volume lock, and its files are
     * handled in locked chunks. The directory is then pushed back with true, followed by its
     * subdirectories and any files whose chunk returned false, each with false. A non-null guard
     * or lock result stops the walk and is returned, leaving the queue for a later call; null
     * means the queue drained. With z false, lock waits are unbounded and each step sleeps 20 ms.
     * With z true, lock waits use timeoutNanos and the time limit in checkLimits applies.
     */
    public final VolumeResult processQueue(TraversalState state, boolean z) {
        try {
            WorkQueue queue = state.queue;
            while (!queue.isEmpty()) {
                VolumeResult checkLimits = checkLimits(state, z);
                process:
                {
                    if (checkLimits == null) {
                        Pair pair2 = (Pair) queue.removeLast();
                        String str = (String) pair2.first;
                        boolean booleanValue = (Boolean) pair2.second;
                        long timeout = this.timeoutNanos;
                        PathOperation pathOperation = new PathOperation(booleanValue, str, this);
                        checkLimits = withVolumeLock(str, z ? Long.valueOf(timeout) : null, new ResultCallback(14, pathOperation));
                        if (checkLimits instanceof SuccessResult) {
                            ListingResult listing = (ListingResult) ((SuccessResult) checkLimits).value;
                            List list = listing.directories;
                            List list2 = listing.files;
                            if (!(list.isEmpty() && list2.isEmpty())) {
                                ArrayList arrayList = new ArrayList();
                                int i = state.batchSize;
                                if (z) {
                                    // Time-limited runs cap chunks at 32 files; for example, a
                                    // batchSize of 100 becomes 32.
                                    i = Math.min(i, 32);
                                }
                                for (Object chunk : ListUtils.chunked(i, list2)) {
                                    List next = (List) chunk;
                                    checkLimits = checkLimits(state, z);
                                    if (checkLimits != null) {
                                        // A limit hit between chunks puts the directory back with
                                        // false, so a later call on the same state revisits it
                                        // after this walk returns.
                                        queue.addLast(new Pair(str, Boolean.FALSE));
                                    } else {
                                        ComposeScreenLambda composeScreenLambda = new ComposeScreenLambda(4, next, str);
                                        checkLimits = withVolumeLock(str, z ? Long.valueOf(timeout) : null, new ResultCallback(14, composeScreenLambda));
                                        if (checkLimits instanceof SuccessResult) {
                                            // Files from a chunk whose operation returned false
                                            // are kept and queued after the subdirectories.
                                            if (!((Boolean) ((SuccessResult) checkLimits).value)) {
                                                ListExtensions.addAll(arrayList, next);
                                            }
                                            checkLimits = null;
                                        } else if (!((checkLimits instanceof FailedResult) || (checkLimits instanceof BusyResult))) {
                                            Diagnostics.failUnexpected();
                                            return null;
                                        }
                                    }
                                    if (checkLimits != null) {
                                        break process;
                                    }
                                    if (!z) {
                                        this.lock.getClass();
                                        Thread.sleep(20);
                                    }
                                }
                                // The parent goes back with true beneath its children, so it is
                                // taken again only after they have been processed.
                                queue.addLast(new Pair(str, Boolean.TRUE));
                                for (Object addLast : ListUtils.concat(listing.directories, arrayList)) {
                                    queue.addLast(new Pair(addLast, Boolean.FALSE));
                                }
                            }
                            checkLimits = null;
                        } else if (!((checkLimits instanceof FailedResult) || (checkLimits instanceof BusyResult))) {
                            Diagnostics.failUnexpected();
                            return null;
                        }
                    }
                }
                if (checkLimits != null) {
                    return checkLimits;
                }
                // Untimed walks sleep 20 ms after each directory and each chunk. An interrupt
                // during the sleep is rethrown through sneakyThrow.
                if (!z) {
                    this.lock.getClass();
                    Thread.sleep(20);
                }
            }
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Resolves the id's volume and runs the action under the volume lock, returning the action's
     * result. A malformed id, or a key not in the map, gives VolumeFailure. With l null the call
     * blocks until the lock is free. Otherwise it waits at most l nanoseconds, and both a failed
     * wait and a null action result give VolumeBusy.
     */
    public final VolumeResult withVolumeLock(String str, Long l, Action2 action2) {
        try {
            DocumentId parseScopedToken = ForgeSupport.parseScopedToken(str);
            if (parseScopedToken == null) {
                return new VolumeFailure("malformed id ".concat(str));
            }
            MountedVolume volume;
            synchronized (this.mountedVolumes) {
                volume = (MountedVolume) this.mountedVolumes.get(parseScopedToken.volumeKey);
            }
            if (volume == null) {
                return new VolumeFailure(Messages.join("volume ", parseScopedToken.volumeKey, " is not mounted"));
            }
            LockedCall lockedCall = new LockedCall(volume, action2, parseScopedToken, 7);
            ReentrantLock reentrantLock = volume.lock;
            if (l == null) {
                reentrantLock.lock();
                Object invoke;
                try {
                    invoke = lockedCall.invoke();
                } finally {
                    reentrantLock.unlock();
                }
                return (VolumeResult) invoke;
            } else {
                // boxed stays null when the lock was not acquired, so a missed lock and a null
                // result share the busy path below.
                Boxed boxed;
                if (!reentrantLock.tryLock(l.longValue(), TimeUnit.NANOSECONDS)) {
                    boxed = null;
                } else {
                    try {
                        boxed = new Boxed(lockedCall.invoke());
                    } finally {
                        volume.lock.unlock();
                    }
                }
                if (boxed != null) {
                    VolumeResult result = (VolumeResult) boxed.value;
                    if (result != null) {
                        return result;
                    }
                }
                return new VolumeBusy(Messages.join("volume ", parseScopedToken.volumeKey, " is busy"));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as InterruptedException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
