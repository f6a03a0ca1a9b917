/*
 * Runnable that picks one small job on target according to kind, and each branch casts target to
 * its own type. The jobs include flushing queued IME commands, notifying drive documents after
 * mounted-volume changes, building an emoji typeface with its metadata, dispatching process
 * ON_PAUSE/ON_STOP and several one-line forwards.
 * The (kind, target) constructor must pair a kind with a target of the type its branch casts to,
 * or run fails with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Trace;
import android.view.ActionMode;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ralsafen.ntfsforge.drive.WriteSessionService;
import com.ralsafen.ntfsforge.provider.DriveDocumentsProvider;

import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public final class TaskRunner
implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * Fixes kind to 10 and keeps the Typeface as target; the ComposeRuntimeUtils argument is not
     * stored.
     */
    public TaskRunner(ComposeRuntimeUtils utils, Typeface typeface) {
        this.kind = 10;
        this.target = typeface;
    }

    /**
     * Fetches font info, builds a Typeface and a read-only memory map of the font file, and hands
     * a new MetadataRepo to the loader's callback; any Throwable on the way goes to
     * callback.onFailure instead. The callback is read under loader.lock each time, so one cleared
     * in between receives nothing, and cleanUp runs after either outcome, but not when no callback
     * was set at entry.
     */
    private final void buildTypeface() {
        FontMetadataLoader loader = (FontMetadataLoader) this.target;
        synchronized (loader.lock) {
            if (loader.callback == null) {
                return;
            }
        }
        try {
            FontInfo fontInfo = loader.fetchFontInfo();
            int resultCode = fontInfo.resultCode;
            if (resultCode == 2) {
                synchronized (loader.lock) {
                }
            }
            // Any result code other than 0 becomes an exception so that it reaches onFailure
            // through the catch below.
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            MetadataRepo metadataRepo;
            try {
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                FontHelper fontHelper = loader.fontHelper;
                Context context = loader.context;
                fontHelper.getClass();
                Typeface typeface = TypefaceBuilder.build(context, new FontInfo[]{fontInfo});
                MappedByteBuffer buffer = CommonHelpers.mapFileReadOnly(loader.context, fontInfo.uri);
                // The Typeface and the mapped buffer are both required; if either is missing, that
                // is reported as a failure.
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                // The trace sections are nested and each endSection sits in a finally, so the
                // trace stack stays balanced when building throws.
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    metadataRepo = new MetadataRepo(typeface, ByteCodecUtils.findMetadataBox(buffer));
                } finally {
                    Trace.endSection();
                }
            } finally {
                Trace.endSection();
            }
            synchronized (loader.lock) {
                LoaderCallback callback = loader.callback;
                if (callback != null) {
                    callback.onEvent(metadataRepo);
                }
            }
            loader.cleanUp();
        } catch (Throwable throwable) {
            synchronized (loader.lock) {
                LoaderCallback callback = loader.callback;
                if (callback != null) {
                    callback.onFailure(throwable);
                }
            }
            loader.cleanUp();
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                // Nothing builds any other kind.
                throw new IllegalStateException("TaskRunner kind " + this.kind);
            }
            // Kinds 14, 11 and 5 only forward to TaskAction.perform, PostedTask.runTask and
            // QueuedWork.execute.
            case 14: {
                ((TaskAction)this.target).perform();
                return;
            }
            case 13: {
                ImeConnection imeConnection = (ImeConnection)this.target;
                EmojiCache emojiCache = imeConnection.imeHelper;
                // Cleared first, on every path, including when the queued commands are dropped.
                imeConnection.scheduledFlush = null;
                CommandQueue commandQueue = imeConnection.commandQueue;
                View view = imeConnection.view;
                // If focus has moved to another view that is a text editor, the queued commands
                // are discarded and not applied.
                if (!view.isFocused()) {
                    View focused = view.getRootView().findFocus();
                    if (focused != null && focused.onCheckIsTextEditor()) {
                        commandQueue.clear();
                        return;
                    }
                }
                Object[] commands = commandQueue.items;
                int n = commandQueue.size;
                Boolean restartInput = null;
                Boolean showKeyboard = null;
                // Reduces the queue to at most one restart decision and one keyboard decision:
                // ordinal 0 sets both TRUE, ordinal 1 sets both FALSE, and ordinals 2 and 3 set
                // the keyboard to whether the command is ShowKeyboard, unless a FALSE restart was
                // already seen. Example: ordinals 1 then 2 leave restart FALSE and keyboard FALSE,
                // because the later keyboard command is skipped.
                for (int i = 0; i < n; ++i) {
                    InputCommand inputCommand = (InputCommand)commands[i];
                    switch (inputCommand.ordinal()) {
                        default: {
                            // An unmatched ordinal ends the flush here, after Diagnostics.noMatch,
                            // without clearing the queue.
                            Diagnostics.noMatch();
                            return;
                        }
                        case 2: 
                        case 3: {
                            if (Objects2.areEqual(restartInput, Boolean.FALSE)) continue;
                            showKeyboard = inputCommand == InputCommand.ShowKeyboard;
                            break;
                        }
                        case 1: {
                            restartInput = Boolean.FALSE;
                            showKeyboard = restartInput;
                            break;
                        }
                        case 0: {
                            restartInput = Boolean.TRUE;
                            showKeyboard = restartInput;
                            break;
                        }
                    }
                }
                // Cleared before acting, so each command affects only this flush.
                commandQueue.clear();
                // A TRUE restart restarts input before the keyboard changes; a FALSE restart
                // always comes with a hide, and input is restarted after it, at the end.
                if (Objects2.areEqual(restartInput, Boolean.TRUE)) {
                    ((InputMethodManager)((Lazy)emojiCache.inputMethodManager).getValue()).restartInput((View)emojiCache.view);
                }
                if (showKeyboard != null) {
                    if (showKeyboard.booleanValue()) {
                        ((LongSetBuilder)((LongSetBuilder)emojiCache.keyboardController).inner).show();
                    } else {
                        ((LongSetBuilder)((LongSetBuilder)emojiCache.keyboardController).inner).hide();
                    }
                }
                if (!Objects2.areEqual(restartInput, Boolean.FALSE)) return;
                ((InputMethodManager)((Lazy)emojiCache.inputMethodManager).getValue()).restartInput((View)emojiCache.view);
                return;
            }
            case 12: {
                View view = (View)this.target;
                ((InputMethodManager)view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;
            }
            case 11: {
                PostedTask.runTask((PostedTask)this.target);
                return;
            }
            case 10: {
                throw null;
            }
            case 9: {
                // ON_PAUSE goes out when resumedCount is 0, which also sets pauseSent; ON_STOP
                // follows only when startedCount is 0 and pauseSent is set, now or by an
                // earlier run, and then stopSent is recorded.
                ProcessLifecycle processLifecycle = (ProcessLifecycle)this.target;
                LifecycleDispatcher lifecycleRegistry = processLifecycle.lifecycleRegistry;
                if (processLifecycle.resumedCount == 0) {
                    processLifecycle.pauseSent = true;
                    lifecycleRegistry.handleEvent(Event.ON_PAUSE);
                }
                if (processLifecycle.startedCount != 0) return;
                if (!processLifecycle.pauseSent) return;
                lifecycleRegistry.handleEvent(Event.ON_STOP);
                processLifecycle.stopSent = true;
                return;
            }
            case 8: {
                // An empty list returns at once; otherwise only the first item is checked for null
                // before Preconditions.verify runs.
                Iterator iterator = ((PendingItems)this.target).items.iterator();
                if (!iterator.hasNext()) return;
                iterator.next().getClass();
                Preconditions.verify();
                return;
            }
            case 7: {
                this.buildTypeface();
                return;
            }
            case 6: {
                DriveDocumentsProvider provider = (DriveDocumentsProvider)this.target;
                VolumeManager volumeManager = DriveDocumentsProvider.mountRegistry;
                volumeManager.getClass();
                ArrayList list = new ArrayList<>();
                List volumes;
                // The volumes are copied to a list under the map's monitor, so the loop below
                // holds only one volume lock at a time and never the map.
                synchronized (volumeManager.mountedVolumes) {
                    Collection collection = volumeManager.mountedVolumes.values();
                    collection.getClass();
                    volumes = ListUtils.toList((Iterable)collection);
                }
                for (Object item : volumes) {
                    item.getClass();
                    MountedVolume volume = (MountedVolume)item;
                    ReentrantLock lock = volume.lock;
                    lock.lock();
                    try {
                        // Change ids are taken only from a volume that has changes and no open
                        // files or active writes; a busy volume is skipped on this run.
                        if (!volume.pendingChanges.isEmpty() && volume.openHandles == 0 && volume.pendingOperations == 0) {
                            ListExtensions.addAll(list, (Iterable)VolumeManager.collectPendingChanges(volume).second);
                        }
                    } finally {
                        lock.unlock();
                    }
                }
                // Notifications go out after every volume lock is released, one
                // notifyChildrenChanged call per collected document id.
                int size = list.size();
                int index = 0;
                while (index < size) {
                    Object documentId = list.get(index);
                    index++;
                    provider.notifyChildrenChanged((String)documentId);
                }
                Context context = provider.getContext();
                // Without a context the session controller is not touched; otherwise it is
                // refreshed while any volume is busy and released with false once none is.
                if (context == null) return;
                NotificationHelper helper = WriteSessionService.notificationHelper;
                SessionController controller = NotificationHelper.controllerFor(context);
                if (DriveDocumentsProvider.mountRegistry.hasBusyVolumes()) {
                    controller.refresh();
                    return;
                }
                controller.release(false);
                return;
            }
            case 5: {
                QueuedWork.execute((QueuedWork)this.target);
                return;
            }
            case 4: {
                ScheduledCallback scheduledCallback = (ScheduledCallback)this.target;
                Runnable runnable = scheduledCallback.pending;
                // pending runs once and is then cleared; if it throws, it stays set.
                if (runnable == null) return;
                runnable.run();
                scheduledCallback.pending = null;
                return;
            }
            case 3: {
                ActionModeHolder actionModeHolder = (ActionModeHolder)this.target;
                ActionMode actionMode = actionModeHolder.actionMode;
                if (actionMode == null) return;
                actionMode.finish();
                return;
            }
            // Kind 0 leaves the switch and runs the DeferredTask call after it.
            case 0: 
        }
        ((DeferredTask)this.target).runPending();
    }

    public TaskRunner(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
