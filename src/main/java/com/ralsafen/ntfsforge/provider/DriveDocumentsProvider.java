/*
 * Publishes the mounted volumes as a Storage Access Framework document tree. Each entry point
 * first turns the incoming id into canonical form with resolveDocumentId, then runs an operation
 * against the shared static mountRegistry, usually under that volume's lock with the registry
 * timeout. unwrapResult turns the OpResult into a plain value or a FileNotFoundException. Create,
 * delete, move and rename first call flushPendingWrites, then finishResult, which reschedules the
 * debounced driver flush, drops cached listings of the changed parents and notifies observers.
 * Reads and writes are served through proxy descriptors, each on its own handler thread; plain
 * write-only opens instead return a pipe that a worker thread drains. Directory listings are
 * shared through documentCache and waited on for a bounded time.
 */
package com.ralsafen.ntfsforge.provider;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.AbstractCursor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.ParcelFileDescriptor;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.provider.DocumentsProvider;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import com.ralsafen.ntfsforge.R;
import com.ralsafen.ntfsforge.drive.WriteSessionService;

import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.locks.ReentrantLock;

import unnamed.Box;
import unnamed.BusyResult;
import unnamed.ByteReader;
import unnamed.CachedVolume;
import unnamed.ChangeSet;
import unnamed.ChildListingCache;
import unnamed.ComposeLambda;
import unnamed.ComposeRuntimeUtils;
import unnamed.ComposeScreenLambda;
import unnamed.ComposeScreens;
import unnamed.CompositionDefaults;
import unnamed.ComputeAdapter;
import unnamed.ContinuationTask;
import unnamed.DeferredDelete;
import unnamed.Diagnostics;
import unnamed.DirectoryKind;
import unnamed.DocumentEntry;
import unnamed.DocumentWriteTask;
import unnamed.ExifThumbnail;
import unnamed.FailedResult;
import unnamed.FindPathOperation;
import unnamed.FolderNote;
import unnamed.ForgeSupport;
import unnamed.Formatter2;
import unnamed.GlyphInfo;
import unnamed.HandleLookup;
import unnamed.Holder;
import unnamed.IndexedCallback;
import unnamed.IntKeyedSupplierB;
import unnamed.ListUtils;
import unnamed.ListingEntry;
import unnamed.ListingLoader;
import unnamed.LoadedListing;
import unnamed.LongSetBuilder;
import unnamed.MonotonicClock;
import unnamed.MountedVolume;
import unnamed.NodeSupplier;
import unnamed.NumberPropertyValue;
import unnamed.ObjectWrapper;
import unnamed.OpResult;
import unnamed.OpenMode;
import unnamed.Objects2;
import unnamed.Pair;
import unnamed.PathChange;
import unnamed.PathKey;
import unnamed.PathOperation;
import unnamed.PathQueue;
import unnamed.PathResult;
import unnamed.PendingListing;
import unnamed.PendingOperation;
import unnamed.PoolFactoryA;
import unnamed.PropertyValue;
import unnamed.ProviderColumns;
import unnamed.ProviderCompanion;
import unnamed.DeleteCallback;
import unnamed.ProxyDescriptorOpener;
import unnamed.ResultCallback;
import unnamed.RootRow;
import unnamed.ScreenLambda;
import unnamed.SearchLister;
import unnamed.StringUtils;
import unnamed.SuccessResult;
import unnamed.SynchronizedLazy;
import unnamed.TaskRunner;
import unnamed.TimeoutSupplier;
import unnamed.Transform;
import unnamed.VolumeFile;
import unnamed.VolumeManager;
import unnamed.VolumePath;
import unnamed.WriteAccess;
import unnamed.WriteSessions;

/**
 * Exposes the mounted volumes through the Storage Access Framework.
 */
public final class DriveDocumentsProvider extends DocumentsProvider {

    /**
     * Authority under which this provider publishes its documents.
     */
    public static final String AUTHORITY = "com.ralsafen.ntfsforge.documents";
    /** The Kotlin companion object (its constants are the static fields here). */
    public static final ProviderCompanion Companion = new ProviderCompanion();

    /**
     * Delay after the last structural change before the driver's cache is flushed.
     */
    private static final long FLUSH_DELAY_MS = 2000;

    /**
     * Registry of the mounted volumes shared by every entry point.
     */
    public static final VolumeManager mountRegistry = new VolumeManager(new TimeoutSupplier(3, (byte) 0));

    /**
     * Lazily created handler on which the flush is scheduled.
     */
    public static final SynchronizedLazy lazyHandler;

    /**
     * Caches child listings so repeated queries of the same directory share one load.
     */
    public final ChildListingCache documentCache;

    /**
     * Opens the proxy descriptors in openFileDescriptor; each open passes it a
     * ProxyDescriptorOpener built for that one call, holding the StorageManager, mode, callback
     * and handler thread.
     */
    public final ObjectWrapper appFuseHost;

    /**
     * Runs the delayed flush; posting it again replaces the pending one.
     */
    public final TaskRunner flushTask;

    static {
        // Built in a static initializer, so every provider instance posts its flush on the same
        // handler.
        CompositionDefaults handlerFactory = new CompositionDefaults(16);
        lazyHandler = new SynchronizedLazy(handlerFactory);
    }

    /**
     * All three members capture this instance. flushTask must stay a single object, because
     * scheduleFlush removes the pending post by that Runnable's identity before posting again.
     */
    public DriveDocumentsProvider() {
        this.documentCache = new ChildListingCache(new IndexedCallback(18, this));
        this.appFuseHost = new ObjectWrapper(28);
        this.flushTask = new TaskRunner(6, this);
    }

