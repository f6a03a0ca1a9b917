/*
 * Bundles unrelated helpers behind two untyped fields, state and holder, whose types are fixed by
 * whichever constructor ran; every method casts them back, so calling a method on an instance
 * built for another purpose fails with ClassCastException. One group throttles an in-app review
 * prompt through counters kept in SharedPreferences. Another replays a journal kept in a ring
 * buffer: replayBlocks validates each block list and reads through readBytes and wrapOffset. A
 * third searches free space over cluster extents, with getBlocksInRange feeding totalLength,
 * findFirstGap and findContiguousRange. The remaining methods apply edit-command batches, move
 * text cursors, load transport backends reflectively, and build platform accessibility node info
 * for virtual semantics nodes.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.os.Build;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ScaleXSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.TtsSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;
import android.view.inputmethod.InputMethodManager;

import com.ralsafen.ntfsforge.R;
import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;

/**
 * Implements several single-method callback interfaces at once; which of them work depends on the
 * constructor used, since every override reads state and holder under its own assumed types.
 */
public final class AppStateHelper implements TextNavigator, TextEditor, EntryVisitor, InstanceFactory {
    /**
     * Shared instance whose requestReviewSheet method is bound into holder by the fallback branch
     * of the int constructor, so every review helper built that way calls the same prompt object.
     */
    public static final ReviewPrompt reviewPrompt = new ReviewPrompt();
    /**
     * Primary slot whose type is set by the constructor and assumed again by each method's cast;
     * applyEditCommands also replaces it after every successful batch.
     */
    public Object state;
    /**
     * Secondary slot with the same per-constructor typing; getClipboardManager and loadBackend
     * fill it lazily and treat null as not yet computed.
     */
    public Object holder;

    public AppStateHelper() {
    }

    /**
     * Stores the string in holder and the format helper in state, the reverse of the order used by
     * the two-object constructor.
     */
    public AppStateHelper(String str, FormatHelper formatHelper, EqualityPolicy equalityPolicy) {
        this.holder = str;
        this.state = formatHelper;
    }

    /**
     * The first argument becomes state and the second holder, so a caller must pass them in the
     * order the intended methods cast them, for example a VolumeHeader then a JournalHeader for
     * replayBlocks and readBytes.
     */
    public AppStateHelper(Object obj, Object obj2) {
        this.state = obj;
        this.holder = obj2;
    }

    /**
     * Emoji load callback (state = the mutable loaded flag, holder = the ObjectWrapper keeping the
     * load state): the load finished, so the flag turns true and the state becomes constant.
     */
    public void onEmojiInitialized() {
        ((MutableValue) this.state).setValue(Boolean.TRUE);
        ((ObjectWrapper) this.holder).value = new ConstantState(Boolean.TRUE);
    }

    /** Emoji load callback: the load failed, so the state becomes a constant false. */
    public void onEmojiFailed(Throwable error) {
        ((ObjectWrapper) this.holder).value = new ConstantState(Boolean.FALSE);
    }

    /**
     * Decides after each operation whether to show the review prompt. Counters are read from the
     * SharedPreferences file named by state, updated for the outcome and written back with
     * apply(). The prompt function in holder is invoked only when an ask is due and the activity
     * is still alive.
     */
    public static void recordReviewEvent(AppStateHelper appStateHelper, Activity activity, boolean success) {
        ReviewState reviewState;
        long currentTimeMillis = System.currentTimeMillis();
        // Forces a NullPointerException here if no helper was passed, before any preferences are
        // touched.
        appStateHelper.getClass();
        SharedPreferences sharedPreferences = activity.getApplicationContext().getSharedPreferences((String) appStateHelper.state, 0);
        // Missing keys default to zero, so a first run starts with no streak, no successes, no
        // asks and a last-ask time of 0.
        ReviewState stored = new ReviewState(sharedPreferences.getInt("clean_streak", 0), sharedPreferences.getInt("successes", 0), sharedPreferences.getInt("asks", 0), sharedPreferences.getInt("successes_at_last_ask", 0), sharedPreferences.getLong("last_ask_at", 0L));
        // A success passes the incremented streak and success count to ReviewState.updated; a
        // failure passes zeros, and the trailing argument differs between the two calls.
        if (success) {
            reviewState = ReviewState.updated(stored, stored.cleanStreak + 1, stored.successes + 1, 0, 0, 0L, 28);
        } else {
            reviewState = ReviewState.updated(stored, 0, 0, 0, 0, 0L, 30);
        }
        // At most 3 asks; after the first, wait for 5 more successes and 30 days.
        boolean shouldAsk = success && reviewState.asks < 3 && reviewState.cleanStreak >= 1 && (reviewState.asks == 0 || (reviewState.successes - reviewState.successesAtLastAsk >= 5 && currentTimeMillis - reviewState.lastAskAt >= 2592000000L));
        // The first ask needs only this success. Worked example for later asks: with asks 1,
        // successes 10, successesAtLastAsk 4 and lastAskAt 31 days back, 10 - 4 = 6 reaches 5 and
        // the interval passes, so an ask is due; with successes 8 the difference of 4 blocks it.
        if (shouldAsk) {
            // Records the ask before saving: asks goes up by one, the current success count
            // becomes the baseline for the next five-success gap, and lastAskAt is set to now.
            reviewState = ReviewState.updated(reviewState, 0, 0, reviewState.asks + 1, reviewState.successes, currentTimeMillis, 3);
        }
        // All five counters are written back on every call, so the file always mirrors
        // reviewState; apply() commits asynchronously.
        sharedPreferences.edit().putInt("clean_streak", reviewState.cleanStreak).putInt("successes", reviewState.successes).putInt("asks", reviewState.asks).putInt("successes_at_last_ask", reviewState.successesAtLastAsk).putLong("last_ask_at", reviewState.lastAskAt).apply();
        // The ask is persisted before this check, so an activity that is finishing or destroyed
        // still uses up one of the three asks without seeing the prompt.
        if (shouldAsk && !activity.isFinishing() && !activity.isDestroyed()) {
            ((UnaryFunction) appStateHelper.holder).invoke(activity);
        }
    }