    /**
     * Turns a document id into its canonical form. An id that does not parse as is gets split at the
     * first '/' whose prefix names a volume; the rest must be clean path segments, which the mounted
     * volume then resolves.
     */
    public static String resolveDocumentId(final String documentId) {
        VolumeManager registry = mountRegistry;
        registry.getClass();

        Holder companion = VolumePath.Companion;
        // Fast path: an id that already parses is returned unchanged and never reaches a volume
        // lock.
        if (ForgeSupport.parseDocumentId(documentId) != null) {
            return documentId;
        }

        // extractFields stays null unless some prefix parses as a volume path and every later
        // segment is clean; null means the id is returned as given.
        Pair extractFields = null;
        // Scans the '/' positions from the left, testing each prefix. For an id like "v/a/b", "v"
        // is tried first; if it parses, "a/b" becomes the segments ["a", "b"].
        int index = StringUtils.indexOfChar(documentId, '/', 0, 6);
        while (index >= 0) {
             VolumePath lookupKey = ForgeSupport.parseDocumentId(documentId.substring(0, index));
             if (lookupKey == null) {
                  // The prefix did not parse, so the next '/' is tried, giving a longer prefix;
                  // the loop ends once the index goes negative.
                  index = StringUtils.indexOfChar(documentId, '/', index + 1, 4);
             } else {
                  List list = StringUtils.split(documentId.substring(index + 1), new char[]{'/'});
                  extractFields = new Pair(lookupKey, list);
                  // An empty, "." or ".." segment rejects the whole id, as in "v/a//b" or
                  // "v/../x". An empty segment list keeps the pair.
                  if (!list.isEmpty()) {
                       Iterator docIdIterator = list.iterator();
                       while (docIdIterator.hasNext()) {
                           String current = (String) docIdIterator.next();
                           if (current.length() == 0 || current.equals(".") || current.equals("..")) {
                               extractFields = null;
                               break;
                           }
                       }
                  }
                  // Only the first prefix that parses is used. Longer prefixes are never tried,
                  // even when its segments were rejected.
                  break;
             }
        }
        if (extractFields == null) return documentId;

        VolumePath volumePath = (VolumePath) extractFields.first;
        List segmentList = (List) extractFields.second;
        String name = volumePath.toDocumentId();
        ComposeLambda lambda = new ComposeLambda(15, documentId, segmentList);

        // The segments are resolved under the volume lock with the registry timeout. Any
        // non-success, such as a busy or unmounted volume, falls back to the id as given instead
        // of failing.
        OpResult result = registry.withVolumeLock(name, registry.timeoutNanos, lambda);
        if (!(result instanceof SuccessResult)) return documentId;

        SuccessResult pair = (SuccessResult) result;
        String docId2 = (String) pair.value;
        // A null resolved value also falls back to the original id.
        return docId2 != null ? docId2 : documentId;
    }

    /**
     * Unwraps an {@link OpResult}: a failure crosses the binder as a {@link FileNotFoundException}
     * whose message is the reason.
     */
    public static Object unwrapResult(OpResult result) {
        try {
            if (result instanceof SuccessResult) {
                 return ((SuccessResult) result).value;
            }
            if (result instanceof FailedResult) {
                 throw new FileNotFoundException(((FailedResult) result).message);
            }
            if (result instanceof BusyResult) {
                 throw new FileNotFoundException(((BusyResult) result).message);
            }
            // Any OpResult other than the three handled kinds is treated as impossible.
            Diagnostics.unreachable();
            return null;
        } catch (Throwable thrown) {
            // sneakyThrow lets the checked FileNotFoundException leave overrides that declare no
            // checked exceptions, so binder callers see it unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Schedules the flush, notifies every changed parent directory and returns the resulting document id.
     */
    public final String finishResult(OpResult result) {
        // The flush is rescheduled before unwrapping, so even a failed operation pushes the
        // pending flush FLUSH_DELAY_MS further out.
        scheduleFlush();
        // The success value must be a ChangeSet; a failure throws here, and no parent is notified.
        ChangeSet listing = (ChangeSet) unwrapResult(result);
        // Each changed parent loses its cached listing and gets a change notification, so open
        // pickers query it again.
        Iterator iterator = listing.changedParents.iterator();
        while (iterator.hasNext()) {
             String path = (String) iterator.next();
             notifyChildrenChanged(path);
        }
        return listing.documentId;
    }

    @Override
    public final String createDocument(final String parentDocumentId, final String mimeType, final String displayName) {
        // getClass() on a null argument throws NullPointerException, so these lines reject null
        // input before any work.
        parentDocumentId.getClass();
        mimeType.getClass();
        displayName.getClass();

        // The parent is canonicalized first, and any open write session on it is ended before the
        // create runs.
        final String path = resolveDocumentId(parentDocumentId);
        flushPendingWrites(path);

        VolumeManager registry = mountRegistry;
        registry.getClass();

        ScreenLambda composer2 = new ScreenLambda(mimeType, displayName, path, 5);

        // readDocument runs the create composer for the parent path. finishResult then returns the
        // new document id, or throws the failure as FileNotFoundException.
        OpResult result = VolumeManager.readDocument(registry, path, composer2);
        return finishResult(result);
    }

    /**
     * Ends the write sessions when the path has one open, so the structural change that follows
     * sees the data on disk.
     */
    public final void flushPendingWrites(final String path) {
        Context context = this.getContext();
        // Without a context the write sessions cannot be reached, so nothing is stopped.
        if (context == null) return;
        VolumeManager registry = DriveDocumentsProvider.mountRegistry;
        registry.getClass();
        IntKeyedSupplierB sessionCheck = new IntKeyedSupplierB(21);

        // The session check runs under the volume lock. Only an exact SuccessResult of TRUE stops
        // the sessions; false, busy or a failure leaves them running.
        OpResult result = registry.withVolumeLock(path, registry.timeoutNanos, sessionCheck);
        if (Objects2.areEqual(result, new SuccessResult(Boolean.TRUE))) {
             WriteSessions sessions = WriteSessionService.Companion;
             // stop() is called on the context's WriteSessions as a whole; the path is not passed
             // to it.
             WriteSessions.forContext(context).stop();
             // Stopping the sessions also (re)schedules the driver flush FLUSH_DELAY_MS later.
             this.scheduleFlush();
        }
    }

    @Override
    public final void deleteDocument(final String documentId) {
        // The busy sentinel. It is compared below both with equals and by identity.
        BusyResult busy = ByteReader.BUSY;
        documentId.getClass();

        String str = resolveDocumentId(documentId);
        flushPendingWrites(str);

        VolumeManager registry = DriveDocumentsProvider.mountRegistry;
        registry.getClass();

        // First phase, under the volume: the success value pairs the MountedVolume with a list
        // that goes into the ChangeSet alongside the id.
        OpResult result = VolumeManager.readDocument(registry, str, new ComposeScreenLambda(5, str, registry));

        if (result instanceof SuccessResult) {
            Pair entryPair = (Pair) ((SuccessResult) result).value;
            MountedVolume volume = (MountedVolume) entryPair.first;
            List pathLabel = (List) entryPair.second;
            // The operation is stamped with the registry clock and queued. processQueue returns
            // null when it completed, the busy sentinel when it cannot run now, or another result,
            // which is reported as is.
            PendingOperation operation = new PendingOperation(((Number) registry.clock.invoke()).longValue(), volume, str);
            ReentrantLock lock = volume.lock;
            ChangeSet changes = new ChangeSet(str, pathLabel);
            OpResult result2 = registry.processQueue(operation, true);

            // settle picks the final result; break settle skips the not-mounted failure at its
            // end.
            settle: {
                if (result2 == null) {
                    result = new SuccessResult(changes);
                } else if (result2.equals(busy)) {
                    // The volume is busy: hide the path now and delete it in the background.
                    Holder companion = VolumePath.Companion;
                    // An id that does not parse leaves no volume-relative path, which leads to the
                    // not-mounted failure below.
                    VolumePath key = ForgeSupport.parseDocumentId(str);
                    String displayName = null;
                    String volumeRelativePath;
                    if (key != null) {
                        volumeRelativePath = key.path;
                    } else {
                        volumeRelativePath = null;
                    }
                    // The display name is only handed to the background task; a failed lookup
                    // leaves it null.
                    OpResult result3 = registry.findDocument(str);
                    SuccessResult documentResult = result3 instanceof SuccessResult ? (SuccessResult) result3 : null;
                    if (documentResult != null) {
                        DocumentEntry entry = (DocumentEntry) documentResult.value;
                        if (entry != null) {
                            displayName = entry.displayName;
                        }
                    }
                    if (volumeRelativePath != null) {
                        // The path is added to deletedPaths under the volume lock, and only while
                        // the volume is still mounted, so searches hide it before the real delete
                        // runs.
                        lock.lock();
                        boolean mounted;
                        try {
                            mounted = volume.mounted;
                            if (mounted) {
                                volume.deletedPaths.add(new PathKey(volumeRelativePath));
                            }
                        } finally {
                            lock.unlock();
                        }

                        if (mounted) {
                            // Flagged deferred before submission, and the caller gets success
                            // immediately while DeferredDelete runs on the registry's executor.
                            operation.deferred = true;
                            LongSetBuilder generator = registry.lock;
                            DeferredDelete deleteTask = new DeferredDelete(registry, operation, volume, changes, displayName, volumeRelativePath);
                            generator.getClass();
                            ((ExecutorService) ((SynchronizedLazy) generator.executor).getValue()).execute(new TaskRunner(14, deleteTask));
                            result = new SuccessResult(changes);
                            break settle;
                        }
                    }
                    // Reached when the id does not parse or the volume was unmounted between the
                    // two phases.
                    result = new FailedResult(str.concat(": volume is no longer mounted"));
                } else {
                    result = result2;
                }
            }

            // pendingOps is decremented under the lock in every case except a successful deferred
            // delete, whose count is not touched here.
            if (result2 != busy || !(result instanceof SuccessResult)) {
                lock.lock();
                try {
                    volume.pendingOperations--;
                } finally {
                    lock.unlock();
                }
            }
        } else if (!(result instanceof FailedResult) && !(result instanceof BusyResult)) {
            Diagnostics.unreachable();
            return;
        }

        // On failure the document's own child listing is dropped and observers notified before
        // finishResult throws the failure.
        if (!(result instanceof SuccessResult)) {
             notifyChildrenChanged(str);
        }

        this.finishResult(result);
        // Grants on the id are revoked only after success, because a failure has already thrown
        // out of finishResult.
        this.revokeDocumentPermission(str);
    }

    /**
     * Drops the cached listing of {@code path} and notifies observers of its children.
     */
    public final void notifyChildrenChanged(final String path) {
        ChildListingCache cache = this.documentCache;
        cache.getClass();

        path.getClass();

        // computeIfPresent only touches an existing entry, so a directory that was never listed
        // gets no cache entry here.
        ConcurrentHashMap map = cache.entries;

        PoolFactoryA clearPathTask = new PoolFactoryA(0);
        map.computeIfPresent(path, new ComputeAdapter(1, clearPathTask));

        Context ctx = this.getContext();
        // Without a context or resolver the cache entry is still dropped, but no notification is
        // sent.
        if (ctx == null) return;

        ContentResolver contentResolver = ctx.getContentResolver();
        if (contentResolver == null) return;

        Uri changedUri = DocumentsContract.buildChildDocumentsUri(AUTHORITY, path);

        contentResolver.notifyChange(changedUri, null);
    }

    /**
     * Opens a proxy file descriptor for {@code path}, served on its own handler thread.
     */
    public final ParcelFileDescriptor openFileDescriptor(final String path, final int mode, final Transform callback) throws IOException {
        Context ctx = this.getContext();
        if (ctx != null) {
            StorageManager sm = ctx.getSystemService(StorageManager.class);
            if (sm != null) {
                // Each open starts its own handler thread, which is handed to the
                // ProxyDescriptorOpener.
                HandlerThread thread = new HandlerThread("ntfsforge-file");
                thread.start();

                // handedOff is set only after open returns, so any exception, including one from
                // open itself, quits the thread in finally.
                boolean handedOff = false;
                try {
                    Object descriptor = this.appFuseHost.open(path, new ProxyDescriptorOpener(sm, mode, callback, thread));
                    handedOff = true;
                    descriptor.getClass();
                    return (ParcelFileDescriptor) descriptor;
                } finally {
                    if (!handedOff) {
                         // Nothing will ever be served on the thread.
                         thread.quitSafely();
                    }
                }
            }
        }
        // Reached when there is no context or no StorageManager; no thread was started in that
        // case.
        throw new FileNotFoundException("no StorageManager for ".concat(path));
    }

    @Override
    public final DocumentsContract.Path findDocumentPath(final String parentDocumentId, final String childDocumentId) {
        childDocumentId.getClass();

        // parentDocumentId may be null and is then passed on as null; the child id is required.
        String parentPath = parentDocumentId != null ? resolveDocumentId(parentDocumentId) : null;
        String childPath = resolveDocumentId(childDocumentId);

        VolumeManager registry = DriveDocumentsProvider.mountRegistry;
        registry.getClass();

        FindPathOperation clockProvider = new FindPathOperation(parentPath, childPath);

        // Runs under the child's volume lock; a failure or busy volume becomes
        // FileNotFoundException.
        PathResult hierarchyAccumulator = (PathResult) DriveDocumentsProvider.unwrapResult(
                registry.withVolumeLock(childPath, registry.timeoutNanos, clockProvider));
        return new DocumentsContract.Path(hierarchyAccumulator.rootId, hierarchyAccumulator.segments);
    }

    /**
     * Opens a read-only descriptor served from a borrowed volume handle.
     */
    public final ParcelFileDescriptor openFuseHandle(final String path, final CachedVolume borrowed) {
        try {
            try {
                // An IOException is rewrapped with the path in its message and kept as the cause.
                // sneakyThrow then lets it out of this non-throwing signature.
                return this.openFileDescriptor(path, 268435456, new IndexedCallback(19, borrowed));
            } catch (IOException e) {
                FileNotFoundException e2 = new FileNotFoundException("AppFuse refused " + path + ": " + e.getMessage());
                e2.initCause(e);
                throw e2;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * (Re)schedules the driver cache flush {@link #FLUSH_DELAY_MS} out.
     */
    /** A write through a proxy descriptor finished (its release): schedule the cache flush. */
    public final void wrote() {
        scheduleFlush();
    }

    public final void scheduleFlush() {
        Handler handler = (Handler) lazyHandler.getValue();
        TaskRunner flushTask2 = this.flushTask;
        // Removing before posting debounces the flush: calls within FLUSH_DELAY_MS leave one
        // flush, run 2000 ms after the last call. Calls at 0 ms and 1500 ms give one flush at 3500
        // ms.
        handler.removeCallbacks(flushTask2);
        ((Handler) lazyHandler.getValue()).postDelayed(flushTask2, FLUSH_DELAY_MS);
    }

    @Override
    public final boolean isChildDocument(final String parentDocumentId, final String childDocumentId) {
        parentDocumentId.getClass();
        childDocumentId.getClass();

        String parentPath = resolveDocumentId(parentDocumentId);
        String childPath = resolveDocumentId(childDocumentId);

        VolumeManager registry = DriveDocumentsProvider.mountRegistry;
        registry.getClass();

        Holder companion = VolumePath.Companion;
        // A parent that does not parse as a volume path is never an ancestor.
        VolumePath parentDocId = ForgeSupport.parseDocumentId(parentPath);
        if (parentDocId == null) return false;

        ResultCallback v = new ResultCallback(15, parentDocId);

        // The check runs under the child's volume lock; busy, failed or false all answer false.
        OpResult result = registry.withVolumeLock(childPath, registry.timeoutNanos, v);
        if (result instanceof SuccessResult && ((Boolean) ((SuccessResult) result).value)) {
             return true;
        }
        return false;
    }

    @Override
    public final String moveDocument(final String documentId, final String sourceParentDocumentId, final String destParentDocumentId) {
        documentId.getClass();

        // sourceParentDocumentId is only null-checked. The move uses the document's own path and
        // the destination parent.
        sourceParentDocumentId.getClass();

        destParentDocumentId.getClass();

        String path = resolveDocumentId(documentId);
        // The write-session check runs against the moved document's path only, not the
        // destination.
        flushPendingWrites(path);

        String destParentPath = resolveDocumentId(destParentDocumentId);

        VolumeManager registry = DriveDocumentsProvider.mountRegistry;
        registry.getClass();

        // The same PathChange type serves rename, with 0 as its last argument. Here the
        // destination parent comes first and the moved path second.
        PathChange moveFolder = new PathChange(destParentPath, path, registry, 1);
        OpResult result = VolumeManager.readDocument(registry, path, moveFolder);

        return finishResult(result);
    }

    @Override
    public final boolean onCreate() {
        VolumeManager registry = DriveDocumentsProvider.mountRegistry;
        DeleteCallback readOnlyCheck = new DeleteCallback(this, 0);
        registry.getClass();
        // Both hooks are stored on the static registry, so the last provider instance created is
        // the one they call back.
        registry.readOnlyCheck = readOnlyCheck;
        registry.writableCheck = new DeleteCallback(this, 1);
        return true;
    }

    @Override
    public final ParcelFileDescriptor openDocument(final String documentId, final String mode, final CancellationSignal signal) {
        try {
            documentId.getClass();

            mode.getClass();

            String path = DriveDocumentsProvider.resolveDocumentId(documentId);
            String[] rootColumns = ProviderColumns.DEFAULT_ROOT_PROJECTION;
            OpenMode openMode;
            // Only the six listed modes are accepted; anything else, such as "rwa", throws
            // UnsupportedOperationException.
            switch (mode) {
                case "r":
                    openMode = new OpenMode(12, true, false);
                    break;
                case "w":
                    openMode = new OpenMode(12, false, true);
                    break;
                case "rw":
                    openMode = new OpenMode(12, true, true);
                    break;
                case "wa":
                    openMode = new OpenMode(4, false, true);
                    break;
                case "wt":
                    openMode = new OpenMode(8, false, true);
                    break;
                case "rwt":
                    openMode = new OpenMode(8, true, true);
                    break;
                default:
                    openMode = null;
                    break;
            }
            if (openMode == null) {
                throw new UnsupportedOperationException(Formatter2.concat("refused open mode \"", mode, "\""));
            }

            boolean append = openMode.append;
            boolean write = openMode.write;
            VolumeManager registry = DriveDocumentsProvider.mountRegistry;

            // Read-only opens skip the session check. They borrow a cached volume handle under the
            // lock and serve it through openFuseHandle.
            if (!write) {
                registry.getClass();
                HandleLookup cacheLookup = new HandleLookup(path);
                return this.openFuseHandle(path, (CachedVolume) DriveDocumentsProvider.unwrapResult(
                        registry.withVolumeLock(path, registry.timeoutNanos, cacheLookup)));
            }

            // Any writable mode first ends open write sessions on the path.
            this.flushPendingWrites(path);

            boolean create = openMode.truncate;
            registry.getClass();
            // The truncate flag is passed to the PathOperation, which yields a VolumeFile. Every
            // failure path below must release it.
            VolumeFile handle = (VolumeFile) unwrapResult(VolumeManager.readDocument(registry, path, new PathOperation(path, create)));

            boolean read = openMode.read;
            // Also taken by "wt", which has no read and no append.
            if (!read && !append) {
                // Write-only without append: the caller writes into a pipe that a worker drains.
                ParcelFileDescriptor[] pipe;
                try {
                     // A reliable pipe lets the reading side learn whether the writer closed
                     // normally or with an error.
                     pipe = ParcelFileDescriptor.createReliablePipe();
                } catch (IOException e3) {
                     // No worker will own the handle, so it is released before failing.
                     handle.release();
                     FileNotFoundException e4 = new FileNotFoundException("no pipe for " + path + ": " + e3.getMessage());
                     e4.initCause(e3);
                     throw e4;
                }
                pipe.getClass();
                ParcelFileDescriptor readSide = pipe[0];
                ParcelFileDescriptor writeSide = pipe[1];

                OpResult tree = registry.findDocument(path);
                SuccessResult documentResult = tree instanceof SuccessResult ? (SuccessResult) tree : null;
                DocumentEntry entry;
                String name;
                // The display name passed to the worker falls back to the path when there is no
                // entry or no name.
                if (documentResult == null || (entry = (DocumentEntry) documentResult.value) == null || (name = entry.displayName) == null) {
                    name = path;
                }

                // From here the worker thread owns readSide and handle; the caller only gets
                // writeSide.
                new Thread(new DocumentWriteTask(readSide, handle, this, path, name, 0), "ntfsforge-pipe").start();
                writeSide.getClass();
                return writeSide;
            }

            // Read-write or write-only proxy descriptor.
            int fuseMode = read ? 805306368 : 536870912;
            ParcelFileDescriptor descriptor;
            try {
                // ContinuationTask holds the handle. If the descriptor is refused, the handle is
                // released here.
                descriptor = this.openFileDescriptor(path, fuseMode, new ContinuationTask(13, handle, this));
            } catch (IOException e) {
                handle.release();
                FileNotFoundException e2 = new FileNotFoundException("AppFuse refused " + path + ": " + e.getMessage());
                e2.initCause(e);
                throw e2;
            }

            // For append, the new descriptor is moved to the current file size before it is
            // returned.
            if (append) {
                try {
                    FileDescriptor fileDescriptor = descriptor.getFileDescriptor();
                    ReentrantLock lock = handle.volume.lock;
                    lock.lock();
                    long size;
                    try {
                        // The size is read under the volume lock. For a 1000-byte file opened with
                        // "wa", writes then start at offset 1000.
                        size = handle.position;
                    } finally {
                        lock.unlock();
                    }
                    Os.lseek(fileDescriptor, size, OsConstants.SEEK_SET);
                    return descriptor;
                } catch (ErrnoException e) {
                    // On lseek failure the descriptor is closed and the error is reported as
                    // FileNotFoundException with the path.
                    descriptor.close();
                    FileNotFoundException e2 = new FileNotFoundException(Formatter2.concatMessage(path, ": cannot append: ", e.getMessage()));
                    e2.initCause(e);
                    throw e2;
                }
            }
            return descriptor;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Serves the embedded EXIF thumbnail of a document whose type supports one.
     */
    @Override
    public final AssetFileDescriptor openDocumentThumbnail(final String documentId, final Point sizeHint, final CancellationSignal signal) {
        try {
            documentId.getClass();

            String path = resolveDocumentId(documentId);
            VolumeManager registry = DriveDocumentsProvider.mountRegistry;

            DocumentEntry entry = (DocumentEntry) unwrapResult(registry.findDocument(path));
            // Only types in THUMBNAIL_MIME_TYPES are tried; others fail before any volume lock is
            // taken.
            if (!ProviderColumns.THUMBNAIL_MIME_TYPES.contains(entry.mimeType)) {
                throw new FileNotFoundException(Formatter2.concatMessage(path, ": no thumbnails for ", entry.mimeType));
            }

            HandleLookup lookup = new HandleLookup(path);
            CachedVolume handle = (CachedVolume) unwrapResult(registry.withVolumeLock(path, registry.timeoutNanos, lookup));
            // expiresAt is set 8 seconds ahead (8000000000 ns) for the EXIF read and cleared in
            // finally, whether or not the read succeeds.
            handle.expiresAt = System.nanoTime() + 8000000000L;

            ExifThumbnail thumbnail;
            try {
                thumbnail = ComposeRuntimeUtils.readExifThumbnail(handle);
            } catch (IOException e) {
                FileNotFoundException e2 = new FileNotFoundException(path + ": " + e.getMessage());
                e2.initCause(e);
                throw e2;
            } finally {
                handle.expiresAt = null;
            }

            // A null result means no usable thumbnail; the request fails instead of falling back
            // to the whole image.
            if (thumbnail == null) {
                throw new FileNotFoundException(path.concat(" has no usable EXIF thumbnail"));
            }
            Bundle extras = new Bundle();
            extras.putInt("android.provider.extra.ORIENTATION", thumbnail.orientation);
            // The AssetFileDescriptor covers only the thumbnail bytes, using the EXIF offset and
            // length over a read-only descriptor of the whole file. The orientation travels in the
            // extras.
            return new AssetFileDescriptor(this.openFuseHandle(path, handle), thumbnail.offset, thumbnail.length, extras);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Lists a directory. When the listing is not ready within the wait, an empty cursor flagged as
     * loading is returned instead.
     */
    @Override
    public final Cursor queryChildDocuments(String parentDocumentId, String[] projection, String sortOrder) {
        try {
            parentDocumentId.getClass();

            String[] rootColumns = ProviderColumns.DEFAULT_ROOT_PROJECTION;
            // A null projection means the default document columns.
            if (projection == null) {
                projection = ProviderColumns.DEFAULT_DOCUMENT_PROJECTION;
            }
            String path = resolveDocumentId(parentDocumentId);
            ChildListingCache documentCacheDeduplicator = this.documentCache;

            NodeSupplier l3 = new NodeSupplier(16, path);

            documentCacheDeduplicator.getClass();

            ConcurrentHashMap listCache = documentCacheDeduplicator.entries;

            ListingLoader function = new ListingLoader(documentCacheDeduplicator, path, l3, 12);
            // compute runs atomically per key: it either keeps the existing entry or installs a
            // new loader, so concurrent queries of one path get the same future.
            Object computed = listCache.compute(path, new ComputeAdapter(0, function));
            computed.getClass();
            ListingEntry entry = (ListingEntry) computed;

            Object outcome;
            waiting: {
                Object listing;
                try {
                    // Waits at most 4000 ms for the listing.
                    listing = entry.future.get(4000L, TimeUnit.MILLISECONDS);
                } catch (TimeoutException e) {
                    boolean finished;
                    // Under the entry's monitor: a load still running sets notifyWhenDone, while
                    // one that finished meanwhile has its result fetched at once.
                    synchronized (entry) {
                        finished = entry.finished;
                        entry.notifyWhenDone = !finished;
                    }
                    if (!finished) {
                        outcome = PendingListing.INSTANCE;
                        // A pending entry stays in the cache, so the client's later query joins
                        // the same load.
                        break waiting;
                    }
                    try {
                        listing = entry.future.get();
                    } catch (ExecutionException e1) {
                        Throwable cause = e1.getCause();
                        throw cause != null ? cause : e1;
                    }
                } catch (ExecutionException e) {
                    // A failed load is removed so the next query retries. remove(path, entry) only
                    // removes this entry, never a newer one for the same path.
                    documentCacheDeduplicator.entries.remove(path, entry);
                    Throwable cause = e.getCause();
                    throw cause != null ? cause : e;
                }
                // A delivered listing is removed as well, so the next query loads fresh data.
                documentCacheDeduplicator.entries.remove(path, entry);
                outcome = new LoadedListing(listing);
            }

            if (outcome instanceof LoadedListing) {
                // The listing is itself an OpResult; a failed load surfaces as
                // FileNotFoundException.
                List sequence = (List) unwrapResult((OpResult) ((LoadedListing) outcome).result);

                MatrixCursor cursor = new MatrixCursor(projection);
                for (DocumentEntry document : (Iterable<DocumentEntry>) sequence) {
                    cursor.addRow(document.toRow(projection));
                }

                VolumeManager registry = DriveDocumentsProvider.mountRegistry;
                registry.getClass();

                Holder companion = VolumePath.Companion;
                VolumePath id = ForgeSupport.parseDocumentId(path);
                FolderNote note;
                if (id != null) {
                    MountedVolume volume;
                    synchronized (registry.mountedVolumes) {
                        volume = (MountedVolume) registry.mountedVolumes.get(id.volumeId);
                    }
                    if (volume != null) {
                        // Only the root of a volume without a writer, on a listed file system type, gets the note.
                        boolean lockedRoot = registry.idSet.contains(volume.fileSystem.typeName())
                                && volume.writer == null
                                && Objects2.areEqual(id.path, volume.fileSystem.getRoot().path);
                        note = FolderNote.ProLocked;
                        // The note also needs registry.timer to answer true; otherwise it is
                        // dropped.
                        if (!lockedRoot || !(Boolean) registry.timer.invoke()) {
                            note = null;
                        }
                    } else {
                        note = null;
                    }
                } else {
                    note = null;
                }

                String info = null;
                if (note != null) {
                    switch (note) {
                        case ProLocked: {
                            Context ctx = this.getContext();
                            if (ctx != null) {
                                info = ctx.getString(R.string.files_note_ntfs_locked);
                            }
                            break;
                        }
                        default:
                            Diagnostics.unreachable();
                            return null;
                    }
                }

                // The note reaches the client as the "info" cursor extra that DocumentsContract
                // defines.
                if (info != null) {
                    Bundle extras = new Bundle();
                    extras.putString("info", info);
                    cursor.setExtras(extras);
                }

                Context ctx = this.getContext();
                if (ctx == null) return cursor;

                ContentResolver cr = ctx.getContentResolver();
                if (cr == null) return cursor;

                Uri uri = DocumentsContract.buildChildDocumentsUri(AUTHORITY, path);

                // This is the URI notifyChildrenChanged notifies, so a later change makes
                // observers query again.
                cursor.setNotificationUri(cr, uri);
                return cursor;
            }

            if (outcome.equals(PendingListing.INSTANCE)) {
                // Empty cursor flagged with the "loading" extra. It watches the same URI, so a
                // change notification on the directory makes the client query again for the real
                // rows.
                AbstractCursor loading = new MatrixCursor(projection);
                Bundle extraBundle = new Bundle();
                extraBundle.putBoolean("loading", true);
                loading.setExtras(extraBundle);

                Context ctx = this.getContext();
                if (ctx != null) {
                    ContentResolver cr = ctx.getContentResolver();
                     if (cr != null) {
                          Uri uri = DocumentsContract.buildChildDocumentsUri(AUTHORITY, path);
                          loading.setNotificationUri(cr, uri);
                     }
                }

                return loading;
            }

            Diagnostics.unreachable();
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Cursor queryDocument(final String documentId, String[] projection) {
        documentId.getClass();

        String[] rootColumns = ProviderColumns.DEFAULT_ROOT_PROJECTION;
        if (projection == null) {
            projection = ProviderColumns.DEFAULT_DOCUMENT_PROJECTION;
        }
        // A failed lookup throws FileNotFoundException through unwrapResult; a success always
        // yields exactly one row.
        DocumentEntry doc = (DocumentEntry) unwrapResult(mountRegistry.findDocument(resolveDocumentId(documentId)));
        MatrixCursor cursor = new MatrixCursor(projection);

        cursor.addRow(doc.toRow(projection));
        return cursor;
    }

    /**
     * One root per mounted volume; writable volumes also support creating documents.
     */
    @Override
    public final Cursor queryRoots(String[] projection) {
          String[] rootColumns = ProviderColumns.DEFAULT_ROOT_PROJECTION;
          String[] projection2;
          if (projection == null) {
              projection2 = ProviderColumns.DEFAULT_ROOT_PROJECTION;
          } else {
              projection2 = projection;
          }
          MatrixCursor cursor = new MatrixCursor(projection2);
          VolumeManager registry = DriveDocumentsProvider.mountRegistry;
          Iterable volumes;
          // The volumes are copied while holding the map's monitor, so rows are built from a
          // snapshot without holding it.
          synchronized (registry.mountedVolumes) {
              Collection mounted = registry.mountedVolumes.values();
              mounted.getClass();
              volumes = ListUtils.toList((Iterable) mounted);
          }

          ArrayList mounted2 = new ArrayList<>(ComposeScreens.sizeOrDefault(volumes, 10));
          for (MountedVolume volume : (Iterable<MountedVolume>) volumes) {
              // Each root's document id combines the volume id with its file system's root path;
              // the root id is the volume id itself.
              mounted2.add(new RootRow(volume.id, new VolumePath(volume.id, volume.fileSystem.getRoot().path).toDocumentId(),
                      volume.title, volume.fileSystem.capacityBytes(), volume.writer != null, 0));
          }

          int size = mounted2.size();
          int index = 0;
          while (index < size) {
              RootRow row = (RootRow) mounted2.get(index);
              index++;
              String rootId = row.rootId;
              String documentId = row.documentId;
              String title = row.title;
              long capacityBytes = row.capacityBytes;
              boolean writable = row.writable;
              title.getClass();
              ArrayList values = new ArrayList<>(projection2.length);
              for (String colName : projection2) {
                  Object value;
                  switch (colName) {
                      case "capacity_bytes":
                          value = capacityBytes;
                          break;
                      case "icon":
                          value = R.drawable.ic_root_drive;
                          break;
                      case "flags": {
                          String[] defaults = ProviderColumns.DEFAULT_ROOT_PROJECTION;
                          // Writable and read-only roots differ only in the lowest bit, 27 against
                          // 26, which the method comment ties to creating documents.
                          value = writable ? 27 : 26;
                          break;
                      }
                      case "title":
                          value = title;
                          break;
                      case "document_id":
                          value = documentId;
                          break;
                      case "root_id":
                          value = rootId;
                          break;
                      default:
                          // Unknown columns get null, so every row matches the projection width.
                          value = null;
                          break;
                  }
                  values.add(value);
              }
              cursor.addRow(values);
          }

          return cursor;
    }

    /**
     * Searches a volume breadth-first for names containing the query, ignoring case.
     */
    @Override
    public final Cursor querySearchDocuments(final String rootId, final String query, final String[] projection) {
        try {
            rootId.getClass();
            query.getClass();

            String[] rootColumns = ProviderColumns.DEFAULT_ROOT_PROJECTION;
            String[] var4;
            if (projection == null) {
                var4 = ProviderColumns.DEFAULT_DOCUMENT_PROJECTION;
            } else {
                var4 = projection;
            }
            VolumeManager registry = DriveDocumentsProvider.mountRegistry;
            registry.getClass();

            MountedVolume volume;
            synchronized (registry.mountedVolumes) {
                volume = (MountedVolume) registry.mountedVolumes.get(rootId);
            }

            OpResult result;
            if (volume == null) {
                // An unknown root id fails at once, without a search.
                result = new FailedResult(Formatter2.concat("volume ", rootId, " is not mounted"));
            } else {
                // The deadline, 6 seconds (6000000000 ns) from now, is handed to the lister used
                // for each directory.
                long searchDeadline2 = System.nanoTime() + 6000000000L;

                String searchRoot = volume.fileSystem.getRoot().path;

                SearchLister searchFolder = new SearchLister(searchDeadline2, volume, rootId);
                MonotonicClock searchClock = MonotonicClock.INSTANCE;
                // matches starts empty, so a blank query, after trimming, returns no results
                // without walking the volume.
                Iterable matches = DirectoryKind.EMPTY;
                searchRoot.getClass();

                String needle = StringUtils.trim(query).toString();
                if (needle.length() != 0) {
                    // found keeps first-seen order with one entry per path; visited stops a
                    // directory from being listed twice.
                    LinkedHashMap found = new LinkedHashMap<>();
                    HashSet visited = new HashSet<>();
                    PathQueue pending = new PathQueue(ComposeScreens.listOf(new PathKey(searchRoot)));
                    long startNanos = ((Number) searchClock.invoke()).longValue();
                    while (true) {
                        // Stops at 2048 visited directories, 100 matches, or six seconds once anything was visited.
                        if (pending.isEmpty() || visited.size() >= 2048 || found.size() >= 100
                                || !visited.isEmpty() && ((Number) searchClock.invoke()).longValue() - startNanos >= 6000000000L) {
                            Collection collected = found.values();
                            collected.getClass();
                            // take caps the result because the check runs only between
                            // directories. A directory with 150 matching children adds all 150
                            // first, and take keeps 100.
                            matches = ListUtils.take((Iterable) collected, 100);
                            break;
                        }
                        String directory = ((PathKey) pending.removeFirst()).path;
                        if (visited.add(new PathKey(directory))) {
                            PropertyValue listing = (PropertyValue) searchFolder.list(new PathKey(directory));
                            // A null listing ends the search with null matches, reported below as
                            // unmounted.
                            if (listing == null) {
                                matches = null;
                                break;
                            }
                            NumberPropertyValue listed;
                            if (listing instanceof NumberPropertyValue) {
                                listed = (NumberPropertyValue) listing;
                            } else {
                                listed = null;
                            }
                            Iterable children;
                            if (listed != null) {
                                children = (List) listed.value;
                            } else {
                                children = null;
                            }
                            // Inside the loop matches is still DirectoryKind.EMPTY, so a listing
                            // of any other kind adds nothing.
                            if (children == null) {
                                children = matches;
                            }
                            ArrayList visible = new ArrayList<>();
                            for (Object child : children) {
                                // Hidden entries are neither matched nor descended into.
                                if (!((GlyphInfo) child).hidden) {
                                    visible.add(child);
                                }
                            }
                            int size = visible.size();
                            int index = 0;
                            while (index < size) {
                                GlyphInfo child = (GlyphInfo) visible.get(index);
                                index++;
                                String name = child.name;
                                String childPath = ForgeSupport.joinFsPath(child.path);
                                name.getClass();
                                needle.getClass();
                                // A name matches when it contains the trimmed needle, ignoring
                                // case per the method comment; "rep" matches "Report.pdf".
                                if (StringUtils.indexOfString(name, needle, 0, true, 2) >= 0) {
                                    found.putIfAbsent(new PathKey(childPath), child);
                                }
                                // Directories are queued whether or not they matched, which gives
                                // the breadth-first order.
                                if (child.directory) {
                                    pending.addLast(new PathKey(childPath));
                                }
                            }
                        }
                    }
                }

                if (matches == null) {
                    result = new FailedResult(Formatter2.concat("volume ", rootId, " was unmounted during the search"));
                } else {
                    long timeout = registry.timeoutNanos;
                    Box entries;
                    // tryLock with the registry timeout; failing to get the lock reports the
                    // volume as busy instead of blocking.
                    if (!volume.lock.tryLock(timeout, TimeUnit.NANOSECONDS)) {
                        entries = null;
                    } else {
                        try {
                            ArrayList documents;
                            if (volume.mounted) {
                                ArrayList remaining = new ArrayList<>();
                                for (Object match : matches) {
                                    GlyphInfo info = (GlyphInfo) match;
                                    HashSet deleted = volume.deletedPaths;
                                    // Paths hidden by a deferred delete are left out of the
                                    // results.
                                    if (!deleted.contains(new PathKey(ForgeSupport.joinFsPath(info.path)))) {
                                        remaining.add(match);
                                    }
                                }
                                documents = new ArrayList<>(ComposeScreens.sizeOrDefault(remaining, 10));
                                int size = remaining.size();
                                int index = 0;
                                while (index < size) {
                                    GlyphInfo info = (GlyphInfo) remaining.get(index);
                                    index++;
                                    WriteAccess access = VolumeManager.writeAccessFor(volume, ForgeSupport.joinFsPath(info.path));
                                    documents.add(registry.toDocumentEntry(volume, info, info.name, access));
                                }
                            } else {
                                // If the volume was unmounted during the search, documents is
                                // null, reported below as unmounted.
                                documents = null;
                            }
                            entries = new Box(documents);
                        } finally {
                            volume.lock.unlock();
                        }
                    }
                    if (entries == null) {
                        result = new BusyResult(Formatter2.concat("volume ", rootId, " is busy"));
                    } else {
                        Object documents = entries.value;
                        result = documents == null
                                ? new FailedResult(Formatter2.concat("volume ", rootId, " was unmounted during the search"))
                                : new SuccessResult(documents);
                    }
                }
            }

            List documents = (List) unwrapResult(result);
            MatrixCursor cursor = new MatrixCursor(var4);
            for (DocumentEntry document : (Iterable<DocumentEntry>) documents) {
                cursor.addRow(document.toRow(var4));
            }
            return cursor;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the new document id, or null when the id did not change.
     */
    @Override
    public final String renameDocument(final String documentId, final String displayName) {
        documentId.getClass();

        displayName.getClass();

        String path = resolveDocumentId(documentId);
        flushPendingWrites(path);

        VolumeManager registry = DriveDocumentsProvider.mountRegistry;
        registry.getClass();

        PathChange renameFolder = new PathChange(path, displayName, registry, 0);
        OpResult result = VolumeManager.readDocument(registry, path, renameFolder);

        String newPath = finishResult(result);
        // Compares against the id the caller passed, not the resolved one. A non-canonical id
        // therefore gets the new id back even if the rename kept the path.
        return Objects2.areEqual(newPath, documentId) ? null : newPath;
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the throwable is thrown unchanged. The RuntimeException
        // return type lets callers write throw sneakyThrow(...); the method never returns.
        throw (T) thrown;
    }
}