    /**
     * Raises a TreeStateException that describes a bad journal block list at the given ring
     * offset; the method never returns normally, so the throw after each call site is never
     * reached.
     */
    public static void throwJournalError(long offset, String str) {
        try {
            throw new JournalException("journal replay", "block list at " + offset + ": " + str);
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the caught exception unchanged, so callers receive the
            // TreeStateException itself even though this method declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a helper by selector: 4 gives a NodeInfoProvider bound to this, 10 two
     * TimedFloatStores, 15 an ArrayList with a HashMap (the list is what copyOfList reads), 28 two
     * ValueMaps. Any other value sets up the review throttle that recordReviewEvent uses.
     */
    public AppStateHelper(int i) {
        if (i == 4) {
            this.state = new NodeInfoProvider(this);
        } else if (i == 10) {
            this.state = new TimedFloatStore(0);
            this.holder = new TimedFloatStore(0);
        } else if (i == 15) {
            this.state = new ArrayList();
            this.holder = new HashMap();
            new HashMap();
        } else if (i == 28) {
            this.state = new ValueMap();
            this.holder = new ValueMap();
        } else {
            // The bound reference makes holder a function that forwards an Activity to
            // reviewPrompt.requestReviewSheet. state becomes the preferences file name that
            // recordReviewEvent opens.
            BoundMethodReference methodReference = new BoundMethodReference(1, reviewPrompt, ReviewPrompt.class, "requestReviewSheet", "requestReviewSheet(Landroid/app/Activity;)V", 0, 0, 15);
            this.state = "ntfsforge_review_ask";
            this.holder = methodReference;
        }
    }

    /**
     * Keeps the context in state; for selector 25 holder is cleared explicitly, and
     * getClipboardManager and loadBackend both treat a null holder as a cache that has not been
     * filled yet.
     */
    public AppStateHelper(Context context, int i) {
        if (i != 25) {
            this.state = context;
        } else {
            this.holder = null;
            this.state = context;
        }
    }

    /**
     * Wraps a view in state; holder gets the result of PlatformUtils.createDispatcher, built with
     * LazyMode.NONE and a NodeSupplier bound to this helper.
     */
    public AppStateHelper(View view) {
        this.state = view;
        NodeSupplier nodeSupplier = new NodeSupplier(22, this);
        this.holder = PlatformUtils.createDispatcher(LazyMode.NONE, nodeSupplier);
    }

    /**
     * Returns the occupied ranges of one cluster. The stored extents in holder are clipped to the
     * cluster's bounds, joined with the ranges ClusterGeometry itself reports for that cluster,
     * and passed through ReviewHelpers.mergeRanges.
     */
    public ArrayList getBlocksInRange(long cluster) {
        ClusterGeometry clusterGeometry = (ClusterGeometry) this.state;
        long clusterStart = clusterGeometry.clusterStart(cluster);
        long clusterEnd = clusterGeometry.clusterLength(cluster) + clusterStart;
        ArrayList extents = (ArrayList) this.holder;
        ArrayList clipped = new ArrayList();
        int size = extents.size();
        for (int i = 0; i < size; i++) {
            Extent extent = (Extent) extents.get(i);
            // Intersection of the extent with the cluster: the later of the two starts and the
            // earlier of the two ends; a width of zero or less means no overlap, and the extent is
            // dropped.
            long max = Math.max(extent.start, clusterStart);
            long min = Math.min(extent.start + extent.length, clusterEnd);
            // Example: cluster [100, 200) and an extent at 190 of length 30 give max 190 and
            // min(220, 200) = 200, so start 190 length 10; an extent at 250 gives min 200 below
            // max 250 and is dropped.
            Extent part = min > max ? new Extent(max, min - max) : null;
            if (part != null) {
                clipped.add(part);
            }
        }
        // The combined list goes through mergeRanges, and its result is what totalLength sums and
        // findFirstGap walks.
        return ComposeUtils.mergeRanges(ListUtils.concat(clusterGeometry.rangesAt(cluster), clipped));
    }

    /**
     * Pairs an accessibility delegate in holder with a NodeInfoProvider bound to this helper in
     * state; createAccessibilityNode reads the delegate back from holder.
     */
    public AppStateHelper(AccessibilityDelegate accessibilityDelegate) {
        this.holder = accessibilityDelegate;
        this.state = new NodeInfoProvider(this);
    }

    /**
     * Replays the journal ring from startOffset up to headOffset, one block list at a time. Each
     * list is read with readBytes, and its header checksum and size fields are validated. Every
     * block it describes is bounds-checked, and checksummed when the list says so, then handed to
     * consumer as a JournalBlock with its ring position and volume offset. Any inconsistency
     * aborts through throwJournalError; the result is the number of blocks passed to consumer.
     */
    public int replayBlocks(UnaryFunction consumer) {
        JournalHeader journalHeader = (JournalHeader) this.holder;
        int ringStart = journalHeader.ringStart;
        long headOffset = journalHeader.headOffset;
        int headerSize = journalHeader.journalSize;
        boolean bigEndian = journalHeader.bigEndian;
        long offset = journalHeader.startOffset;
        int replayed = 0;
        // The loop stops only on exact equality with headOffset, so every step must land on it.
        // wrapOffset keeps offsets inside the ring, and the bytesUsed check below keeps a list
        // from jumping past the head.
        while (offset != headOffset) {
            // A block list header is headerSize bytes from the current offset; readBytes wraps
            // across the end of the ring when needed.
            byte[] blockList = readBytes(headerSize, offset);
            // Header fields in the byte order chosen by bigEndian: capacity at byte 0 and used
            // entries at byte 2 (two bytes each), and the bytes taken by the list including its
            // data at byte 4. The stored checksum sits at byte 8 and flags at byte 12.
            int maxBlocks = (int) LeBytes.readUnsigned(0, 2, bigEndian, blockList);
            int blockCount = (int) LeBytes.readUnsigned(2, 2, bigEndian, blockList);
            long bytesUsed = LeBytes.readUnsigned(4, 4, bigEndian, blockList);
            // Header checksum covers the first 32 bytes with the checksum field zeroed.
            byte[] checksummed = Arrays.copyOf(blockList, 32);
            // Zeroing bytes 8 to 11 removes the stored checksum from its own input; without this
            // the comparison could not match.
            Arrays.fill(checksummed, 8, 12, (byte) 0);
            int length = checksummed.length;
            int checksum = 0;
            // Rolling checksum: each step shifts the running value left by 8 and XORs it with the
            // value plus the unsigned byte, in 32-bit int arithmetic; the same loop is used for
            // block data below.
            for (int index = 0; index < length; index++) {
                checksum = (checksum << 8) ^ (checksum + (checksummed[index] & 255));
            }
            // The stored value is the bitwise complement of the computed sum. Masking with
            // 0xFFFFFFFF moves the int into the same unsigned range that readUnsigned returns.
            if ((~checksum & 4294967295L) != LeBytes.readUnsigned(8, 4, bigEndian, blockList)) {
                throwJournalError(offset, "header checksum");
                throw null;
            }
            // A list must describe at least one block and no more than its own capacity, and that
            // capacity, at 16 bytes per entry, must fit inside headerSize.
            if (blockCount >= 1 && blockCount <= maxBlocks) {
                long headerLength = headerSize;
                if (maxBlocks * 16L <= headerLength) {
                    // bytesUsed includes the header, so it can't be smaller than headerSize; it
                    // also must not reach past the head and must be a whole multiple of ringStart.
                    if (bytesUsed >= headerLength) {
                        long ringEnd = journalHeader.ringEnd;
                        long blockSize = ringStart;
                        long ringSize = ringEnd - blockSize;
                        // Distance from this list to the head, measured around the ring; the extra
                        // + ringSize and second % turn Java's negative remainder into a positive
                        // one. Example: ring size 1000, offset 900 and head 100 give -800 % 1000 =
                        // -800, then 200 % 1000 = 200 bytes available.
                        if (bytesUsed <= ((headOffset - offset) % ringSize + ringSize) % ringSize && bytesUsed % blockSize == 0L) {
                            // entryCount rereads the same two bytes as blockCount. Data blocks
                            // follow the headerSize-byte header back to back, which is where
                            // dataOffset starts.
                            int entryCount = (int) LeBytes.readUnsigned(2, 2, bigEndian, blockList);
                            // Bit 0 of the flags word says whether per-block checksums are stored
                            // and must be verified.
                            boolean checksumsPresent = (LeBytes.readUnsigned(12, 4, bigEndian, blockList) & 1L) != 0L;
                            long dataOffset = headerSize;
                            int blockIndex = 1;
                            int applied = 0;
                            // Entries are numbered from 1, so a list with count n yields entries 1
                            // to n-1. Entry i keeps its home block number at i*16+16 (8 bytes),
                            // and its length at i*16+24 and checksum at i*16+28 (4 bytes each).
                            while (blockIndex < entryCount) {
                                int entry = blockIndex * 16;
                                long homeBlock = LeBytes.readUnsigned(entry + 16, 8, bigEndian, blockList);
                                long blockLength = LeBytes.readUnsigned(entry + 24, 4, bigEndian, blockList);
                                // Each block must be 1 byte to 1 MiB long and must end within
                                // bytesUsed, counted from the start of the list; otherwise the
                                // list is rejected with the entry index and length in the message.
                                if (blockLength > 0L && blockLength <= 1048576L) {
                                    long nextOffset = dataOffset + blockLength;
                                    if (nextOffset <= bytesUsed) {
                                        // The block's ring position is derived from the list
                                        // start, so data that crosses the ring end wraps the same
                                        // way the list does.
                                        long dataPosition = wrapOffset(offset, dataOffset);
                                        // A home block of -1 marks a skipped entry: it is neither
                                        // checked nor passed on, but its length still advances
                                        // dataOffset.
                                        if (homeBlock != -1L) {
                                            // The home position is the block number times
                                            // ringStart. It must be non-negative and leave room
                                            // for blockLength bytes before volumeSize. Example:
                                            // ringStart 4096 and home block 10 give 40960,
                                            // accepted when volumeSize is at least 40960 plus the
                                            // block length.
                                            long homeOffset = homeBlock * ringStart;
                                            if (homeBlock < 0L || homeOffset > ((HfsPlusReader) this.state).volumeSize - blockLength) {
                                                throwJournalError(offset, "block " + blockIndex + " home at " + homeOffset);
                                                throw null;
                                            }
                                            long expectedChecksum = LeBytes.readUnsigned(entry + 28, 4, bigEndian, blockList);
                                            // Block data is read from the ring only when checksums
                                            // are flagged; otherwise only the position, length and
                                            // home offset are passed on.
                                            if (checksumsPresent) {
                                                byte[] data = readBytes((int) blockLength, dataPosition);
                                                int dataLength = data.length;
                                                int dataChecksum = 0;
                                                for (int index = 0; index < dataLength; index++) {
                                                    dataChecksum = (dataChecksum << 8) ^ (dataChecksum + (data[index] & 255));
                                                }
                                                if ((~dataChecksum & 4294967295L) != expectedChecksum) {
                                                    throwJournalError(offset, "block " + blockIndex + " checksum");
                                                    throw null;
                                                }
                                            }
                                            // consumer sees blocks in entry order within a list
                                            // and lists in ring order, so a later write to the
                                            // same home offset arrives after an earlier one.
                                            consumer.invoke(new JournalBlock((int) blockLength, dataPosition, homeOffset));
                                            applied++;
                                        }
                                        blockIndex++;
                                        dataOffset = nextOffset;
                                        continue;
                                    }
                                }
                                throwJournalError(offset, FormatUtils.builderOf("block ", blockIndex, " of ", blockLength).append(" bytes").toString());
                                throw null;
                            }
                            // Blocks are added to the total only after the whole list has been
                            // accepted. A failure partway through throws instead of returning,
                            // although consumer has already received the earlier blocks of that
                            // list.
                            replayed += applied;
                            // The next list begins bytesUsed bytes after this one's start, wrapped
                            // around the ring.
                            offset = wrapOffset(offset, bytesUsed);
                            continue;
                        }
                    }
                    throwJournalError(offset, bytesUsed + " bytes used");
                    throw null;
                }
            }
            throwJournalError(offset, blockCount + " of " + maxBlocks + " blocks");
            throw null;
        }
        return replayed;
    }

    /**
     * Uses TextPaint.getTextRunCursor over the whole text (paint in holder, text in state) in
     * left-to-right context with option 2, the before cursor, to find the previous valid cursor
     * position; the platform returns -1 when there is none.
     */
    @Override // unnamed.TextNavigator
    public int previousCursor(int offset) {
        TextPaint textPaint = (TextPaint) this.holder;
        CharSequence charSequence = (CharSequence) this.state;
        return textPaint.getTextRunCursor(charSequence, 0, charSequence.length(), false, offset, 2);
    }

    /**
     * Same lookup with option 0, the after cursor, giving the next cursor position after offset or
     * -1.
     */
    @Override // unnamed.TextNavigator
    public int nextCursor(int offset) {
        TextPaint textPaint = (TextPaint) this.holder;
        CharSequence charSequence = (CharSequence) this.state;
        return textPaint.getTextRunCursor(charSequence, 0, charSequence.length(), false, offset, 0);
    }

    /**
     * Caps how many entries share one key. It walks the storage in link order, counts keys from
     * the KeyExtractor in state in the KeyIntMap in holder, and removes every entry after the
     * seventh with the same key. Example: nine entries with equal keys keep the first seven and
     * drop the last two.
     */
    @Override // unnamed.TextEditor
    public void accept(CollectionAdapter collectionAdapter) {
        ObjectIntMap counts = (ObjectIntMap) this.holder;
        // The count map is reused across calls, so it is cleared first; leftover counts would
        // remove entries too early.
        counts.clear();
        // The set's storage keeps no link order here, so its elements are walked in iteration
        // order from a copy; removing the current entry does not break the walk.
        for (Object obj : new ArrayList<Object>(collectionAdapter)) {
            Object key = ((KeyExtractor) this.state).keyOf(obj);
            int found = counts.findIndex(key);
            int count = found >= 0 ? counts.values[found] : 0;
            // Once a key has reached 7 its count stops growing; further matches are removed
            // without touching the map.
            if (count == 7) {
                collectionAdapter.remove(obj);
            } else {
                counts.putAt(count + 1, key);
            }
        }
    }

    /**
     * Moves forward once with the after option, then probes one more step from the result. The
     * first position is returned only if that second step also exists; otherwise the result is -1.
     */
    @Override // unnamed.TextNavigator
    public int nextStartBoundary(int offset) {
        TextPaint textPaint = (TextPaint) this.holder;
        CharSequence charSequence = (CharSequence) this.state;
        int textRunCursor = textPaint.getTextRunCursor(charSequence, 0, charSequence.length(), false, offset, 0);
        if (textRunCursor == -1 || ((TextPaint) this.holder).getTextRunCursor(charSequence, 0, charSequence.length(), false, textRunCursor, 0) == -1) {
            return -1;
        }
        return textRunCursor;
    }

    /**
     * Combines the context in the ContextHolder in state with the object from the wrapper in
     * holder into a new TransportBackendRegistry on every call; nothing is cached.
     */
    @Override // unnamed.InstanceFactory
    public Object get() {
        Context context = (Context) ((ContextHolder) this.state).context;
        Object obj = ((ObjectWrapper) this.holder).get();
        return new TransportBackendRegistry(context, (EmojiCache) obj);
    }

    /**
     * Two entries match when the KeyExtractor in state yields equal keys for both, compared with
     * Equality.valuesEqual, so the entries themselves may differ.
     */
    @Override // unnamed.EntryVisitor
    public boolean matches(Object obj, Object obj2) {
        KeyExtractor keyExtractor = (KeyExtractor) this.state;
        return Equality.valuesEqual(keyExtractor.keyOf(obj), keyExtractor.keyOf(obj2));
    }

    /**
     * Mirror of nextStartBoundary: one step back with the before option, kept only when another
     * step back from there is possible, else -1.
     */
    @Override // unnamed.TextNavigator
    public int previousEndBoundary(int offset) {
        TextPaint textPaint = (TextPaint) this.holder;
        CharSequence charSequence = (CharSequence) this.state;
        int textRunCursor = textPaint.getTextRunCursor(charSequence, 0, charSequence.length(), false, offset, 2);
        if (textRunCursor == -1 || ((TextPaint) this.holder).getTextRunCursor(charSequence, 0, charSequence.length(), false, textRunCursor, 2) == -1) {
            return -1;
        }
        return textRunCursor;
    }

    /**
     * Sums the lengths of the merged ranges getBlocksInRange returns for one cluster; a cluster
     * with no ranges gives 0.
     */
    public long totalLength(long cluster) {
        Iterator it = getBlocksInRange(cluster).iterator();
        long total = 0;
        while (it.hasNext()) {
            total += ((Extent) it.next()).length;
        }
        return total;
    }

    /** totalLength under the ext4 formatter's name: the blocks used in a group. */
    public long usedBlocks(long group) {
        return totalLength(group);
    }

    /**
     * Returns the clipboard manager cached in holder and fetches it from the context in state on
     * first use. The getClass call throws NullPointerException if no clipboard service comes back,
     * so null is never cached.
     */
    public ClipboardManager getClipboardManager() {
        ClipboardManager clipboardManager = (ClipboardManager) this.holder;
        if (clipboardManager != null) {
            return clipboardManager;
        }
        Object systemService = ((Context) this.state).getSystemService("clipboard");
        systemService.getClass();
        ClipboardManager created = (ClipboardManager) systemService;
        this.holder = created;
        return created;
    }

    /**
     * Reads the value of the LazyValue in holder and casts it to InputMethodManager.
     */
    public InputMethodManager getInputMethodManager() {
        return (InputMethodManager) ((LazyValue) this.holder).getValue();
    }

    /**
     * Creates an autofill id for a virtual child under the view's own autofill id, using the
     * ContentCaptureSession in holder.
     */
    public AutofillId newAutofillId2(long virtualId) {
        return ((ContentCaptureSession) this.holder).newAutofillId(((View) this.state).getAutofillId(), virtualId);
    }

    /**
     * Takes a copy of the extents list, so later changes to the caller's list do not affect gap
     * searches on this helper.
     */
    public AppStateHelper(ClusterGeometry clusterGeometry, List list) {
        this.state = clusterGeometry;
        this.holder = new ArrayList(list);
    }

    // Moves an offset forward inside the journal ring buffer, wrapping past its end.
    public long wrapOffset(long offset, long delta) {
        JournalHeader journalHeader = (JournalHeader) this.holder;
        long ringEnd = journalHeader.ringEnd;
        long ringStart = journalHeader.ringStart;
        long ringSize = ringEnd - ringStart;
        // Ring arithmetic relative to ringStart. Example: ringStart 100 and ringEnd 1100 (size
        // 1000), with offset 1050 and delta 100, give (1150 - 100) % 1000 + 100 = 150. An offset
        // plus delta below ringStart would leave a negative remainder, so offsets passed in must
        // already lie inside the ring.
        return (((offset + delta) - ringStart) % ringSize) + ringStart;
    }

    /**
     * Applies a batch of edit operations to the TextEditBuffer in holder and publishes the result
     * as a new EditorValue, which replaces state. Operations run in list order, each seeing the
     * buffer the previous one left. The first failure stops the batch with a RuntimeException
     * whose message describes the buffer and lists the operations.
     */
    /** The edit processor's apply as the text-input callbacks call it (ActionDispatcher kind 18). */
    public TextFieldValue applyCommands(List list) {
        return (TextFieldValue) applyEditCommands(list);
    }

    public EditorValue applyEditCommands(List list) {
        PackedRange keptSelection = null;
        EditCommand editOp = null;
        try {
            int size = list.size();
            editOp = null;
            for (int i = 0; i < size; i++) {
                // editOp lives outside the loop so that, on failure, it still refers to the
                // operation that threw and can be handed to the EditOpPrinter.
                editOp = (EditCommand) list.get(i);
                editOp.apply((TextEditBuffer) this.holder);
            }
        } catch (Exception e) {
            // The message records length, composition and selection after the partial batch,
            // because the operations before the failing one have already changed the buffer.
            StringBuilder sb = new StringBuilder();
            int length = ((TextEditBuffer) this.holder).buffer.length();
            PackedRange composition = ((TextEditBuffer) this.holder).composition();
            TextEditBuffer editBuffer = (TextEditBuffer) this.holder;
            String formatRange = PackedRange.formatRange(RangePacking.packRange(editBuffer.selectionStart, editBuffer.selectionEnd));
            sb.append("Error while applying EditCommand batch to buffer (length=" + length + ", composition=" + composition + ", selection=" + formatRange + "):");
            sb.append('\n');
            ListUtils.appendEach(list, sb, new EditOpPrinter(editOp, this), 60);
            String message = sb.toString();
            // The original exception is kept as the cause; no EditorValue is produced, so state
            // still holds the value from before this batch.
            throw new RuntimeException(message, e);
        }
        TextEditBuffer editBuffer = (TextEditBuffer) this.holder;
        editBuffer.getClass();
        String text = editBuffer.buffer.toString();
        AnnotatedText annotatedText = new AnnotatedText(text);
        TextEditBuffer current = (TextEditBuffer) this.holder;
        // The buffer's selection is packed as start then end; whether the previous selection in
        // state was reversed decides the orientation of the new one.
        long packedSelection = RangePacking.packRange(current.selectionStart, current.selectionEnd);
        PackedRange newSelection = new PackedRange(packedSelection);
        if (!PackedRange.isReversed(((EditorValue) this.state).getSelection())) {
            keptSelection = newSelection;
        }
        // A reversed previous selection makes the new one packed end-first, keeping that
        // orientation. Example: buffer selection 2..5 after a reversed value yields a range packed
        // as 5, 2; otherwise it stays 2, 5.
        long selection = keptSelection != null ? keptSelection.packed : RangePacking.packRange(PackedRange.end(packedSelection), PackedRange.start(packedSelection));
        PackedRange composition = ((TextEditBuffer) this.holder).composition();
        EditorValue value = new TextFieldValue(new RichText(text), selection, composition == null ? null : new SelectionRange(composition.packed));
        // Storing the new value in state makes it the reference for the next batch's orientation
        // check.
        this.state = value;
        return value;
    }

    /**
     * Finds free space of up to wanted bytes at or after offset. It takes the first gap and keeps
     * appending gaps that begin exactly where the collected span ends. Example: wanted 100, a
     * first gap at 500 of length 40, a next gap at 540 of length 30, then one starting at 600: the
     * result is start 500 length 70. The result is null when there is no gap, and its length never
     * exceeds wanted.
     */
    public Extent findContiguousRange(long offset, long wanted) {
        Extent firstGap = findFirstGap(offset);
        if (firstGap == null) {
            return null;
        }
        long start = firstGap.start;
        long found = Math.min(firstGap.length, wanted);
        while (found < wanted) {
            long nextStart = start + found;
            Extent nextGap = findFirstGap(nextStart);
            if (nextGap == null) {
                break;
            }
            // A gap that starts after the span's end is not contiguous, so the search stops and
            // returns what has been collected.
            if (nextGap.start != nextStart) {
                nextGap = null;
            }
            if (nextGap == null) {
                break;
            }
            found += Math.min(nextGap.length, wanted - found);
        }
        return new Extent(start, found);
    }

    /**
     * Builds the platform node info for one virtual view id. If the host lifecycle is destroyed or
     * the id is unknown, it returns a blank node while accessibility is disabled and null
     * otherwise. Null also comes back for a sensitive node hidden from non-tool services or when
     * an invariant check fails. Otherwise the node's semantics fill in parent, bounds, class
     * names, spanned text, state, actions, collection and scroll details, and the node is recorded
     * if it holds accessibility or input focus.
     */
    public AccessibilityNodeHost createAccessibilityNode(int virtualViewId) {
        AccessibilityDelegate delegate = (AccessibilityDelegate) this.holder;
        AccessibilityManager accessibilityManager = delegate.accessibilityManager;
        AndroidViewHost view = delegate.view;
        AccessibilityNodeHost node;
        // After the host is destroyed no semantics are read; a blank node is returned only while
        // accessibility is disabled.
        if (view.getComposeViewContext().lifecycle().currentState().state == LifecycleState.DESTROYED) {
            if (!accessibilityManager.isEnabled()) {
                AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain();
                node = new AccessibilityNodeHost(info);
            } else {
                node = null;
            }
        } else {
            NodeEntry entry = (NodeEntry) delegate.nodeStore().nodeFor(virtualViewId);
            if (entry != null) {
                HitTestResult semanticsNode = entry.node;
                ConfigHolder semanticsConfig = semanticsNode.semanticsConfig();
                LayoutNode layoutNode = semanticsNode.layoutNode;
                SemanticsKey sensitiveKey = SemanticsKeys.IS_SENSITIVE_DATA;
                Object sensitiveValue = semanticsConfig.values.get(sensitiveKey);
                boolean sensitive = Equality.valuesEqual(sensitiveValue, Boolean.TRUE);
                // On API 34 and above, a node with IS_SENSITIVE_DATA gets no info unless
                // ApiHelper.isEnabledFor(accessibilityManager) holds; older versions always build
                // it and only flag it.
                if (sensitive && (Build.VERSION.SDK_INT >= 34 ? !ApiHelper.isEnabledFor(accessibilityManager) : false)) {
                    node = null;
                } else {
                    AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain();
                    node = new AccessibilityNodeHost(info);
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt >= 34) {
                        ApiHelper.setBooleanProperty(info, sensitive);
                    } else {
                        // Before API 34 the sensitive flag lives in the compat boolean-property
                        // bitmask in the extras: bit 64 is cleared with & -65 and set again only
                        // when sensitive, leaving the other bits untouched.
                        BaseBundle extras = info.getExtras();
                        if (extras != null) {
                            extras.putInt("androidx.view.accessibility.AccessibilityNodeInfoCompat.BOOLEAN_PROPERTY_KEY", (extras.getInt("androidx.view.accessibility.AccessibilityNodeInfoCompat.BOOLEAN_PROPERTY_KEY", 0) & (-65)) | (sensitive ? 64 : 0));
                        }
                    }
                    // Id -1 is the host view itself, whose parent is the real view parent. Other
                    // nodes point to their semantics parent, and the root node's id is rewritten
                    // to -1 so it refers to the host.
                    if (virtualViewId == -1) {
                        ViewParent parentForAccessibility = view.getParentForAccessibility();
                        View parentView = parentForAccessibility instanceof View ? (View) parentForAccessibility : null;
                        node.parentId = -1;
                        info.setParent(parentView);
                    } else {
                        HitTestResult parent = semanticsNode.parent();
                        Number parentId;
                        if (parent != null) {
                            parentId = parent.id;
                        } else {
                            parentId = null;
                        }
                        // A non-root node without a parent is reported through ErrorLogger and
                        // Assertions.fail, and no node is returned.
                        if (parentId == null) {
                            ErrorLogger.log("semanticsNode " + virtualViewId + " has null parent");
                            Assertions.fail();
                            return null;
                        }
                        int intValue = parentId.intValue();
                        if (intValue == view.getSemanticsOwner().rootNode().id) {
                            intValue = -1;
                        }
                        node.parentId = intValue;
                        info.setParent(view, intValue);
                    }
                    node.id = virtualViewId;
                    info.setSource(view, virtualViewId);
                    // Bounds come from delegate.boundsOf for this entry. android.view.View is the
                    // first class name added; more specific ones follow for text, roles, progress
                    // and scrolling, with the explicit CLASS_NAME value last.
                    info.setBoundsInScreen(delegate.boundsOf(entry));
                    DrawingOrderTracker drawingOrderTracker = delegate.drawingOrder;
                    ActionRegistry actionRegistry = delegate.actionRegistry;
                    Resources resources = view.getContext().getResources();
                    node.addClassName("android.view.View");
                    ConfigHolder configHolder = semanticsNode.config;
                    ValueMap values = configHolder.values;
                    if (values.contains(SemanticsKeys.EDITABLE_TEXT)) {
                        node.addClassName("android.widget.EditText");
                    }
                    if (values.contains(SemanticsKeys.TEXT)) {
                        node.addClassName("android.widget.TextView");
                    }
                    NodeRole role = (NodeRole) values.get(SemanticsKeys.ROLE);
                    if (role != null) {
                        int roleValue = role.value;
                        // Role details apply only to merging nodes or nodes without children.
                        // Roles 4 and 2 set a localized role description (the tab and switch
                        // strings) instead of a class name. Other roles add
                        // PlatformUtils.widgetClassName, and role 5 adds it only when
                        // isNonInteractiveRole or hasDefaultFlag holds.
                        if (semanticsNode.isMerging() || HitTestResult.childrenOf(4, semanticsNode).isEmpty()) {
                            if (roleValue == 4) {
                                String string = resources.getString(R.string.tab);
                                info.getExtras().putCharSequence("AccessibilityNodeInfo.roleDescription", string);
                            } else if (roleValue == 2) {
                                String string = resources.getString(R.string.switch_role);
                                info.getExtras().putCharSequence("AccessibilityNodeInfo.roleDescription", string);
                            } else {
                                String widgetClassName = PlatformUtils.widgetClassName(roleValue);
                                if (roleValue != 5 || SizeModifiers.isNonInteractiveRole(semanticsNode) || configHolder.hasDefaultFlag) {
                                    node.addClassName(widgetClassName);
                                }
                            }
                        }
                    }
                    info.setPackageName(view.getContext().getPackageName());
                    info.setImportantForAccessibility(BlendModeNames.hasNonSemanticChild(semanticsNode));
                    // fromAccessibilityTool is always true below API 34; on newer versions it
                    // follows ApiHelper.isEnabledFor and decides whether sensitive children are
                    // listed.
                    boolean fromAccessibilityTool = sdkInt >= 34 ? ApiHelper.isEnabledFor(accessibilityManager) : true;
                    List children = HitTestResult.childrenOf(4, semanticsNode);
                    int childCount = children.size();
                    int drawingIndex = 0;
                    for (int index = 0; index < childCount; index++) {
                        HitTestResult child = (HitTestResult) children.get(index);
                        NodeStore nodeStore = delegate.nodeStore();
                        int childId = child.id;
                        // Only children registered in the node store are listed. A child whose
                        // layout node is hosted by an Android view trips InvariantChecks.fail and
                        // aborts the whole node.
                        if (nodeStore.contains(childId)) {
                            if (view.getAndroidViewsHandler$ui().getLayoutNodeToHolder().get(child.layoutNode) != null) {
                                InvariantChecks.fail();
                                return null;
                            }
                            if (childId != -1) {
                                NodeEntry childEntry = (NodeEntry) delegate.nodeStore().nodeFor(childId);
                                HitTestResult childNode;
                                boolean childSensitive;
                                if (childEntry != null && (childNode = childEntry.node) != null) {
                                    Object childValue = childNode.semanticsConfig().values.get(SemanticsKeys.IS_SENSITIVE_DATA);
                                    childSensitive = Equality.valuesEqual(childValue, Boolean.TRUE);
                                } else {
                                    childSensitive = false;
                                }
                                // A sensitive child is left out of the child list for non-tool
                                // services but still gets a drawing index, so indices follow the
                                // full child order.
                                if (fromAccessibilityTool || !childSensitive) {
                                    info.addChild(view, childId);
                                }
                                // Drawing order is recorded here while the parent is built and
                                // read back with orderOf when each child is built, which is why a
                                // child requested before its parent logs a warning below.
                                drawingOrderTracker.record(childId, drawingIndex);
                                drawingIndex++;
                            }
                        }
                    }
                    int focusId = delegate.accessibilityFocusId;
                    AccessibilityNodeInfo nodeInfo = node.info;
                    // Exactly one of the focus and clear-focus actions is offered, depending on
                    // whether this id holds the delegate's accessibility focus.
                    if (virtualViewId == focusId) {
                        nodeInfo.setAccessibilityFocused(true);
                        node.addAction(AccessibilityActionInfo.CLEAR_ACCESSIBILITY_FOCUS);
                    } else {
                        nodeInfo.setAccessibilityFocused(false);
                        node.addAction(AccessibilityActionInfo.ACCESSIBILITY_FOCUS);
                    }
                    // Rebuilds the node text as a SpannableString. Span styles become color, size,
                    // style, decoration, scale, locale and background spans, verbatim annotations
                    // become TtsSpans, and URL and link annotations become URL or clickable spans;
                    // the result then goes through AccessibilityDelegate.trimText.
                    AnnotatedText annotatedText = SizeModifiers.getAnnotatedText(semanticsNode);
                    SpannableString text;
                    if (annotatedText != null) {
                        view.getFontFamilyResolver();
                        ScreenDensity density = view.getDensity();
                        SpanCache spanCache = delegate.spanCaches;
                        String plainText = annotatedText.text;
                        List annotations = annotatedText.annotations;
                        SpannableString spannable = new SpannableString(plainText);
                        List spanStyles = annotatedText.spanStyles;
                        if (spanStyles != null) {
                            int styleCount = spanStyles.size();
                            for (int index = 0; index < styleCount; index++) {
                                AnnotatedRange range = (AnnotatedRange) spanStyles.get(index);
                                SpanStyle style = (SpanStyle) range.item;
                                int start = range.start;
                                int end = range.end;
                                long color = style.brush != null ? style.brush.value() : 16L;
                                long fontSize = style.fontSize;
                                FontStyle fontWeight = style.fontWeight;
                                FontStyleValue fontStyle = style.fontStyle;
                                TextGeometry transform = style.textGeometricTransform;
                                Object localeList = style.localeList;
                                long background = style.background;
                                TextDirectionValue decoration = style.textDecoration;
                                SpanBrush colorSource = style.brush != null ? style.brush : new SpanBrush(16L);
                                // The color source is replaced only when its value differs from
                                // the value read at the top of the loop, and a value of 16L maps
                                // to UnspecifiedColor.
                                if (!ColorValues.equal(color, colorSource.value())) {
                                    if (color != 16L) {
                                        colorSource = new SpanBrush(color);
                                    } else {
                                        colorSource = new SpanBrush(16L);
                                    }
                                }
                                SpanUtils.setColor(spannable, colorSource.value(), start, end);
                                SpanUtils.setFontSize(spannable, fontSize, density, start, end);
                                // Weight and slant map to Typeface styles: bold when the weight is
                                // at least BOLD_THRESHOLD, italic when slant is 1, giving 3 for
                                // both, 1 for bold, 2 for italic and 0 otherwise. Example: a bold
                                // weight with slant 0 gives StyleSpan(1).
                                if (fontWeight != null || fontStyle != null) {
                                    FontStyle weight = fontWeight == null ? FontStyle.NORMAL : fontWeight;
                                    int slant = fontStyle != null ? fontStyle.value : 0;
                                    boolean bold = weight.compareTo(FontStyle.PRIMARY) >= 0;
                                    boolean italic = slant == 1;
                                    int typefaceStyle = italic && bold ? 3 : bold ? 1 : italic ? 2 : 0;
                                    spannable.setSpan(new StyleSpan(typefaceStyle), start, end, 33);
                                }
                                if (decoration != null) {
                                    int mask = decoration.value;
                                    // Bit 1 of the decoration mask adds an underline and bit 2 a
                                    // strikethrough; (mask | bit) == mask tests the bit, so a mask
                                    // of 3 gets both.
                                    if ((mask | 1) == mask) {
                                        spannable.setSpan(new UnderlineSpan(), start, end, 33);
                                    }
                                    if ((mask | 2) == mask) {
                                        spannable.setSpan(new StrikethroughSpan(), start, end, 33);
                                    }
                                }
                                if (transform != null) {
                                    float scaleX = transform.scaleX;
                                    spannable.setSpan(new ScaleXSpan(scaleX), start, end, 33);
                                }
                                SpanUtils.setLocale(spannable, localeList, start, end);
                                // A background of 16L is skipped, like the color value above; any
                                // other value becomes an ARGB background span.
                                if (background != 16L) {
                                    int argb = ColorConversions.toArgb(background);
                                    spannable.setSpan(new BackgroundColorSpan(argb), start, end, 33);
                                }
                            }
                        }
                        int textLength = plainText.length();
                        List urlRanges = EmptyCollections.LIST;
                        List verbatimRanges;
                        // Only verbatim annotations that overlap [0, text length) become TtsSpans;
                        // with no annotations the shared empty list is used and nothing is added.
                        if (annotations != null) {
                            ArrayList filtered = new ArrayList<>(annotations.size());
                            verbatimRanges = filtered;
                            int annotationCount = annotations.size();
                            for (int index = 0; index < annotationCount; index++) {
                                Object item = annotations.get(index);
                                AnnotatedRange range = (AnnotatedRange) item;
                                if (range.item instanceof VerbatimAnnotation && RangeOverlap.intersects(0, textLength, range.start, range.end)) {
                                    filtered.add(item);
                                }
                            }
                        } else {
                            verbatimRanges = urlRanges;
                        }
                        int verbatimCount = verbatimRanges.size();
                        for (int index = 0; index < verbatimCount; index++) {
                            AnnotatedRange range = (AnnotatedRange) verbatimRanges.get(index);
                            VerbatimAnnotation verbatim = (VerbatimAnnotation) range.item;
                            int start = range.start;
                            int end = range.end;
                            if (!(verbatim instanceof VerbatimAnnotation)) {
                                Assertions.failCast();
                                return null;
                            }
                            String verbatimText = verbatim.text;
                            spannable.setSpan(new TtsSpan.VerbatimBuilder(verbatimText).build(), start, end, 33);
                        }
                        int urlTextLength = plainText.length();
                        // URL annotations are filtered the same way into urlRanges, which still
                        // holds the empty list when there are no annotations.
                        if (annotations != null) {
                            ArrayList filtered = new ArrayList<>(annotations.size());
                            urlRanges = filtered;
                            int annotationCount = annotations.size();
                            for (int index = 0; index < annotationCount; index++) {
                                Object item = annotations.get(index);
                                AnnotatedRange range = (AnnotatedRange) item;
                                if (range.item instanceof UrlAnnotation && RangeOverlap.intersects(0, urlTextLength, range.start, range.end)) {
                                    filtered.add(item);
                                }
                            }
                        }
                        int urlCount = urlRanges.size();
                        for (int index = 0; index < urlCount; index++) {
                            AnnotatedRange range = (AnnotatedRange) urlRanges.get(index);
                            UrlAnnotation urlAnnotation = (UrlAnnotation) range.item;
                            int start = range.start;
                            int end = range.end;
                            // URLSpan objects are cached per annotation in a WeakHashMap in the
                            // delegate's span cache, so repeated node builds attach the same span
                            // instances instead of creating new ones.
                            WeakHashMap urlSpans = (WeakHashMap) spanCache.urlSpans;
                            Object span = urlSpans.get(urlAnnotation);
                            if (span == null) {
                                span = new URLSpan(urlAnnotation.url);
                                urlSpans.put(urlAnnotation, span);
                            }
                            spannable.setSpan((URLSpan) span, start, end, 33);
                        }
                        List links = annotatedText.linkAnnotations(plainText.length());
                        int linkCount = links.size();
                        for (int index = 0; index < linkCount; index++) {
                            AnnotatedRange range = (AnnotatedRange) links.get(index);
                            int start = range.start;
                            Object item = range.item;
                            int end = range.end;
                            // Zero-length links are skipped. URL links are cached under a key of
                            // their range plus target; other links are cached under the range
                            // itself as ClickableLinkSpan objects.
                            if (start != end) {
                                LinkTarget link = (LinkTarget) item;
                                if (link instanceof UrlLinkTarget) {
                                    item.getClass();
                                    UrlLinkTarget urlLink = (UrlLinkTarget) item;
                                    AnnotatedRange key = new AnnotatedRange(start, end, urlLink);
                                    WeakHashMap linkSpans = (WeakHashMap) spanCache.linkSpans;
                                    Object span = linkSpans.get(key);
                                    if (span == null) {
                                        span = new URLSpan(urlLink.url);
                                        linkSpans.put(key, span);
                                    }
                                    spannable.setSpan((URLSpan) span, start, end, 33);
                                } else {
                                    WeakHashMap clickableSpans = (WeakHashMap) spanCache.clickableSpans;
                                    Object span = clickableSpans.get(range);
                                    if (span == null) {
                                        span = new ClickableLinkSpan(link);
                                        clickableSpans.put(range, span);
                                    }
                                    spannable.setSpan((ClickableSpan) span, start, end, 33);
                                }
                            }
                        }
                        text = (SpannableString) AccessibilityDelegate.trimText(spannable);
                    } else {
                        text = null;
                    }
                    // text stays null when the node has no annotated text, which leaves the node
                    // info without text.
                    nodeInfo.setText(text);
                    SemanticsKey errorKey = SemanticsKeys.ERROR;
                    if (values.contains(errorKey)) {
                        info.setContentInvalid(true);
                        info.setError((CharSequence) values.get(errorKey));
                    }
                    String stateDescription = SizeModifiers.getStateDescription(semanticsNode, resources);
                    // The state description uses the platform setter from API 30 and the compat
                    // extras key below that.
                    if (Build.VERSION.SDK_INT >= 30) {
                        ApiHelper30.setStateDescription(nodeInfo, stateDescription);
                    } else {
                        nodeInfo.getExtras().putCharSequence("androidx.view.accessibility.AccessibilityNodeInfoCompat.STATE_DESCRIPTION_KEY", stateDescription);
                    }
                    info.setCheckable(SizeModifiers.isCheckable(semanticsNode));
                    ToggleState toggleState = (ToggleState) values.get(SemanticsKeys.TOGGLEABLE_STATE);
                    if (toggleState != null) {
                        // Toggle states On and Off set checked; any other toggle state leaves
                        // checked untouched.
                        if (toggleState == ToggleState.On) {
                            nodeInfo.setChecked(true);
                        } else if (toggleState == ToggleState.Off) {
                            nodeInfo.setChecked(false);
                        }
                    }
                    Boolean selectedValue = (Boolean) values.get(SemanticsKeys.SELECTED);
                    if (selectedValue != null) {
                        boolean selected = selectedValue;
                        // SELECTED marks a role-4 node as selected and every other node as
                        // checked.
                        if (role == null || role.value != 4) {
                            nodeInfo.setChecked(selected);
                        } else {
                            info.setSelected(selected);
                        }
                    }
                    // The content description is the first CONTENT_DESCRIPTION entry, unless
                    // hasDefaultFlag is set and the node has children; a missing list sets it to
                    // null.
                    if (!configHolder.hasDefaultFlag || HitTestResult.childrenOf(4, semanticsNode).isEmpty()) {
                        List descriptions = (List) values.get(SemanticsKeys.CONTENT_DESCRIPTION);
                        info.setContentDescription(descriptions != null ? (String) ListUtils.firstOrNull(descriptions) : null);
                    }
                    String testTag = (String) values.get(SemanticsKeys.TEST_TAG);
                    if (testTag != null) {
                        // The walk stops at the first node, starting with this one, that carries
                        // TEST_TAGS_AS_RESOURCE_ID and uses its value; if none has it, the tag is
                        // not exposed as a view id.
                        HitTestResult current = semanticsNode;
                        // Walk up to the nearest node that decides whether test tags act as resource ids.
                        while (true) {
                            boolean asResourceId;
                            if (current != null) {
                                ConfigHolder currentConfig = current.config;
                                SemanticsKey asResourceIdKey = SemanticsUtils.TEST_TAGS_AS_RESOURCE_ID;
                                if (!currentConfig.values.contains(asResourceIdKey)) {
                                    current = current.parent();
                                    continue;
                                }
                                asResourceId = (Boolean) currentConfig.valueOf(asResourceIdKey);
                            } else {
                                asResourceId = false;
                            }
                            if (asResourceId) {
                                info.setViewIdResourceName(testTag);
                            }
                            break;
                        }
                    }
                    if ((UnitValue) values.get(SemanticsKeys.HEADING) != null) {
                        nodeInfo.setHeading(true);
                    }
                    if ((UnitValue) values.get(SemanticsKeys.TEXT_ENTRY_KEY) != null) {
                        info.setTextEntryKey(true);
                    }
                    // Non-root nodes take the drawing index stored while their parent was built;
                    // -1 means the parent has not been built in this pass.
                    if (virtualViewId != -1) {
                        int order = drawingOrderTracker.orderOf(semanticsNode.id);
                        if (order != -1) {
                            info.setDrawingOrder(order);
                        } else {
                            Log.w("AccessibilityDelegate", "Drawing order is not available, was AccessibilityNodeInfo requested for a child node before its parent?");
                        }
                    }
                    info.setPassword(values.contains(SemanticsKeys.PASSWORD));
                    Object editable = values.get(SemanticsKeys.IS_EDITABLE);
                    Boolean trueValue = Boolean.TRUE;
                    info.setEditable(Equality.valuesEqual(editable, trueValue));
                    Integer maxTextLength = (Integer) values.get(SemanticsKeys.MAX_TEXT_LENGTH);
                    // MAX_TEXT_LENGTH defaults to -1 when absent, the platform value for no limit.
                    info.setMaxTextLength(maxTextLength != null ? maxTextLength.intValue() : -1);
                    info.setEnabled(SizeModifiers.isEnabledNode(semanticsNode));
                    SemanticsKey focusedKey = SemanticsKeys.FOCUSED;
                    info.setFocusable(values.contains(focusedKey));
                    // Focusable means the FOCUSED key is present at all; its value then decides
                    // focused. A focused node offers clear-focus (2) and becomes lastFocusedId,
                    // while an unfocused one offers focus (1).
                    if (info.isFocusable()) {
                        info.setFocused((Boolean) configHolder.valueOf(focusedKey));
                        if (info.isFocused()) {
                            nodeInfo.addAction(2);
                            delegate.lastFocusedId = virtualViewId;
                        } else {
                            nodeInfo.addAction(1);
                        }
                    }
                    // Visibility starts from isMergingDescendants and is then forced off if the
                    // node is hidden, or its parent is when this node is merging.
                    nodeInfo.setVisibleToUser(!BlendModeNames.isMergingDescendants(semanticsNode));
                    HitTestResult visibilityNode;
                    if (semanticsNode.isMerging()) {
                        visibilityNode = semanticsNode.parent();
                        visibilityNode.getClass();
                    } else {
                        visibilityNode = semanticsNode;
                    }
                    if (visibilityNode.state().isHidden()) {
                        nodeInfo.setVisibleToUser(false);
                    }
                    // Any LIVE_REGION value maps to live region mode 2, the platform's assertive
                    // mode.
                    if ((AssertiveMode) values.get(SemanticsKeys.LIVE_REGION) != null) {
                        info.setLiveRegion(2);
                    }
                    nodeInfo.setClickable(false);
                    AccessibilityAction clickAction = (AccessibilityAction) values.get(NodeActions.ON_CLICK);
                    if (clickAction != null) {
                        boolean isSelected = Equality.valuesEqual(values.get(SemanticsKeys.SELECTED), trueValue);
                        // Role 4 and role 3 nodes lose clickability once selected; other roles
                        // stay clickable whenever ON_CLICK exists. The click action (16) carries
                        // the semantics label and is offered only when the node is enabled and
                        // clickable.
                        boolean tabOrRadio = !((role == null || role.value != 4) && (role == null || role.value != 3));
                        nodeInfo.setClickable(!tabOrRadio || (tabOrRadio && !isSelected));
                        if (SizeModifiers.isEnabledNode(semanticsNode) && info.isClickable()) {
                            node.addAction(new AccessibilityActionInfo(null, 16, clickAction.label, null));
                        }
                    }
                    nodeInfo.setLongClickable(false);
                    AccessibilityAction longClickAction = (AccessibilityAction) values.get(NodeActions.ON_LONG_CLICK);
                    if (longClickAction != null) {
                        nodeInfo.setLongClickable(true);
                        if (SizeModifiers.isEnabledNode(semanticsNode)) {
                            node.addAction(new AccessibilityActionInfo(null, 32, longClickAction.label, null));
                        }
                    }
                    // Copy (16384) is offered whether or not the node is enabled; set-text, IME
                    // enter, cut and paste below require an enabled node.
                    AccessibilityAction copyAction = (AccessibilityAction) ByteReader.getOrNull(configHolder, NodeActions.COPY_TEXT);
                    if (copyAction != null) {
                        node.addAction(new AccessibilityActionInfo(copyAction.label, 16384));
                    }
                    if (SizeModifiers.isEnabledNode(semanticsNode)) {
                        AccessibilityAction setTextAction = (AccessibilityAction) ByteReader.getOrNull(configHolder, NodeActions.SET_TEXT);
                        if (setTextAction != null) {
                            node.addAction(new AccessibilityActionInfo(setTextAction.label, 2097152));
                        }
                        AccessibilityAction imeAction = (AccessibilityAction) ByteReader.getOrNull(configHolder, NodeActions.ON_IME_ACTION);
                        if (imeAction != null) {
                            node.addAction(new AccessibilityActionInfo(imeAction.label, android.R.id.accessibilityActionImeEnter));
                        }
                        AccessibilityAction cutAction = (AccessibilityAction) ByteReader.getOrNull(configHolder, NodeActions.CUT_TEXT);
                        if (cutAction != null) {
                            node.addAction(new AccessibilityActionInfo(cutAction.label, 65536));
                        }
                        AccessibilityAction pasteAction = (AccessibilityAction) ByteReader.getOrNull(configHolder, NodeActions.PASTE_TEXT);
                        if (pasteAction != null && info.isFocused()) {
                            ClipDescription primaryClipDescription = ((AppStateHelper) view.getClipboardManager()).getClipboardManager().getPrimaryClipDescription();
                            if (primaryClipDescription != null ? primaryClipDescription.hasMimeType("text/*") : false) {
                                node.addAction(new AccessibilityActionInfo(pasteAction.label, 32768));
                            }
                        }
                    }
                    String nodeText = AccessibilityDelegate.textOf(semanticsNode);
                    if (nodeText != null && nodeText.length() != 0) {
                        // Nodes with non-empty text expose their selection, a set-selection
                        // action, next and previous at movement granularity (256, 512) and the
                        // granularity mask 11, which is 1 + 2 + 8.
                        info.setTextSelection(delegate.selectionStartOf(semanticsNode), delegate.selectionEndOf(semanticsNode));
                        AccessibilityAction selectionAction = (AccessibilityAction) ByteReader.getOrNull(configHolder, NodeActions.SET_SELECTION);
                        String selectionLabel = selectionAction != null ? selectionAction.label : null;
                        node.addAction(new AccessibilityActionInfo(selectionLabel, 131072));
                        nodeInfo.addAction(256);
                        nodeInfo.addAction(512);
                        nodeInfo.setMovementGranularities(11);
                        Collection descriptions = (List) ByteReader.getOrNull(configHolder, SemanticsKeys.CONTENT_DESCRIPTION);
                        if ((descriptions == null || descriptions.isEmpty()) && values.contains(NodeActions.GET_TEXT_LAYOUT_RESULT)
                                && (!values.contains(SemanticsKeys.EDITABLE_TEXT) || Equality.valuesEqual(ByteReader.getOrNull(configHolder, focusedKey), trueValue))) {
                            // Find the nearest editable ancestor; word/line granularity is only offered when it is not focused.
                            LayoutNode ancestor = layoutNode.parent();
                            // Adding 20 (4 + 16) grants line and page granularity to a node with a
                            // text layout and no description that is either not editable or
                            // focused. The loop finds the nearest ancestor with hasDefaultFlag and
                            // EDITABLE_TEXT, and if such an ancestor exists and is not focused the
                            // extra granularities are withheld.
                            while (true) {
                                if (ancestor != null) {
                                    ConfigHolder ancestorConfig = ancestor.config();
                                    if (ancestorConfig == null || !ancestorConfig.hasDefaultFlag) {
                                        ancestor = ancestor.parent();
                                        continue;
                                    }
                                    if (!ancestorConfig.values.contains(SemanticsKeys.EDITABLE_TEXT)) {
                                        ancestor = ancestor.parent();
                                        continue;
                                    }
                                } else {
                                    ancestor = null;
                                }
                                if (ancestor != null) {
                                    ConfigHolder ancestorConfig = ancestor.config();
                                    boolean ancestorFocused;
                                    if (ancestorConfig != null) {
                                        Object focusedValue = ancestorConfig.values.get(SemanticsKeys.FOCUSED);
                                        ancestorFocused = Equality.valuesEqual(focusedValue, Boolean.TRUE);
                                    } else {
                                        ancestorFocused = false;
                                    }
                                    if (!ancestorFocused) {
                                        break;
                                    }
                                }
                                nodeInfo.setMovementGranularities(info.getMovementGranularities() | 20);
                                break;
                            }
                        }
                    }
                    // Lists the extra-data keys that can be requested later: always the semantics
                    // id, character locations only for non-empty text with a text layout, plus the
                    // test tag and the four shape keys when those properties exist.
                    ArrayList<String> extraData = new ArrayList<>();
                    extraData.add("androidx.compose.ui.semantics.id");
                    CharSequence hostText = node.getText();
                    if (hostText != null && hostText.length() != 0 && values.contains(NodeActions.GET_TEXT_LAYOUT_RESULT)) {
                        extraData.add("android.view.accessibility.extra.DATA_TEXT_CHARACTER_LOCATION_KEY");
                    }
                    if (values.contains(SemanticsKeys.TEST_TAG)) {
                        extraData.add("androidx.compose.ui.semantics.testTag");
                    }
                    if (values.contains(SemanticsKeys.SHAPE)) {
                        extraData.add("androidx.compose.ui.semantics.shapeType");
                        extraData.add("androidx.compose.ui.semantics.shapeRect");
                        extraData.add("androidx.compose.ui.semantics.shapeCorners");
                        extraData.add("androidx.compose.ui.semantics.shapeRegion");
                    }
                    info.setAvailableExtraData(extraData);
                    ProgressRange progressRange = (ProgressRange) ByteReader.getOrNull(configHolder, SemanticsKeys.PROGRESS_RANGE);
                    if (progressRange != null) {
                        ValueBounds bounds = progressRange.range;
                        float current = progressRange.current;
                        float end = bounds.end;
                        SemanticsKey setProgressKey = NodeActions.SET_PROGRESS;
                        if (values.contains(setProgressKey)) {
                            node.addClassName("android.widget.SeekBar");
                        } else {
                            node.addClassName("android.widget.ProgressBar");
                        }
                        // Indeterminate progress gets a class name but no range info; range type 1
                        // is float, running from 0 to the range end.
                        if (progressRange != ProgressRange.INDETERMINATE) {
                            info.setRangeInfo(AccessibilityNodeInfo.RangeInfo.obtain(1, 0.0f, end, current));
                        }
                        if (values.contains(setProgressKey) && SizeModifiers.isEnabledNode(semanticsNode)) {
                            // Settable progress scrolls forward while current is below max(end, 0)
                            // and backward while it is above min(0, end). Example: end 10 and
                            // current 10 offer only backward, and current 0 offers only forward.
                            if (current < (end < 0.0f ? 0.0f : end)) {
                                node.addAction(AccessibilityActionInfo.SCROLL_FORWARD);
                            }
                            float lowerBound = Float.valueOf(0.0f).floatValue();
                            float upperBound = Float.valueOf(bounds.end).floatValue();
                            if (current > (lowerBound > upperBound ? upperBound : lowerBound)) {
                                node.addAction(AccessibilityActionInfo.SCROLL_BACKWARD);
                            }
                        }
                    }
                    FormatHelper.addProgressSemantics(node, semanticsNode);
                    SemanticsUtils.setCollectionInfo(node, semanticsNode);
                    // A node without its own collection item info gets a position among its
                    // siblings that carry SELECTED, when its parent is a selectable group whose
                    // collection info is absent or has non-negative rows and columns.
                    Object itemInfo = semanticsNode.semanticsConfig().values.get(SemanticsKeys.COLLECTION_ITEM_INFO);
                    if (itemInfo == null) {
                        HitTestResult parent = semanticsNode.parent();
                        if (parent != null) {
                            Object selectableGroup = parent.semanticsConfig().values.get(SemanticsKeys.SELECTABLE_GROUP);
                            if (selectableGroup != null) {
                                CollectionData collectionInfo = (CollectionData) parent.semanticsConfig().values.get(SemanticsKeys.COLLECTION_INFO);
                                if (collectionInfo == null || (collectionInfo.rowCount >= 0 && collectionInfo.columnCount >= 0)) {
                                    if (semanticsNode.semanticsConfig().values.contains(SemanticsKeys.SELECTED)) {
                                        ArrayList selectableSiblings = new ArrayList<>();
                                        List siblings = HitTestResult.childrenOf(4, parent);
                                        int siblingCount = siblings.size();
                                        int indexBefore = 0;
                                        // indexBefore counts the selectable siblings placed before
                                        // this node by placeOrder.
                                        // SemanticsUtils.isAllDistantEnough on them decides
                                        // whether that index is used as the column (row 0) or the
                                        // row (column 0). Example: three selectable siblings with
                                        // this one placed third give index 2.
                                        for (int index = 0; index < siblingCount; index++) {
                                            HitTestResult sibling = (HitTestResult) siblings.get(index);
                                            if (sibling.semanticsConfig().values.contains(SemanticsKeys.SELECTED)) {
                                                selectableSiblings.add(sibling);
                                                if (sibling.layoutNode.placeOrder() < semanticsNode.layoutNode.placeOrder()) {
                                                    indexBefore++;
                                                }
                                            }
                                        }
                                        if (!selectableSiblings.isEmpty()) {
                                            boolean horizontal = SemanticsUtils.isAllDistantEnough(selectableSiblings);
                                            int rowIndex = horizontal ? 0 : indexBefore;
                                            int columnIndex = horizontal ? indexBefore : 0;
                                            Object selectedItem = semanticsNode.semanticsConfig().values.get(SemanticsKeys.SELECTED);
                                            nodeInfo.setCollectionItemInfo(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, 1, columnIndex, 1, false, ((Boolean) (selectedItem == null ? Boolean.FALSE : selectedItem)).booleanValue()));
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        InvariantChecks.fail();
                    }
                    ScrollAxisRange horizontalRange = (ScrollAxisRange) ByteReader.getOrNull(semanticsNode.mergedConfig(), SemanticsKeys.HORIZONTAL_SCROLL_AXIS_RANGE);
                    AccessibilityAction scrollByAction = (AccessibilityAction) ByteReader.getOrNull(semanticsNode.mergedConfig(), NodeActions.SCROLL_BY);
                    // Horizontal scrolling needs both the axis range and SCROLL_BY in the merged
                    // config. The scroll-view class name is skipped for collections and selectable
                    // groups, and scrollable is set only while the range value is above 0.
                    if (horizontalRange != null && scrollByAction != null) {
                        if (semanticsNode.semanticsConfig().values.get(SemanticsKeys.COLLECTION_INFO) == null
                                && semanticsNode.semanticsConfig().values.get(SemanticsKeys.SELECTABLE_GROUP) == null) {
                            node.addClassName("android.widget.HorizontalScrollView");
                        }
                        if (((Number) horizontalRange.value.invoke()).floatValue() > 0.0f) {
                            nodeInfo.setScrollable(true);
                        }
                        if (SizeModifiers.isEnabledNode(semanticsNode)) {
                            boolean canScrollForward = AccessibilityDelegate.canScrollForward(horizontalRange);
                            LayoutDirection rtl = LayoutDirection.Rtl;
                            // Forward pairs with right in left-to-right layouts and with left in
                            // right-to-left ones; backward pairs the opposite way.
                            if (canScrollForward) {
                                node.addAction(AccessibilityActionInfo.SCROLL_FORWARD);
                                node.addAction(layoutNode.layoutDirection == rtl ? AccessibilityActionInfo.SCROLL_LEFT : AccessibilityActionInfo.SCROLL_RIGHT);
                            }
                            if (AccessibilityDelegate.canScrollBackward(horizontalRange)) {
                                node.addAction(AccessibilityActionInfo.SCROLL_BACKWARD);
                                node.addAction(layoutNode.layoutDirection == rtl ? AccessibilityActionInfo.SCROLL_RIGHT : AccessibilityActionInfo.SCROLL_LEFT);
                            }
                        }
                    }
                    ScrollAxisRange verticalRange = (ScrollAxisRange) ByteReader.getOrNull(semanticsNode.mergedConfig(), SemanticsKeys.VERTICAL_SCROLL_AXIS_RANGE);
                    // Vertical scrolling reuses scrollByAction from the horizontal check; forward
                    // pairs with down and backward with up, with no direction mirroring.
                    if (verticalRange != null && scrollByAction != null) {
                        if (semanticsNode.semanticsConfig().values.get(SemanticsKeys.COLLECTION_INFO) == null
                                && semanticsNode.semanticsConfig().values.get(SemanticsKeys.SELECTABLE_GROUP) == null) {
                            node.addClassName("android.widget.ScrollView");
                        }
                        if (((Number) verticalRange.value.invoke()).floatValue() > 0.0f) {
                            nodeInfo.setScrollable(true);
                        }
                        if (SizeModifiers.isEnabledNode(semanticsNode)) {
                            if (AccessibilityDelegate.canScrollForward(verticalRange)) {
                                node.addAction(AccessibilityActionInfo.SCROLL_FORWARD);
                                node.addAction(AccessibilityActionInfo.SCROLL_DOWN);
                            }
                            if (AccessibilityDelegate.canScrollBackward(verticalRange)) {
                                node.addAction(AccessibilityActionInfo.SCROLL_BACKWARD);
                                node.addAction(AccessibilityActionInfo.SCROLL_UP);
                            }
                        }
                    }
                    Equality.addRangeSemantics(node, semanticsNode);
                    nodeInfo.setPaneTitle((CharSequence) ByteReader.getOrNull(semanticsNode.mergedConfig(), SemanticsKeys.PANE_TITLE));
                    // Expand, collapse, dismiss and custom actions are offered only on enabled
                    // nodes.
                    if (SizeModifiers.isEnabledNode(semanticsNode)) {
                        AccessibilityAction expandAction = (AccessibilityAction) ByteReader.getOrNull(semanticsNode.mergedConfig(), NodeActions.EXPAND);
                        if (expandAction != null) {
                            node.addAction(new AccessibilityActionInfo(expandAction.label, 262144));
                        }
                        AccessibilityAction collapseAction = (AccessibilityAction) ByteReader.getOrNull(semanticsNode.mergedConfig(), NodeActions.COLLAPSE);
                        if (collapseAction != null) {
                            node.addAction(new AccessibilityActionInfo(collapseAction.label, 524288));
                        }
                        AccessibilityAction dismissAction = (AccessibilityAction) ByteReader.getOrNull(semanticsNode.mergedConfig(), NodeActions.DISMISS);
                        if (dismissAction != null) {
                            node.addAction(new AccessibilityActionInfo(dismissAction.label, 1048576));
                        }
                        ConfigHolder mergedConfig = semanticsNode.mergedConfig();
                        SemanticsKey customActionsKey = NodeActions.CUSTOM_ACTIONS;
                        if (mergedConfig.values.contains(customActionsKey)) {
                            List customActions = (List) semanticsNode.mergedConfig().valueOf(customActionsKey);
                            int actionCount = customActions.size();
                            IntSequence actionIds = AccessibilityDelegate.customActionIds;
                            int maxActions = actionIds.size;
                            // A node must carry fewer custom actions than there are ids in
                            // customActionIds; reaching that count fails through
                            // Assertions.failWith, and no node is returned.
                            if (actionCount >= maxActions) {
                                Assertions.failWith(Messages.wrap(maxActions, "Can't have more than ", " custom actions for one widget"));
                                return null;
                            }
                            ActionRegistry labelToActionId = new ActionRegistry();
                            ObjectIntMap actionIdToLabel = new ObjectIntMap();
                            if (SemanticsUtils.binarySearchInt(actionRegistry.keys, actionRegistry.count, virtualViewId) >= 0) {
                                ObjectIntMap previousLabels = (ObjectIntMap) actionRegistry.get(virtualViewId);
                                int[] ids = new int[16];
                                int[] source = actionIds.content;
                                int sourceSize = actionIds.size;
                                int copied = 0;
                                for (int index = 0; index < sourceSize; index++) {
                                    int id = source[index];
                                    int newSize = copied + 1;
                                    if (ids.length < newSize) {
                                        ids = Arrays.copyOf(ids, Math.max(newSize, ids.length * 3 / 2));
                                    }
                                    ids[copied] = id;
                                    copied = newSize;
                                }
                                ArrayList pendingActions = new ArrayList<>();
                                if (customActions.size() > 0) {
                                    FormatUtils.checkCustomAction(customActions.get(0));
                                    previousLabels.getClass();
                                    throw null;
                                }
                                if (pendingActions.size() > 0) {
                                    FormatUtils.checkCustomAction(pendingActions.get(0));
                                    if (copied > 0) {
                                        int firstId = ids[0];
                                        throw null;
                                    }
                                    Assertions.throwIndexOutOfBoundsException("Index must be between 0 and size");
                                    return null;
                                }
                            } else if (customActions.size() > 0) {
                                FormatUtils.checkCustomAction(customActions.get(0));
                                actionIds.get(0);
                                throw null;
                            }
                            delegate.customActionsByNode.put(virtualViewId, labelToActionId);
                            actionRegistry.put(virtualViewId, actionIdToLabel);
                        }
                    }
                    nodeInfo.setScreenReaderFocusable(SizeModifiers.isScreenReaderFocusable(semanticsNode, resources));
                    // If this node is registered in traversalBefore, the matching Android view
                    // holder is detached by index, traversal-before is set to that index, and a
                    // node change is queued through notifyNodeChange.
                    int beforeIndex = delegate.traversalBefore.findIndex(virtualViewId);
                    if (beforeIndex != -1) {
                        PlatformUtils.detachHolderAt(view.getAndroidViewsHandler$ui(), beforeIndex);
                        nodeInfo.setTraversalBefore(view, beforeIndex);
                        delegate.notifyNodeChange(virtualViewId, node, delegate.pendingEvents, null);
                    }
                    int afterIndex = delegate.traversalAfter.findIndex(virtualViewId);
                    if (afterIndex != -1) {
                        PlatformUtils.detachHolderAt(view.getAndroidViewsHandler$ui(), afterIndex);
                    }
                    String className = (String) ByteReader.getOrNull(semanticsNode.mergedConfig(), SemanticsUtils.CLASS_NAME);
                    if (className != null) {
                        node.addClassName(className);
                    }
                }
            } else if (!accessibilityManager.isEnabled()) {
                AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain();
                node = new AccessibilityNodeHost(info);
            } else {
                node = null;
            }
        }
        // When trackFocus is on, the finished node, which may be null, is stored for the
        // accessibility-focused id and for the last input-focused id.
        if (delegate.trackFocus) {
            if (virtualViewId == delegate.accessibilityFocusId) {
                delegate.focusedNode = node;
            }
            if (virtualViewId == delegate.lastFocusedId) {
                delegate.lastFocusedNode = node;
            }
        }
        return node;
    }

    /**
     * Returns the first unoccupied span at or after offset, never crossing a cluster end. From the
     * cluster containing max(offset, origin), a cursor advances past each range from
     * getBlocksInRange, and the first range starting beyond the cursor, or the space left before
     * the cluster end, is the gap. Example: a cluster covering 0..100 with ranges 0..30 and 50..70
     * and offset 10 gives start 30 length 20. The result is null when every cluster up to count is
     * full.
     */
    public Extent findFirstGap(long offset) {
        ClusterGeometry clusterGeometry = (ClusterGeometry) this.state;
        long max = Math.max(offset, clusterGeometry.origin);
        // The cluster index is the distance to origin divided by stride; offsets before origin are
        // raised to origin first, so the index is never negative.
        for (long cluster = (max - clusterGeometry.origin) / clusterGeometry.stride; cluster < clusterGeometry.count; cluster++) {
            long clusterStart = clusterGeometry.clusterStart(cluster);
            long clusterEnd = clusterGeometry.clusterLength(cluster) + clusterStart;
            Iterator it = getBlocksInRange(cluster).iterator();
            while (it.hasNext()) {
                Extent extent = (Extent) it.next();
                long start = extent.start;
                long end = extent.length + start;
                // Ranges ending at or before the cursor are ignored; a range that overlaps the
                // cursor pushes it to the range end.
                if (end > max) {
                    if (start > max) {
                        return new Extent(max, start - max);
                    }
                    max = end;
                }
            }
            if (max < clusterEnd) {
                return new Extent(max, clusterEnd - max);
            }
            // A full cluster moves the cursor to the next cluster's start, so any space between
            // one cluster's end and the next cluster's start is never reported.
            max = Math.max(max, clusterGeometry.clusterStart(cluster + 1));
        }
        return null;
    }

    /**
     * Looks up a transport backend by name and instantiates it reflectively. The name-to-class map
     * is built once from the metadata of the TransportBackendDiscovery service component and
     * cached in holder. Each call then looks up the class name and creates a new instance through
     * its no-argument constructor, returning null when the name is unknown or creation fails.
     */
    public CctBackendFactory loadBackend(String str) {
        // Only a null holder triggers loading; even the empty map stored after a failure counts as
        // loaded, so the package manager is queried once per helper.
        if (((Map) this.holder) == null) {
            Context context = (Context) this.state;
            BaseBundle metadata;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                    metadata = null;
                } else {
                    // Flag 128 is PackageManager.GET_META_DATA; without it serviceInfo.metaData
                    // would be null.
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, TransportBackendDiscovery.class), 128);
                    if (serviceInfo != null) {
                        metadata = serviceInfo.metaData;
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                        metadata = null;
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("BackendRegistry", "Application info not found.");
                metadata = null;
            }
            Map backends;
            if (metadata == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
                backends = Collections.EMPTY_MAP;
            } else {
                HashMap hashMap = new HashMap();
                for (String key : metadata.keySet()) {
                    Object obj = metadata.get(key);
                    // Each metadata key beginning with backend: names a class in the rest of the
                    // key, after its first 8 characters, and its string value lists backend names
                    // for that class, separated by commas. Example: key backend:Foo with value
                    // "cct, legacy" maps both cct and legacy to Foo; empty items are skipped.
                    if ((obj instanceof String) && key.startsWith("backend:")) {
                        for (String name : ((String) obj).split(",", -1)) {
                            String trim = name.trim();
                            if (!trim.isEmpty()) {
                                // A name listed under two keys keeps whichever key is iterated
                                // last, since put overwrites.
                                hashMap.put(trim, key.substring(8));
                            }
                        }
                    }
                }
                backends = hashMap;
            }
            this.holder = backends;
        }
        String className = (String) ((Map) this.holder).get(str);
        if (className == null) {
            return null;
        }
        try {
            // asSubclass checks the type before the no-argument constructor is called; the listed
            // reflection failures are logged and end in null.
            return (CctBackendFactory) Class.forName(className).asSubclass(CctBackendFactory.class).getDeclaredConstructor(null).newInstance(null);
        } catch (ClassNotFoundException e) {
            Log.w("BackendRegistry", "Class ".concat(className).concat(" is not found."), e);
        } catch (IllegalAccessException e2) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(className).concat("."), e2);
        } catch (InstantiationException e3) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(className).concat("."), e3);
        } catch (NoSuchMethodException e4) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(className), e4);
        } catch (InvocationTargetException e5) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(className), e5);
        }
        return null;
    }

    /**
     * Returns a snapshot of the list in state. An empty list short-circuits to the shared
     * immutable empty list without locking; otherwise the copy is made while holding the list's
     * monitor, so writers that synchronize on the same list can't change it mid-copy.
     */
    public List copyOfList() {
        if (((ArrayList) this.state).isEmpty()) {
            return Collections.EMPTY_LIST;
        }
        synchronized ((ArrayList) this.state) {
            return new ArrayList((ArrayList) this.state);
        }
    }

    /**
     * Start and end of the matcher's current match; Matcher throws IllegalStateException if no
     * match has been found yet.
     */
    public IntSpan getMatchRange() {
        Matcher matcher = (Matcher) this.state;
        return MathUtils.rangeOf(matcher.start(), matcher.end());
    }

    /**
     * Forwards a font load result to the callback in state through the executor in holder: result
     * code 0 delivers the typeface in a TimeoutAction, and any other code is passed unchanged to
     * an ErrorDispatch.
     */
    public void deliverFontResult(FontLoadResult fontLoadResult) {
        SingleThreadExecutor singleThreadExecutor = (SingleThreadExecutor) this.holder;
        FontCallback fontCallback = (FontCallback) this.state;
        int resultCode = fontLoadResult.resultCode;
        if (resultCode == 0) {
            Typeface typeface = fontLoadResult.typeface;
            singleThreadExecutor.execute(new TimeoutAction(1, fontCallback, typeface));
            return;
        }
        singleThreadExecutor.execute(new ErrorDispatch(resultCode, 0, fontCallback));
    }

    /**
     * Reads length bytes of the journal ring starting at offset, splitting reads at ringEnd and
     * continuing from ringStart. Example: ringEnd 1000, offset 900 and length 250 read 100 bytes
     * at 900, then wrap to ringStart for the remaining 150. Volume reads are addressed at base
     * plus the ring offset.
     */
    /** length bytes of the journal ring from offset, wrapping at the ring's end (= readBytes). */
    public byte[] readRange(long offset, long length) {
        return readBytes((int) length, offset);
    }

    public byte[] readBytes(int length, long offset) {
        JournalHeader journalHeader = (JournalHeader) this.holder;
        byte[] bytes = new byte[length];
        int read = 0;
        while (read < length) {
            // Each chunk is limited by the bytes left before ringEnd, so no single readBlock
            // crosses the end of the ring; offset must lie inside the ring for this to be
            // positive.
            int min = Math.min((int) (journalHeader.ringEnd - offset), length - read);
            byte[] chunk = ((HfsPlusReader) this.state).readBlock(min, journalHeader.base + offset, "journal");
            ArrayUtils.copyInto(read, 0, 12, chunk, bytes);
            read += min;
            offset = wrapOffset(offset, min);
        }
        return bytes;
    }

    /**
     * The cast to the type parameter is unchecked and erased, so any Throwable, checked or not, is
     * thrown as it is; the declared RuntimeException return type lets callers write throw
     * sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
