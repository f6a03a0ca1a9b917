/*
 * Tagged holder: the int tag selects a role, and the untyped first and second slots hold that
 * role's collaborators, which each method casts back before use. Roles include a saved-state
 * registry facade, a depth-ordered drain of pending layout nodes, a path-data parser, text
 * boundary searches, NTFS volume inspection, and a formatter that writes exFAT, FAT32, FAT16, NTFS
 * or ext layouts to a BlockDevice and reports failures as strings in a caller list. A method works
 * only on an instance built by the constructor for its tag, since a wrong slot type fails at the
 * cast. Cached objects and scratch buffers persist in the slots between calls.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.view.WindowInsetsAnimation;
import android.view.autofill.AutofillManager;

import com.google.android.gms.common.api.Status;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.WeakHashMap;

/**
 * Implements several small interfaces at once. Each overridden method delegates to, or searches
 * with, the objects stored in first and second, so which interface is meaningful depends on the
 * tag chosen at construction.
 */
public final class VariantHolder implements TextBoundaries, SegmentSource, Bindable, InstanceFactory, CancelHandle, Callback, ValueLookup {
    /**
     * Role selector fixed at construction. Apart from the constructor switch, only toString reads
     * it, so callers must keep their use of the other methods consistent with the tag they built.
     */
    public int tag;
    /**
     * Primary collaborator slot. Depending on the role it holds a SavedStateRestarter, a
     * CommandQueue of layout nodes, a CharSequence, an NtfsSecureFile, a SparseIntArray cache, a
     * Context, a Map of listeners or the path node list, and parsePathData may replace it.
     */
    public Object first;

    /**
     * The NTFS inspection role's volume (an NtfsSecureFile) as the checker reads it: the first
     * slot the role was built with.
     */
    public Object secure;
    /**
     * Secondary slot, also used as mutable cache storage: getAutofillManager stores the manager it
     * finds here, drainQueue parks its reusable LayoutNode array here, parsePathCommands swaps in
     * a larger float array, and registerAutoRecreate keeps its RecreatorState here.
     */
    public Object second;

    /**
     * Builds the holders whose slots need fresh containers rather than caller objects. Any tag not
     * listed gets a LayoutNode CommandQueue in first with second left null, which is the state
     * drainQueue expects before its first call.
     */
    public VariantHolder(int tagValue) {
        tag = tagValue;
        switch (tagValue) {
            // Tag 6 starts the path parser's scratch array at 64 floats; parsePathCommands doubles
            // it when an argument list fills it. first stays null until parsePathData creates the
            // node list.
            case 6 -> second = new float[64];
            // Tag 23 pairs a 16-slot CommandQueue of Reference objects with a fresh
            // ReferenceQueue.
            case 23 -> {
                first = new CommandQueue(new Reference[16]);
                second = new ReferenceQueue<>();
            }
            // Tag 26 wraps two WeakHashMaps in synchronized views. notifyListeners locks each map
            // object while copying it, which matches the lock a synchronizedMap view uses
            // internally, and the weak keys let entries drop out once their keys are no longer
            // referenced.
            case 26 -> {
                first = Collections.synchronizedMap(new WeakHashMap<>());
                second = Collections.synchronizedMap(new WeakHashMap<>());
            }
            // Tag 28 pairs an empty SparseIntArray cache with the shared AvailabilityChecker that
            // getClientAvailability consults on a cache miss.
            case 28 -> {
                AvailabilityChecker base = AvailabilityChecker.INSTANCE;
                first = new SparseIntArray();
                second = base;
            }
            // Default role: a LayoutNode queue with 16 initial slots, consumed by drainQueue.
            default -> first = new CommandQueue(new LayoutNode[16]);
        }
    }

    /**
     * Depth-first walk that dispatches position callbacks for one layout node and then recurses
     * into every child. A node with no position observers returns at once, so its flag is not
     * cleared and its subtree is not visited. Callbacks fire only when the node is idle, has no
     * pending layout or measure, is not deactivated and is placed; otherwise only the flag is
     * cleared and the children are still visited.
     */
    public static void processPendingNodes(LayoutNode node) {
        if (node.positionObserverCount <= 0) return;

        NodeLayoutState state = node.layoutState;
        NodeLayoutState idle = NodeLayoutState.Idle;

        if (state == idle
                && !node.isLayoutPending()
                && !node.isMeasurePending()
                && !node.isDeactivated
                && node.isPlaced()) {

            // The head's aggregateKinds bit 256 summarises whether any node in the chain carries
            // that kind, so a clear bit skips the whole chain scan.
            Node2 current = node.nodeChain.head;

            if ((current.aggregateKinds & 256) != 0) {

                // Outer loop over the modifier chain. A node is examined only if its own kinds
                // include bit 256, and the loop stops as soon as the current node's aggregate bit
                // shows that nothing further down the chain carries it.
                while (current != null) {
                    if ((current.kinds & 256) != 0) {

                        Node2 walker = current;
                        CommandQueue queue = null;

                        // Inner traversal of one matching node and, for delegating nodes, its
                        // delegates. walker is the node to handle now and queue holds the rest; a
                        // DrawModifier gets onPositioned with its coordinator, while a Base2 fans
                        // out into its delegate list.
                        while (walker != null) {

                            if (walker instanceof DrawModifier) {
                                DrawModifier observer = (DrawModifier) walker;
                                observer.onPositioned(ByteWriter.requireCoordinator(observer, 256));

                            } else if ((walker.kinds & 256) != 0
                                    && walker instanceof NodeWithChildren) {

                                // Counts matching delegates. The first match goes straight into
                                // walker, so a single delegate needs no queue; from the second
                                // match on, the pending walker and every later match go into a
                                // lazily created queue. Example: delegates A(256), B(0), C(256)
                                // give count 2, queue [A, C] and walker null.
                                int count = 0;
                                Node2 delegate = ((NodeWithChildren) walker).delegate;

                                while (delegate != null) {
                                    if ((delegate.kinds & 256) != 0) {
                                        count++;
                                        if (count == 1) {
                                            walker = delegate;
                                        } else {
                                            if (queue == null) {
                                                queue = new CommandQueue(new Node2[16]);
                                            }
                                            if (walker != null) {
                                                queue.add(walker);
                                                walker = null;
                                            }
                                            queue.add(delegate);
                                        }
                                    }
                                    delegate = delegate.child;
                                }

                                // Exactly one match: loop again on that delegate without touching
                                // the queue. With zero or several matches, control falls to
                                // popNext, which receives the queue (still null if nothing was
                                // ever queued) and supplies the next walker; the loop ends when it
                                // yields null.
                                if (count == 1) continue;
                            }

                            walker = ByteWriter.popNext(queue);
                        }
                    }

                    if ((current.aggregateKinds & 256) == 0) break;
                    current = current.child;
                }
            }
        }

        // Cleared whether or not callbacks ran, so drainQueue skips this node until something sets
        // the flag again. Children are visited regardless of their own flag.
        node.needsPositionDispatch = false;

        // Iterates the children's backing array only up to size, since items may hold slack slots
        // beyond the live entries.
        CommandQueue queue = node.getChildren();
        Object[] items = queue.items;
        int count = queue.size;

        for (int i = 0; i < count; i++) {
            processPendingNodes((LayoutNode) items[i]);
        }
    }

    /**
     * Loads this holder's restored bundle into the SavedStateRestarter. It attaches first if
     * needed, then accepts the call only while the owner's lifecycle is below STARTED, and only
     * once. A second call reports that the registry was already restored, and a call at or after
     * STARTED reports the current state through Failures.failWithState.
     */
    public void restoreState(Bundle bundle) {

        SavedStateRestarter restarter = (SavedStateRestarter) this.first;
        ScopeProvider owner = restarter.owner;

        if (!restarter.attached) {
            restarter.attach();
        }

        if (owner.getScope().currentState.compareTo(LifecycleStage.STARTED) < 0) {

            if (!restarter.restored) {

                // Only the nested bundle stored under the registry key is kept. A null bundle, or
                // one without the key, leaves savedState null, which consumeRestoredState then
                // treats as nothing to hand out.
                restarter.savedState =
                        (bundle != null && bundle.containsKey(
                                "androidx.lifecycle.BundlableSavedStateRegistry.key"
                        ))
                                ? CommonHelpers.getRequiredBundle(
                                "androidx.lifecycle.BundlableSavedStateRegistry.key",
                                bundle
                        )
                                : null;

                // Setting restored is what lets consumeRestoredState run. It comes after
                // savedState is assigned, so a consumer never sees the flag set without the data.
                restarter.restored = true;
                return;
            }

            Diagnostics.failState(
                    "SavedStateRegistry was already restored."
            );
            return;
        }

        Failures.failWithState(
                owner.getScope().currentState,
                "performRestore cannot be called when owner is "
        );
    }

    /**
     * Writes the registry's state into bundle under the registry key. Unconsumed restored entries
     * are copied first, then every registered provider's fresh bundle is put under its key, so a
     * provider overwrites a stale restored entry with the same key. Nothing is written when the
     * merged bundle is empty.
     */
    public void saveState(Bundle bundle) {
        SavedStateRestarter restarter = (SavedStateRestarter) this.first;

        Bundle result = Objects2.bundleOf(Arrays.copyOf(new ValuePair[0], 0));

        Bundle saved = restarter.savedState;
        if (saved != null) {
            result.putAll(saved);
        }

        // Providers are read under the components lock, the same lock that registerStateProvider
        // and getStateProvider take, so the table cannot change during the scan.
        synchronized (restarter.components) {
            HashedEntries providers = restarter.providers;

            // HashedEntries is an open-addressing table: keys and values are parallel arrays, and
            // metadata packs one control byte per slot, eight per long. Here slot indexes a long
            // group, and an entry's array index is group × 8 + byte position.
            Object[] keys = providers.keys;
            Object[] values = providers.values;
            long[] hashes = providers.metadata;

            // last is the index of the final group scanned; the loop stops there, so the final
            // long of the metadata array is never read.
            int last = hashes.length - 2;

            if (last >= 0) {
                int slot = 0;
                while (true) {
                    long bits = hashes[slot];

                    // a group is skipped only when all eight slots are empty or deleted
                    if (((~bits << 7) & bits & 0x8080808080808080L) != -9187201950435737472L) {

                        // Full groups scan eight bytes and the last group scans seven. Example:
                        // with last = 3 and slot = 1, slot − last = −2, ~(−2) = 1 and 1 >>> 31 =
                        // 0, so limit = 8. At slot = 3 the difference is 0, ~0 = −1 and −1 >>> 31
                        // = 1, so limit = 7 and the loop ends after that group.
                        int limit = 8 - (~(slot - last) >>> 31);

                        for (int j = 0; j < limit; j++) {

                            // A control byte below 128 marks an occupied slot. After each test the
                            // long is shifted right by eight, so the next slot's byte sits in the
                            // low bits.
                            if ((bits & 255L) < 128L) {

                                int index = (slot << 3) + j;

                                Object keyObj = keys[index];
                                SavedStateSource provider = (SavedStateSource) values[index];

                                String key = (String) keyObj;

                                Bundle providerBundle = provider.provideState();
                                key.getClass();

                                result.putBundle(key, providerBundle);
                            }

                            bits = bits >> 8;
                        }

                        if (limit != 8) {
                            break;
                        }
                    }

                    if (slot == last) {
                        break;
                    }
                    slot++;
                }
            }
        }

        // An empty result leaves bundle untouched, so a later restoreState finds no registry key
        // and savedState stays null.
        if (!result.isEmpty()) {
            bundle.putBundle(
                    "androidx.lifecycle.BundlableSavedStateRegistry.key",
                    result
            );
        }
    }

    /**
     * Adds a provider under key while holding the components lock. A key already present throws
     * IllegalArgumentException and the existing provider stays registered; a null provider fails
     * at getClass before the lock is taken.
     */
    public void registerStateProvider(String key, SavedStateSource provider) {
        provider.getClass();

        SavedStateRestarter restarter = (SavedStateRestarter) this.first;

        synchronized (restarter.components) {
            if (restarter.providers.containsKey(key)) {
                throw new IllegalArgumentException(
                        "SavedStateProvider with the given key is already registered"
                );
            }
            restarter.providers.put(key, provider);
        }
    }

    /**
     * Records RecreatedComponent for recreation after restore. It is allowed only while the
     * restarter's allowRestore is set; otherwise Diagnostics.failState reports that the action
     * came after onSaveInstanceState. The RecreatorState is created on first use and kept in
     * second, so repeated calls add further class names to the same holder.
     */
    public void registerAutoRecreate() {
        if (((SavedStateRestarter) first).allowRestore) {

            RecreatorState existing = (RecreatorState) this.second;
            this.second = existing == null ? new RecreatorState(this) : existing;

            // Fails fast with IllegalArgumentException, keeping the reflective error as its cause,
            // when RecreatedComponent has no no-argument constructor, since automatic recreation
            // requires one.
            try {
                RecreatedComponent.class.getDeclaredConstructor();
            } catch (NoSuchMethodException e) {
                throw new IllegalArgumentException(
                        "Class " + RecreatedComponent.class.getSimpleName() +
                                " must have default constructor in order to be automatically recreated",
                        e
                );
            }

            RecreatorState holder = (RecreatorState) this.second;
            if (holder != null) {
                String name = RecreatedComponent.class.getName();
                holder.classNames.add(name);
            }
        } else {
            Diagnostics.failState(
                    "Can not perform this action after onSaveInstanceState"
            );
        }
    }


    /**
     * Tag 2 prints the target's simple class name followed by the accumulated key=value strings,
     * tag 24 prints both inset bounds, and every other tag uses Object's default form.
     */
    @Override
    public String toString() {
        return switch (tag) {
            case 2 -> {
                StringBuilder builder = new StringBuilder(100);
                builder.append(second.getClass().getSimpleName()).append('{');

                // Example: after appendKeyValue(3, "width") and appendKeyValue(true, "visible") on
                // a holder whose target is a Foo, the result is Foo{width=3, visible=true}; with
                // no entries it is Foo{}.
                var g = ((ArrayList) first);
                int size = g.size();

                for (int i = 0; i < size; i++) {
                    builder.append((String) g.get(i));
                    if (i < size - 1) {
                        builder.append(", ");
                    }
                }

                yield builder.append('}').toString();
            }

            case 24 -> "Bounds{lower=" +
                    (InsetValues) first +
                    " upper=" +
                    (InsetValues) second +
                    '}';

            default -> super.toString();
        };
    }

    /**
     * Reports two volume flags. It reads MFT record 3, takes the number
     * SettingsUiHelpers.readVolumeSerial gives for it, and uses bit 0 of that number as the first
     * NtfsVolumeState flag. The second flag is true when the directory in second holds a
     * non-directory entry named hiberfil.sys (any case) whose first four bytes read as ASCII
     * "hibr" in any case. Success is wrapped in StringValue; format problems come back as
     * BooleanValue messages and device failures as ColorValue errors.
     */
    public SemanticValue checkHibernation() {

        NtfsSecureFile fs = (NtfsSecureFile) this.first;

        SemanticValue info;

        RecordLookup recordResult = fs.readRecord(3L);

        if (recordResult instanceof RecordFound) {
            try {
                // lets the device read failure below be caught
                if (false) {
                    throw (DeviceReadException) null;
                }
                MftRecord record =
                        fs.loadRecord(((RecordFound) recordResult).record);

                // A record that is not in use counts as a format problem, and nothing further is
                // read from it.
                if (!record.isInUse()) {
                    throw new RecordFormatException(
                            "$Volume record is not in use"
                    );
                }

                info = new StringValue(
                        SettingsUiHelpers.readVolumeSerial(record)
                );

            } catch (RecordFormatException f) {
                info = new BooleanValue(f.detail);
            } catch (DeviceReadException f) {
                info = new ColorValue(f.error);
            }
        } else if (recordResult instanceof RecordCorrupt) {
            info = new BooleanValue(((RecordCorrupt) recordResult).reason);
        } else if (recordResult instanceof RecordReadError) {
            info = new ColorValue(((RecordReadError) recordResult).error);
        } else {
            // RecordLookup has four handled outcomes; anything else goes to
            // Diagnostics.failNoBranch and the method returns null.
            if (!recordResult.equals(RecordNeverWritten.INSTANCE)) {
                Diagnostics.failNoBranch();
                return null;
            }
            info = new BooleanValue(
                    "$Volume record was never written"
            );
        }

        // If record 3 could not be read, its error result is returned and the hibernation file is
        // never looked up.
        if (!(info instanceof StringValue)) {
            SettingsUiHelpers.requireOkResult(info);
            return info;
        }

        NtfsNode go;

        // Uses readDirectory and openFile on this same holder, so first must be the NtfsSecureFile
        // for the volume and second the NtfsNode of the directory to search.
        SemanticValue hiberResult =
                readDirectory(((NtfsNode) second).nodeId);

        if (hiberResult instanceof StringValue) {

            // findFirst keeps only the first match. A directory named hiberfil.sys is ignored, and
            // no match gives a plain false rather than an error.
            go = (NtfsNode) ((List) ((StringValue) hiberResult).value).stream()
                    .filter(it ->
                            !((NtfsNode) it).isDirectory &&
                                    ((NtfsNode) it).fileName
                                            .equalsIgnoreCase("hiberfil.sys")
                    )
                    .findFirst()
                    .orElse(null);

            if (go == null) {
                hiberResult = new StringValue(Boolean.FALSE);
            } else {

                // openFile returns a reader for the file's data; a directory, encrypted data or a
                // bad cluster mapping comes back as a message instead.
                hiberResult =
                        openFile(go.nodeId);

                if (hiberResult instanceof StringValue) {

                    ContentReader reader =
                            (ContentReader) ((StringValue) hiberResult).value;

                    // Reads four bytes from offset 0. Any non-success result flows to the end,
                    // where it is returned in place of a volume state.
                    hiberResult = reader.read(4, 0L);

                    if (hiberResult instanceof StringValue) {

                        byte[] bytes =
                                (byte[]) ((StringValue) hiberResult).value;

                        // Example: bytes 'H','I','B','R' decode to "HIBR", which equalsIgnoreCase
                        // accepts, so the flag becomes true; "wake" gives false.
                        hiberResult =
                                new StringValue(
                                        new String(bytes, TextCharsets.USASCII)
                                                .equalsIgnoreCase("hibr")
                                );

                    } else {
                        SettingsUiHelpers.requireOkResult(hiberResult);
                    }

                } else {
                    SettingsUiHelpers.requireOkResult(hiberResult);
                }
            }

        } else {
            SettingsUiHelpers.requireOkResult(hiberResult);
        }

        if (hiberResult instanceof StringValue) {

            boolean hibernated =
                    (Boolean) ((StringValue) hiberResult).value;

            // Example: a number of 5 has bit 0 set, so the first flag is true; 4 gives false.
            NtfsVolumeState state =
                    new NtfsVolumeState(
                            (((Number) ((StringValue) info).value).intValue() & 1) != 0,
                            hibernated
                    );

            return new StringValue(state);

        } else {
            SettingsUiHelpers.requireOkResult(hiberResult);
            return hiberResult;
        }
    }

    /**
     * Mirrors the Boolean that the StateAction in second currently holds.
     */
    /** isEnabled under the name the drive cache uses: whether the paid (Pro) write types apply. */
    public boolean isExtendedMode() {
        return isEnabled();
    }

    public boolean isEnabled() {
        if (!(Boolean) ((StateAction) second).get()) return false;
        return true;
    }

    /**
     * Lists the ids whose "write-terms:<id>" preference is true, each paired with its
     * "write-label:<id>" string (empty when missing), sorted by the three TermSelector keys in
     * turn. Keys are gathered in a HashSet whose order is arbitrary, so the final sort is what
     * gives callers a stable order. revokeWriteTerms leaves the flag stored as false, and the
     * getBoolean test filters such ids out.
     */
    public List listWriteTerms() {
        return loadWriteTerms();
    }

    public List loadWriteTerms() {
        SharedPreferences prefs = ((PreferenceStore) first).prefs;
        Iterable<String> keys = (Iterable) prefs.getAll().keySet();

        HashSet termKeys = new HashSet<>();
        for (Object key : keys) {
            String name = (String) key;
            name.getClass();
            if (name.startsWith("write-terms:")) {
                termKeys.add(key);
            }
        }

        ArrayList accepted = new ArrayList<>();
        for (Object key : termKeys) {
            String name = (String) key;
            name.getClass();
            if (prefs.getBoolean(name, false)) {
                accepted.add(key);
            }
        }

        // TextAffixes.removePrefix turns "write-terms:abc" into "abc"; each list is pre-sized from
        // the previous one through ComposeScreens.sizeOrDefault.
        ArrayList ids = new ArrayList<>(ComposeScreens.sizeOrDefault(accepted, 10));
        int acceptedCount = accepted.size();
        int i = 0;
        while (i < acceptedCount) {
            Object key = accepted.get(i);
            i++;
            ids.add(TextAffixes.removePrefix((String) key, "write-terms:"));
        }

        ArrayList entries = new ArrayList<>(ComposeScreens.sizeOrDefault(ids, 10));
        int idCount = ids.size();
        int j = 0;
        while (j < idCount) {
            Object id = ids.get(j);
            j++;
            String termId = (String) id;
            String label = prefs.getString("write-label:" + termId, null);
            entries.add(new WriteTermsEntry(termId, label == null ? "" : label));
        }

        return ListUtils.sortedWith(entries,
                Comparisons.compareByAll(new TermSelector(27), new TermSelector(28), new TermSelector(29)));
    }

    /**
     * Returns the availability for the int that client.f() gives, using the SparseIntArray in
     * first as a cache. Both arguments are null-checked first. An entry for the exact value is
     * returned directly; otherwise a cached 0 for any larger value is reused, and only when none
     * exists is AvailabilityChecker.checkAvailability called. Either way the answer is stored for
     * next time.
     */
    public int getClientAvailability(Context context, com.google.android.gms.common.internal.a client) {
        Checks.checkNotNull(context);
        Checks.checkNotNull(client);
        int minVersion = client.f();

        SparseIntArray cache = (SparseIntArray) this.first;
        int cached;
        // The read and the later fill are separate critical sections on the same array, so two
        // threads missing the same value can both reach the slower block; each put then stores its
        // own answer.
        synchronized (cache) {
            cached = cache.get(minVersion, -1);
        }
        if (cached != -1) {
            return cached;
        }

        SparseIntArray states = (SparseIntArray) this.first;
        synchronized (states) {
            int result = 0;
            int index = 0;
            // Scans the keys in SparseIntArray's ascending order. Example: cache {200→0} and query
            // 150: key 200 is larger and holds 0, so 0 is stored for 150 without calling the
            // checker. Query 250: no larger key, result becomes −1 and the checker decides.
            while (true) {
                if (index >= states.size()) {
                    result = -1;
                    break;
                }
                int key = states.keyAt(index);
                // a newer requirement already known to be satisfied also satisfies this one
                if (key > minVersion && states.get(key) == 0) {
                    break;
                }
                index++;
            }
            if (result == -1) {
                result = ((AvailabilityChecker) second).checkAvailability(context, minVersion);
            }
            // The answer is cached even when it was borrowed from a larger key's 0.
            states.put(minVersion, result);
            return result;
        }
    }

    /** The SegmentFinder queries (SegmentFinderAdapter) over the four word-boundary searches. */
    public int previousStartBoundary(int index) {
        return nextNonWhitespace(index);
    }

    public int nextStartBoundary(int index) {
        return nextNonWhitespaceBounded(index);
    }

    public int nextEndBoundary(int index) {
        return previousNonWhitespace(index);
    }

    public int previousEndBoundary(int index) {
        return previousNonWhitespaceBounded(index);
    }

    /**
     * Steps backwards through boundaries with BoundaryFinder.preceding until one sits on a
     * non-whitespace character of the text in first, returning that boundary, or −1 once preceding
     * returns −1. Example with "ab  cd": if preceding gives 3 (a space) the search continues from
     * 3; if it then gives 2, where 'c'... is not, the space test repeats until a boundary on a
     * non-space character such as 0 ('a') is found.
     */
    @Override
    public int nextNonWhitespace(int index) {

        while (true) {

            index = ((BoundaryFinder) second).preceding(index);

            if (index == -1) return -1;
            if (!Character.isWhitespace(((CharSequence) first).charAt(index))) {
                return index;
            }
        }
    }

    /**
     * Adds one "key=value" entry for toString. The builder is sized exactly key + 1 + value
     * characters, and String.valueOf renders a null value as "null".
     */
    public void appendKeyValue(Object value, String key) {
        int keyLength = key.length();
        String valueText = String.valueOf(value);
        int valueLength = valueText.length();

        StringBuilder entry = new StringBuilder(keyLength + 1 + valueLength);

        entry.append(key).append("=").append(valueText);

        ((ArrayList) first).add(entry.toString());
    }

    /**
     * Forward search with BoundaryFinder.following that returns the first boundary sitting on a
     * non-whitespace character, or −1 when following returns −1 or reaches text.length(), where
     * charAt would be out of range. Example with "ab  cd": if following(0) gives 2 (a space) and
     * following(2) gives 4 ('c'), the result is 4.
     */
    @Override
    public int nextNonWhitespaceBounded(int index) {

        CharSequence text = (CharSequence) first;

        while (true) {
            index = ((BoundaryFinder) second).following(index);

            if (index == -1 || index == text.length()) {
                return -1;
            }

            if (!Character.isWhitespace(text.charAt(index))) {
                return index;
            }
        }
    }

    /**
     * Hands out, once, the restored bundle stored under key. It is valid only after restoreState
     * has run; before that Diagnostics.failState is raised and null returned. A missing key, or no
     * restored state at all, also gives null.
     */
    public Bundle consumeRestoredState(String key) {
        SavedStateRestarter restarter = (SavedStateRestarter) first;

        if (!restarter.restored) {
            Diagnostics.failState(
                    "You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state"
            );
            return null;
        }

        Bundle saved = restarter.savedState;
        if (saved == null) return null;

        Bundle bundle = saved.containsKey(key)
                ? CommonHelpers.getRequiredBundle(key, saved)
                : null;

        // Removing the key makes each restored bundle consumable only once. When the last key is
        // taken, savedState is dropped so saveState has nothing stale to merge.
        saved.remove(key);

        if (saved.isEmpty()) {
            restarter.savedState = null;
        }

        return bundle;
    }

    /**
     * Builds a new SchedulingWorker on every call from a fresh TaggedClock(10) and
     * TaggedOperation(7), the default EventStoreConfig, the value from the first InstanceProvider
     * cast to TransitionFactory, and the second InstanceProvider itself rather than a value from
     * it.
     */
    @Override
    public Object get() {
        TimeSource clock = new SizeBudget(10);
        TimeSource operation = new EvictionPolicy(7);

        Object base = ((InstanceProvider) first).get();
        InstanceProvider listener = (InstanceProvider) second;

        EventStore transitionFactory = (EventStore) base;

        EventStoreConfig config = EventStoreConfig.DEFAULT;

        return new SchedulingWorker(
                clock,
                operation,
                config,
                transitionFactory,
                listener
        );
    }

    /**
     * Passes both arguments to the Action2 in first and returns its result unchanged.
     */
    @Override
    public Object applyTo(WorkContext data, Object event) {
        return ((Action2) first).invoke(data, event);
    }

    /**
     * Processes queued layout nodes whose needsPositionDispatch flag is set. The queue in first is
     * sorted by NodeOrdering.BY_DEPTH, copied into a reusable array and cleared before any
     * callback runs, then walked from the last sorted entry back to the first. Nodes queued again
     * during callbacks land in the emptied queue and wait for the next call.
     */
    public void drainQueue() {

        CommandQueue queue = (CommandQueue) first;

        NodeOrdering byDepth = NodeOrdering.BY_DEPTH;

        Object[] items = queue.items;
        int count = queue.size;

        // Sorts only the live prefix [0, size); slack slots in items are left untouched.
        Arrays.sort(items, 0, count, byDepth);

        int size = queue.size;

        LayoutNode[] pending = (LayoutNode[]) second;

        // Reuses the array parked in second when it is large enough, otherwise allocates max(16,
        // size). Example: 40 queued nodes with a parked array of 16 allocate a 40-slot array; 10
        // nodes reuse the 16-slot one.
        if (pending == null || pending.length < size) {
            pending = new LayoutNode[Math.max(16, size)];
        }
        // second is emptied while callbacks run, so a nested drainQueue cannot pick up this same
        // array and overwrite entries still being walked; it allocates its own instead.
        second = null;

        int j = 0;
        while (j < size) {
            ((Object[]) pending)[j] = queue.items[j];
            j++;
        }

        // Clearing before dispatch means additions made by callbacks are kept for the next drain
        // and are not processed twice in this pass.
        queue.clear();

        for (int k = size - 1; -1 < k; k--) {

            LayoutNode node = pending[k];
            node.getClass();

            // A node whose flag was already cleared, for example by processPendingNodes recursing
            // from another queued node, is skipped.
            if (node.needsPositionDispatch) {
                processPendingNodes(node);
            }

            // Slots are nulled as they are used, so the parked array keeps no nodes reachable
            // between calls.
            pending[k] = null;
        }

        // The array goes back into second for the next drain; if a nested call parked its own
        // array meanwhile, this one replaces it.
        second = pending;
    }

    /**
     * Accepts the write terms for id (the card's "Turn on writing", MountTask mode 1): its
     * "write-terms:<id>" flag is stored as true, which VolumeCache.allTermsAccepted reads.
     */
    public void removeWriteTerm(String id) {
        ((PreferenceStore) this.first).putBoolean("write-terms:".concat(id), true);
    }

    /**
     * Withdraws acceptance for id: the flag is rewritten as false rather than removed, and the
     * label key is removed in a separate edit applied asynchronously. A null id fails at getClass
     * before anything is written.
     */
    public void revokeWriteTerms(String id) {
        id.getClass();
        PreferenceStore store = (PreferenceStore) this.first;
        store.putBoolean("write-terms:".concat(id), false);
        String labelKey = "write-label:".concat(id);
        SharedPreferences.Editor editor = store.prefs.edit();
        editor.remove(labelKey);
        editor.apply();
    }

    /**
     * Lazily looks up the AutofillManager from the Context in first and caches it in second. When
     * the system returns none, Diagnostics.failState is raised, null is returned and nothing is
     * cached, so the next call tries the lookup again.
     */
    public AutofillManager getAutofillManager() {
        AutofillManager h = (AutofillManager) this.second;

        if (h == null) {
            Context context = (Context) this.first;
            h = context.getSystemService(AutofillManager.class);

            if (h != null) {
                this.second = h;
                return h;
            }
            Diagnostics.failState(
                    "Could not locate AutofillManager from context"
            );
            return null;
        }

        return h;
    }

    /**
     * Looks up a provider under the components lock shared with registerStateProvider and
     * saveState, so it never sees the table mid-update.
     */
    public SavedStateSource getStateProvider(String key) {
        SavedStateRestarter restarter = (SavedStateRestarter) first;
        synchronized (restarter.components) {
            return (SavedStateSource) restarter.providers.get(key);
        }
    }

    /**
     * Runs the restarter's attach step directly; restoreState also calls attach when attached is
     * still false.
     */
    public void performAttach() {
        ((SavedStateRestarter) first).attach();
    }

    /**
     * Combines the segments from the source in first with those in the GapBuffer in second. The
     * source is always asked with a null offset, while offset only bounds the buffer's range. When
     * the buffer's lastIndex is negative it contributes nothing and the source's list is returned
     * as is; otherwise the buffer's segments come first in the combined list.
     */
    @Override
    public List collectSegments(Integer offset) {
        List base = ((SegmentSource) first).collectSegments(null);

        GapBuffer buffer = (GapBuffer) this.second;
        int last = buffer.marker;

        if (last < 0) {
            return base;
        }

        List segments =
                ByteReader.collectRange(
                        buffer,
                        offset,
                        last,
                        buffer.resolveOffset(last, buffer.data)
                );

        return ListUtils.plus(segments, base);
    }

    /**
     * Forward search like nextNonWhitespaceBounded, but it tests the character just before each
     * boundary, so it lands at the end of a non-whitespace run. Example with "ab  cd" from 2: if
     * following gives 4, the character at 3 is a space, so it continues; if it then gives 6, the
     * character at 5 is 'd' and 6 is returned.
     */
    @Override
    public int previousNonWhitespace(int index) {

        while (true) {
            index = ((BoundaryFinder) second).following(index);

            if (index == -1) return -1;

            if (!Character.isWhitespace(((CharSequence) first).charAt(index - 1))) {
                return index;
            }
        }
    }

    /**
     * Invokes the TaskRunner2 in first only when compareAndSet(0, 1) on the AtomicFlags in second
     * reports true; the tag-4 constructor starts the flags at 0, so the runner runs once.
     */
    @Override
    public void cancel() {
        if (((AtomicFlags) second).compareAndSet(0, 1)) {
            ((TaskRunner2) first).invoke();
        }
    }

    /**
     * Backward counterpart of previousNonWhitespace: steps back with preceding and returns the
     * first boundary whose preceding character is not whitespace, giving −1 at the start of the
     * text, where index − 1 would be out of range. Example with "ab  cd" from 6: if preceding
     * gives 4 (character 3 is a space) and then 2 (character 1 is 'b'), the result is 2.
     */
    @Override
    public int previousNonWhitespaceBounded(int index) {

        while (true) {
            index = ((BoundaryFinder) second).preceding(index);

            if (index == -1 || index == 0) {
                return -1;
            }

            if (!Character.isWhitespace(((CharSequence) first).charAt(index - 1))) {
                return index;
            }
        }
    }

    /**
     * Removes the ResultSink in first from the map in the owner holder's second slot, the same
     * slot notifyListeners reads its second map from, so the sink gets no later status errors
     * after this event.
     */
    @Override
    public void accept(Event4 event) {
        Object removed =
                ((VariantHolder) second)
                        .second;

        ((Map) removed).remove((ResultSink) first);
    }

    /**
     * Returns whatever the Transform in second maps key to.
     */
    @Override
    public Object lookupValue(Object key) {
        return ((Transform) second).transform(key);
    }

    /**
     * Reports whether the source in first has more segments; the GapBuffer in second is not
     * consulted.
     */
    @Override
    public boolean hasMore() {
        return ((SegmentSource) first).hasMore();
    }

    /**
     * Lists a directory's entries. The record is read with both its sequence and record number,
     * must be a directory, and its index listing is converted entry by entry with
     * SettingsUiHelpers.toFileInfo into a list wrapped in StringValue. Format problems, including
     * a non-directory record, come back as BooleanValue messages and device errors as ColorValue;
     * an unrecognised lookup outcome goes to Diagnostics.failNoBranch and null.
     */
    public SemanticValue readDirectory(NtfsNodeId id) {
        id.getClass();

        NtfsSecureFile fs = (NtfsSecureFile) this.first;

        long recordNumber = id.recordNumber;

        var result =
                fs.readRecordChecked(id.sequence, recordNumber);

        if (result instanceof RecordFound) {
            try {
                // lets the device read failure below be caught
                if (false) {
                    throw (DeviceReadException) null;
                }
                var a = ((RecordFound) result).record;

                if (!a.isDirectory()) {
                    return new BooleanValue(
                            "record " + recordNumber + " is not a directory"
                    );
                }

                IndexListing vm = fs.listIndex(a);

                if (vm instanceof IndexListed) {
                    Iterable items = ((IndexListed) vm).entries;

                    ArrayList list =
                            new ArrayList<>(
                                    ComposeScreens.sizeOrDefault(items, 10)
                            );

                    for (Object o3 : items) {
                        list.add(
                                SettingsUiHelpers.toFileInfo(
                                        (TimestampedItem) o3
                                )
                        );
                    }

                    return new StringValue(list);
                }

                if (vm instanceof IndexCorrupt) {
                    return new BooleanValue(((IndexCorrupt) vm).reason);
                }

                if (vm instanceof IndexReadError) {
                    return new ColorValue(((IndexReadError) vm).error);
                }

                // Any IndexListing type other than the three handled ends in ParcelException,
                // which neither catch clause handles, so it propagates to the caller.
                throw new ParcelException();

            } catch (RecordFormatException f) {
                return new BooleanValue(f.detail);
            } catch (DeviceReadException f) {
                return new ColorValue(f.error);
            }

        } else if (result instanceof RecordCorrupt) {
            return new BooleanValue(((RecordCorrupt) result).reason);

        } else if (result instanceof RecordReadError) {
            return new ColorValue(((RecordReadError) result).error);

        } else if (result.equals(RecordNeverWritten.INSTANCE)) {
            return new BooleanValue(
                    "record " + recordNumber + " was never written"
            );

        } else {
            Diagnostics.failNoBranch();
            return null;
        }
    }

    /**
     * Returns the distinct parent directory ids named by a record's file-name attributes. A record
     * may hold several such attributes, and two naming the same parent collapse into one id.
     * Failures are reported the same way as in readDirectory.
     */
    public SemanticValue listFileNames(NtfsNodeId id) {
        id.getClass();

        NtfsSecureFile fs = (NtfsSecureFile) this.first;
        long recordNumber = id.recordNumber;

        var result = fs.readRecordChecked(id.sequence, recordNumber);

        if (result instanceof RecordFound) {
            try {
                // lets the device read failure below be caught
                if (false) {
                    throw (DeviceReadException) null;
                }
                var a = ((RecordFound) result).record;

                // Record 5 is the directory formatNtfs builds with the name ".", so it has no
                // parent to report and an empty list is returned.
                if (a.number == 5L) {
                    EmptyItems f = EmptyItems.INSTANCE;
                    return new StringValue(f);
                }

                // Attributes of type 48 are collected under an empty name; each one passes through
                // SettingsUiHelpers.requireResident with the "$FILE_NAME" label before its bytes
                // are parsed.
                ArrayList attrs = a.findAttributes("", 48);

                ArrayList names =
                        new ArrayList<>(
                                ComposeScreens.sizeOrDefault(attrs, 10)
                        );

                for (Object o : attrs) {
                    NtfsAttribute attr = (NtfsAttribute) o;
                    byte[] val = SettingsUiHelpers.requireResident(attr, "$FILE_NAME").data;
                    names.add(FsUtils.parseFileName(val, 0, val.length));
                }

                // A record without any file-name attribute is treated as malformed; the exception
                // is caught below and returned as a BooleanValue message.
                if (names.isEmpty()) {
                    throw new RecordFormatException(
                            "record " + recordNumber + " has no $FILE_NAME"
                    );
                }

                ArrayList mapped =
                        new ArrayList<>(
                                ComposeScreens.sizeOrDefault(names, 10)
                        );

                for (Object o : names) {
                    FileNameRecord fn = (FileNameRecord) o;

                    mapped.add(
                            new NtfsNodeId(
                                    fn.parentSequence,
                                    fn.parentRecord
                            )
                    );
                }

                return new StringValue(
                        ListUtils.distinct(mapped)
                );

            } catch (RecordFormatException f) {
                return new BooleanValue(f.detail);
            } catch (DeviceReadException f) {
                return new ColorValue(f.error);
            }

        } else if (result instanceof RecordCorrupt) {
            return new BooleanValue(((RecordCorrupt) result).reason);

        } else if (result instanceof RecordReadError) {
            return new ColorValue(((RecordReadError) result).error);

        } else if (result.equals(RecordNeverWritten.INSTANCE)) {
            return new BooleanValue(
                    "record " + recordNumber + " was never written"
            );

        } else {
            Diagnostics.failNoBranch();
            return null;
        }
    }

    /**
     * Parses path data into the node list kept in first, creating it on first use and clearing it
     * otherwise, so earlier results are replaced rather than appended to. The tag-6 constructor
     * must have supplied the float scratch array in second.
     */
    public void parsePathData(String s) {
        ArrayList list =
                (ArrayList) this.first;

        if (list == null) {
            list = new ArrayList<>();
            this.first = list;
        } else {
            list.clear();
        }

        parsePathCommands(s, list);
    }

    /**
     * Converts path data text into node objects appended to list. Characters up to code 32 are
     * trimmed from both ends. Each pass finds the next command letter, reads its numbers into the
     * float array in second, then emits nodes in groups sized for that command; extra groups
     * repeat the command and a trailing partial group is dropped. Example: "L 1 2 3 4 5" yields
     * LineTo(1,2) and LineTo(3,4), and the 5 is ignored. Unknown letters throw
     * IllegalArgumentException.
     */
    public void parsePathCommands(String s, ArrayList list) {
        int length = s.length();
        int i = 0;

        while (i < length && Objects2.compare(s.charAt(i), 32) <= 0) i++;

        while (length > i && Objects2.compare(s.charAt(length - 1), 32) <= 0) length--;

        int size = 0;

        while (i < length) {
            int next;
            char commandChar;

            // find the next command letter; 'e' belongs to an exponent
            while (true) {
                next = i + 1;
                commandChar = s.charAt(i);
                // OR-ing with 32 lowercases ASCII letters, and the product test accepts codes from
                // 'a' (97) to 'z' (122). Example: 'M' (77) | 32 = 109, and (109 − 122)(109 − 97) =
                // −156 ≤ 0, so it is a command; '5' (53) | 32 = 53 gives a positive product and is
                // skipped.
                int cmd = commandChar | 32;

                if ((cmd - 122) * (cmd - 97) <= 0 && cmd != 101) {
                    break;
                }
                // No command letter before the end: commandChar 0 moves i to the end, and the
                // outer loop stops without emitting anything.
                if (next >= length) {
                    commandChar = 0;
                    break;
                }
                i = next;
            }

            if (commandChar != 0) {
                int cmd = commandChar | 32;

                // z takes no arguments, so number parsing is skipped and size keeps its old value,
                // which the Z/z case never reads.
                if (cmd != 122) {

                    for (; next < length && Objects2.compare(s.charAt(next), 32) <= 0; next++) {
                    }

                    // size restarts at zero for every command, so it counts this command's numbers
                    // only.
                    boolean arcLike = (cmd == 97);
                    size = 0;

                    float value;

                    do {
                        long packed;

                        // arc flags are single characters and may be written without separators
                        if (arcLike && 3 <= size && size < 5) {
                            // Arc flags may be run together, as in "a5 5 0 1020 20". While the
                            // argument count is 3 or 4, the slice passed ends one character after
                            // next, so the parser sees only "1" and then "0", and the following
                            // "20" is read whole.
                            packed = ByteWriter.parseFloatPacked(
                                    next,
                                    Math.min(next + 1, length),
                                    s
                            );
                        } else {
                            packed = ByteWriter.parseFloatPacked(next, length, s);
                        }

                        // parseFloatPacked returns the index after the number in the high 32 bits
                        // and the float's bit pattern in the low 32 bits. NaN means nothing
                        // parsable was found at next, which also ends this command's argument
                        // loop.
                        next = (int) (packed >>> 32);
                        value = Float.intBitsToFloat((int) (packed & 4294967295L));

                        // NaN is never stored, so size counts only numbers actually parsed.
                        if (!Float.isNaN(value)) {
                            float[] buffer = (float[]) this.second;
                            int grownSize = size + 1;
                            buffer[size] = value;

                            // Capacity check after storing: once size reaches the array length, a
                            // copy twice that length replaces the array in second. Example: with
                            // 64 slots, storing index 63 makes grownSize 64, so a 128-float array
                            // is installed; each iteration re-reads second, so the next store uses
                            // it.
                            if (grownSize >= buffer.length) {
                                float[] grown = new float[grownSize * 2];
                                System.arraycopy(buffer, 0, grown, 0, buffer.length);
                                this.second = grown;
                            }

                            size = grownSize;
                        }

                        // Skips spaces, control characters and commas between numbers, so "1,2",
                        // "1 2" and "1 , 2" all separate two arguments.
                        for (; next < length; next++) {
                            char c = s.charAt(next);
                            if (Objects2.compare(c, 32) > 0 && c != ',') {
                                break;
                            }
                        }

                    } while (next < length && !Float.isNaN(value));
                }

                // The switch uses the letter's original case: uppercase letters build absolute
                // nodes and lowercase letters the Relative variants.
                char upper = commandChar;
                float[] f = (float[]) this.second;

                switch (upper) {

                    // Pairs after the first become line segments, so "M0 0 10 10" gives
                    // MoveTo(0,0) then LineTo(10,10). Fewer than two numbers emit nothing.
                    case 77: { // M
                        int count = size - 2;
                        if (size >= 2) {
                            list.add(new MoveToNode(f[0], f[1]));
                            for (int j = 2; j <= count; j += 2) {
                                list.add(new LineToNode(f[j], f[j + 1]));
                            }
                        }
                        break;
                    }

                    case 109: { // m
                        int count = size - 2;
                        if (size >= 2) {
                            list.add(new RelativeMoveToNode(f[0], f[1]));
                            for (int j = 2; j <= count; j += 2) {
                                list.add(new RelativeLineToNode(f[j], f[j + 1]));
                            }
                        }
                        break;
                    }

                    // One CloseNode per z. Because z parses no numbers, any digits after it, as in
                    // "z 5", are skipped while searching for the next letter.
                    case 90: // Z
                    case 122: // z
                        list.add(CloseNode.INSTANCE);
                        break;

                    case 76: { // L
                        for (int j = 0; j <= size - 2; j += 2) {
                            list.add(new LineToNode(f[j], f[j + 1]));
                        }
                        break;
                    }

                    case 108: { // l
                        for (int j = 0; j <= size - 2; j += 2) {
                            list.add(new RelativeLineToNode(f[j], f[j + 1]));
                        }
                        break;
                    }

                    // H, h, V and v take one value per node, so every parsed number emits a node.
                    case 72: { // H
                        for (int j = 0; j <= size - 1; j++) {
                            list.add(new HorizontalToNode(f[j]));
                        }
                        break;
                    }

                    case 104: { // h
                        for (int j = 0; j <= size - 1; j++) {
                            list.add(new RelativeHorizontalToNode(f[j]));
                        }
                        break;
                    }

                    case 86: { // V
                        for (int j = 0; j <= size - 1; j++) {
                            list.add(new VerticalToNode(f[j]));
                        }
                        break;
                    }

                    case 118: { // v
                        for (int j = 0; j <= size - 1; j++) {
                            list.add(new RelativeVerticalToNode(f[j]));
                        }
                        break;
                    }

                    // Curves take six values per node; the bound size − 6 drops any incomplete
                    // final group.
                    case 67: { // C
                        for (int j = 0; j <= size - 6; j += 6) {
                            list.add(new CurveToNode(
                                    f[j], f[j + 1],
                                    f[j + 2], f[j + 3],
                                    f[j + 4], f[j + 5]
                            ));
                        }
                        break;
                    }

                    case 99: { // c
                        for (int j = 0; j <= size - 6; j += 6) {
                            list.add(new RelativeCurveToNode(
                                    f[j], f[j + 1],
                                    f[j + 2], f[j + 3],
                                    f[j + 4], f[j + 5]
                            ));
                        }
                        break;
                    }

                    // S, s, Q and q take four values per node; T and t below take two.
                    case 83: { // S
                        for (int j = 0; j <= size - 4; j += 4) {
                            list.add(new ReflectiveCurveToNode(
                                    f[j], f[j + 1],
                                    f[j + 2], f[j + 3]
                            ));
                        }
                        break;
                    }

                    case 115: { // s
                        for (int j = 0; j <= size - 4; j += 4) {
                            list.add(new RelativeReflectiveCurveToNode(
                                    f[j], f[j + 1],
                                    f[j + 2], f[j + 3]
                            ));
                        }
                        break;
                    }

                    case 81: { // Q
                        for (int j = 0; j <= size - 4; j += 4) {
                            list.add(new QuadToNode(
                                    f[j], f[j + 1],
                                    f[j + 2], f[j + 3]
                            ));
                        }
                        break;
                    }

                    case 113: { // q
                        for (int j = 0; j <= size - 4; j += 4) {
                            list.add(new RelativeQuadToNode(
                                    f[j], f[j + 1],
                                    f[j + 2], f[j + 3]
                            ));
                        }
                        break;
                    }

                    case 84: { // T
                        for (int j = 0; j <= size - 2; j += 2) {
                            list.add(new ReflectiveQuadToNode(f[j], f[j + 1]));
                        }
                        break;
                    }

                    case 116: { // t
                        for (int j = 0; j <= size - 2; j += 2) {
                            list.add(new RelativeReflectiveQuadToNode(f[j], f[j + 1]));
                        }
                        break;
                    }

                    // Seven values per arc. The fourth and fifth become booleans that are true for
                    // any value other than +0.0; Float.compare treats −0.0 as different from 0.0,
                    // so a flag written as −0 also counts as true.
                    case 65: { // A
                        for (int j = 0; j <= size - 7; j += 7) {
                            list.add(new ArcToNode(
                                    f[j], f[j + 1],
                                    f[j + 2],
                                    Float.compare(f[j + 3], 0.0f) != 0,
                                    Float.compare(f[j + 4], 0.0f) != 0,
                                    f[j + 5], f[j + 6]
                            ));
                        }
                        break;
                    }

                    case 97: { // a
                        for (int j = 0; j <= size - 7; j += 7) {
                            list.add(new RelativeArcToNode(
                                    f[j], f[j + 1],
                                    f[j + 2],
                                    Float.compare(f[j + 3], 0.0f) != 0,
                                    Float.compare(f[j + 4], 0.0f) != 0,
                                    f[j + 5], f[j + 6]
                            ));
                        }
                        break;
                    }

                    // Any other letter from 'a' to 'z', such as 'x', reaches here and aborts the
                    // parse; nodes already added to list stay there.
                    default:
                        throw new IllegalArgumentException(
                                "Unknown command for: " + commandChar
                        );
                }

                i = next;
            } else {
                i = next;
            }
        }
    }

    /**
     * Opens a non-directory file's data for reading and returns a ContentReader in StringValue.
     * The data attribute is resolved, its length taken from resident bytes or the non-resident
     * dataSize, and non-empty encrypted data is refused. Non-resident data must be mapped from VCN
     * 0 far enough to cover its length. Failures are reported as in readDirectory.
     */
    public SemanticValue openFile(NtfsNodeId id) {
        id.getClass();
        SemanticValue info;

        NtfsSecureFile fs = (NtfsSecureFile) this.first;
        long recordNumber = id.recordNumber;

        var result = fs.readRecordChecked(id.sequence, recordNumber);

        if (result instanceof RecordFound) {
            try {
                // lets the device read failure below be caught
                if (false) {
                    throw (DeviceReadException) null;
                }
                var a = ((RecordFound) result).record;

                if (a.isDirectory()) {
                    throw new RecordFormatException(
                            "record " + recordNumber + " is a directory"
                    );
                }

                NtfsAttribute resolved = SettingsUiHelpers.resolveData(a);

                long length;
                if (resolved instanceof ResourceEntry) {
                    length = ((ResourceEntry) resolved).data.length;
                } else if (resolved instanceof AllocationAttr) {
                    length = ((AllocationAttr) resolved).dataSize;
                } else {
                    // A resolved attribute that is neither a ResourceEntry nor an AllocationAttr
                    // escapes as ParcelException, which the catch clauses do not handle.
                    throw new ParcelException();
                }

                // Encrypted data is refused only if non-empty; an encrypted zero-length file still
                // opens.
                if (resolved.isEncrypted() && length > 0L) {
                    throw new RecordFormatException(
                            "record " + recordNumber + " is encrypted"
                    );
                }

                if (resolved instanceof AllocationAttr) {
                    var n = (AllocationAttr) resolved;

                    long clusterBytes =
                            ((NtfsBootSector) fs.geometry).clusterBytes;

                    // Ceiling division by the geometry's cluster size (a VCN counts clusters).
                    // Example: dataSize 5000 with 4096 gives 1 + 1 = 2, so lastVcn must be at
                    // least 1; dataSize 8192 gives exactly 2 with no remainder.
                    long clusters =
                            n.dataSize / clusterBytes
                                    + (n.dataSize % clusterBytes != 0L ? 1 : 0);

                    // Rejects mappings that start after VCN 0 or end before the data does; the
                    // message shows the mapped range and the byte size.
                    if (n.firstVcn != 0L || clusters > n.lastVcn + 1L) {
                        throw new RecordFormatException(
                                "record " + recordNumber +
                                        " maps VCNs " + n.firstVcn + ".." + n.lastVcn +
                                        " for " + n.dataSize + " bytes"
                        );
                    }
                }

                // The reader gets the same NtfsSecureFile, the record reference from
                // SettingsUiHelpers.recordReference and the resolved attribute, so later reads go
                // through this file system.
                var reader = new ContentReader(
                        fs,
                        SettingsUiHelpers.recordReference(a),
                        resolved
                );

                info = new StringValue(reader);

            } catch (RecordFormatException f) {
                info = new BooleanValue(f.detail);
            } catch (DeviceReadException f) {
                info = new ColorValue(f.error);
            }

        } else if (result instanceof RecordCorrupt) {
            info = new BooleanValue(((RecordCorrupt) result).reason);

        } else if (result instanceof RecordReadError) {
            info = new ColorValue(((RecordReadError) result).error);

        } else if (result.equals(RecordNeverWritten.INSTANCE)) {
            info = new BooleanValue(
                    "record " + recordNumber + " was never written"
            );

        } else {
            Diagnostics.failNoBranch();
            return null;
        }

        return info;
    }

    /**
     * Forwards to the AutofillManager found, or already cached, by getAutofillManager.
     */
    public void notifyViewVisibility(View view, int visibility, boolean visible) {
        getAutofillManager().notifyViewVisibilityChanged(view, visibility, visible);
    }

    /**
     * Reports status to registered listeners. Each map is copied while holding its own lock, so
     * callbacks run on a snapshot without holding either lock and listeners may unregister
     * meanwhile. Unless force is set, only entries whose Boolean value is true are handled. Each
     * ResultSink key of the second map gets setError with a StatusException wrapping status.
     */
    public void notifyListeners(boolean force, Status status) {
        HashMap firstCopy;
        HashMap secondCopy;

        Map source = (Map) this.first;
        synchronized (source) {
            firstCopy = new HashMap((Map) source);
        }

        source = (Map) this.second;
        synchronized (source) {
            secondCopy = new HashMap((Map) source);
        }

        Iterator iterator = firstCopy.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();

            if (!force && !(Boolean) entry.getValue()) continue;

            entry.getKey().getClass();

            Failures.failUnsupported();
            return;
        }

        Iterator iterator2 = secondCopy.entrySet().iterator();

        while (iterator2.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator2.next();

            if (!force && !(Boolean) entry.getValue()) continue;

            ((ResultSink) entry.getKey()).setError(new StatusException(status));
        }
    }

    /**
     * Formats one region of device as the FilesystemKind in request, dispatching on its ordinal: 0
     * exFAT, 1 FAT32, 2 NTFS, 3 FAT16, 4 to 6 ext variants. Success returns the allocation unit
     * count and unit size in bytes; a rejection or write failure adds a message to list and
     * returns null. volume gives the start sector and sector count, and options supplies the
     * offset value, an optional cluster size in bytes and progress and cancel hooks, and receives
     * volumeUuid and dirty.
     */
    public SectorCountResult format(BlockDevice device, VolumeSpec request, PlannedVolume volume, SectorComparer options, ArrayList list) {
        return formatFilesystem(device, request, volume, options, list);
    }

    /** The per-volume format under its own name; format above is the name the format job calls. */
    public SectorCountResult formatFilesystem(
            BlockDevice device,
            VolumeSpec request,
            PlannedVolume volume,
            SectorComparer options,
            ArrayList list
    ) {
        device.getClass();
        request.getClass();

        String label = request.label;
        FilesystemType kind = request.kind;

        volume.getClass();

        int offset = options.offset;

        // A cluster size override in bytes becomes sectors per cluster by integer division.
        // Example: 4096 bytes on 512-byte sectors gives 8; 1000 bytes gives 1, and anything below
        // one sector gives 0, which the power-of-two check then rejects.
        Number source = (Integer) options.source;
        Integer spcOverride;
        if (source != null) {
            spcOverride = source.intValue() / device.sectorSize();
        } else {
            spcOverride = null;
        }

        switch (kind.ordinal()) {

            // exFAT receives start, count, label, the optional cluster override and options.offset
            // as ExFatParams and is handled entirely by formatExFat.
            case 0: {
                long start = volume.startSector;
                long count = volume.sectorCount;
                String exFatLabel = request.label;

                return formatExFat(
                        device,
                        new ExFatParams(
                                start,
                                count,
                                exFatLabel,
                                spcOverride,
                                offset
                        ),
                        list
                );
            }

            case 1: {
                long start1 = volume.startSector;
                long end1 = volume.sectorCount;

                int sectorSize = device.sectorSize();
                long sectorBytes = sectorSize;
                long totalBytes = end1 * sectorBytes;

                int sectorsPerCluster;
                if (spcOverride != null) {
                    sectorsPerCluster = spcOverride;
                } else {
                    sectorsPerCluster = Fat32Planner.defaultSectorsPerCluster(sectorSize, totalBytes);
                }

                InvalidFormat reject;

                // Checks run in a fixed order and only the first failure is reported: supported
                // sector size, label of at most 11 characters, region inside the device, sectors
                // per cluster a power of two, cluster size of at most 32768 bytes.
                if (!Fat32Planner.SECTOR_SIZES.contains(sectorSize)) {
                    reject = new UnsupportedFat32SectorSize(sectorSize);
                } else if ((label != null ? label.length() : 0) > 11) {
                    reject = new Fat32LabelTooLong(
                            (label != null ? label : "").length()
                    );
                } else if (start1 >= 0L && end1 > 0L && start1 + end1 <= device.sectorCount()) {
                    // (n − 1) & n is zero only for powers of two once n > 0. Example: 8 gives 7 &
                    // 8 = 0 and passes; 6 gives 5 & 6 = 4 and is rejected.
                    if (sectorsPerCluster > 0 && (sectorsPerCluster - 1 & sectorsPerCluster) == 0) {
                        long clusterBytes = sectorsPerCluster * sectorBytes;
                        // Example: 128 sectors per cluster on 512-byte sectors is 65536 bytes and
                        // is rejected; 64 gives 32768 and passes.
                        if (clusterBytes > 32768L) {
                            reject = new ClusterTooLarge(clusterBytes);
                        } else {
                            reject = null;
                        }
                    } else {
                        reject = new InvalidSectorsPerCluster(sectorsPerCluster);
                    }
                } else {
                    reject = new Fat32OutOfBounds(start1, end1, device.sectorCount());
                }

                Object outcome;

                if (reject != null) {
                    outcome = new Fat32Rejected(reject);
                } else {

                    // Fat32Planner turns sector size, cluster size, sector count and start into a
                    // geometry or one of three failure results, each mapped to a Fat32Rejected
                    // reason below.
                    LayoutOutcome layout =
                            Fat32Planner.plan(
                                    sectorSize,
                                    sectorsPerCluster,
                                    end1,
                                    start1
                            );

                    if (layout instanceof LayoutSuccessResult) {

                        Fat32Geometry a = ((LayoutSuccessResult) layout).geometry;

                        int c = a.bytesPerSector;
                        long fatSectors = a.fatSectors;

                        // Boot sector built in a zeroed buffer one sector long; fields are written
                        // little-endian at fixed offsets, so every field not set here stays zero.
                        byte[] bs = new byte[c];
                        ByteBuffer le = ByteBuffer.wrap(bs).order(ByteOrder.LITTLE_ENDIAN);

                        bs[0] = -21;
                        bs[1] = 88;
                        bs[2] = -112;

                        byte[] bytes = "SAMPLFMT".getBytes(TextCharsets.USASCII);
                        bytes.getClass();
                        ArrayUtils.copyInto(3, 0, 12, bytes, bs);

                        le.putShort(11, (short) c);
                        bs[13] = (byte) a.sectorsPerCluster;

                        int e = a.reservedSectors;
                        le.putShort(14, (short) e);
                        // The count of 2 at offset 16 matches the two FAT copies the loop below
                        // writes.
                        bs[16] = 2;
                        le.putShort(17, (short) 0);
                        le.putShort(19, (short) 0);
                        bs[21] = -8;
                        le.putShort(22, (short) 0);
                        le.putShort(24, (short) 63);
                        le.putShort(26, (short) 255);

                        long b2 = a.hiddenSectors;

                        // The hidden-sector count must fit the 32-bit field at offset 28; a larger
                        // value raises an argument failure and returns null before anything is
                        // written.
                        if (b2 > 4294967295L) {
                            Failures.failArgument(
                                    TextJoin.wrapLong(
                                            b2,
                                            "hidden sectors ",
                                            " do not fit BPB_HiddSec"
                                    )
                            );
                            return null;
                        }

                        le.putInt(28, (int) b2);
                        le.putInt(32, (int) (a.totalSectors & 4294967295L));
                        le.putInt(36, (int) fatSectors);
                        le.putShort(40, (short) 0);
                        le.putShort(42, (short) 0);
                        le.putInt(44, 2);
                        // The values 1 and 6 at offsets 48 and 50 match where the FSInfo sector
                        // and the boot sector copy are placed in the reserved region below.
                        le.putShort(48, (short) 1);
                        le.putShort(50, (short) 6);

                        bs[64] = -128;
                        bs[66] = 41;

                        // options.offset is stored unchanged at offset 67.
                        le.putInt(67, offset);

                        // The label field takes the short-name form of label; the same conversion
                        // fills the root directory's label entry below, so both agree.
                        ArrayUtils.copyInto(71, 0, 12, FatShortName.shortName(label), bs);

                        byte[] typeBytes = "FAT32   ".getBytes(TextCharsets.USASCII);
                        typeBytes.getClass();
                        ArrayUtils.copyInto(82, 0, 12, typeBytes, bs);

                        bs[510] = 85;
                        bs[511] = -86;

                        // FSInfo sector
                        byte[] fsInfo = new byte[c];
                        ByteBuffer fsLe = ByteBuffer.wrap(fsInfo).order(ByteOrder.LITTLE_ENDIAN);

                        fsLe.putInt(0, 1096897106);
                        fsLe.putInt(484, 1631679090);
                        fsLe.putInt(488, (int) (a.clusterCount - 1L & 4294967295L));
                        fsLe.putInt(492, 3);
                        fsLe.putInt(508, -1437270016);

                        // boot sector and FSInfo, with their backups at sectors 6 and 7
                        byte[] reserved = new byte[e * c];

                        // Reserved region layout: boot sector at sector 0, FSInfo at 1, and their
                        // copies at 6 and 7, so at least eight reserved sectors are needed for the
                        // copy at 7 to fit. Example: 512-byte sectors and 32 reserved sectors give
                        // a 16384-byte buffer with copies at byte offsets 0, 512, 3072 and 3584.
                        ArrayUtils.copyInto(0, 0, 12, bs, reserved);
                        ArrayUtils.copyInto(c, 0, 12, fsInfo, reserved);
                        ArrayUtils.copyInto(c * 6, 0, 12, bs, reserved);
                        ArrayUtils.copyInto(c * 7, 0, 12, fsInfo, reserved);

                        // The whole reserved region goes out in one FsUtils.readBlock call
                        // labelled "reserved region"; a non-null WriteFailure skips every later
                        // step and becomes the outcome.
                        WriteFailure reservedFailure =
                                FsUtils.readBlock(
                                        device,
                                        start1,
                                        reserved,
                                        "reserved region"
                                );

                        if (reservedFailure == null) {

                            // Only the first sector of each FAT holds data, three 32-bit entries
                            // at offsets 0, 4 and 8; every later FAT sector is zeroed.
                            byte[] fatSector = new byte[c];
                            ByteBuffer fatLe = ByteBuffer.wrap(fatSector).order(ByteOrder.LITTLE_ENDIAN);

                            fatLe.putInt(0, 268435448);
                            fatLe.putInt(4, 268435455);
                            fatLe.putInt(8, 268435455);

                            // Writes two FAT copies back to back after the reserved sectors.
                            // Example: start 2048, 32 reserved sectors and 1000 FAT sectors give
                            // first sectors 2080 and 3080, and each copy's other 999 sectors are
                            // zeroed after its first sector is written.
                            int fatIndex = 0;
                            WriteFailure fatFailure;

                            do {
                                if (fatIndex >= 2) {
                                    fatFailure = null;
                                    break;
                                }

                                long lba = fatIndex * fatSectors + e + start1;
                                fatIndex++;
                                String stage = TextJoin.appendInt("FAT #", fatIndex);

                                fatFailure = FsUtils.readBlock(device, lba, fatSector, stage);

                                if (fatFailure != null) {
                                    break;
                                }

                                long fillStart = lba + 1L;
                                long fillCount = fatSectors - 1L;

                                // Zeroes fillCount sectors in runs of at most 1024 sectors from
                                // RangeChunker.chunks. The zero buffer is sized for a full run and
                                // reused; only a shorter run allocates its own. Example: 2999
                                // sectors give runs 1024, 1024 and 951. If every run succeeds,
                                // control leaves the labelled block and clears fatFailure; a
                                // Failure records the stage and sector, and continue jumps to the
                                // loop test, which sees the failure and ends the loop.
                                zeroFill:
                                {
                                    if (fillCount > 0L) {
                                        int chunkBytes = (int) Math.min(1024L, fillCount) * c;
                                        byte[] zeros = new byte[chunkBytes];
                                        ArrayList runs = RangeChunker.chunks((int) fillCount, 1024, fillStart);
                                        int runCount = runs.size();
                                        int runIndex = 0;
                                        long runStart;
                                        WriteResult written;

                                        do {
                                            if (runIndex >= runCount) {
                                                break zeroFill;
                                            }
                                            SectorChunk run = (SectorChunk) runs.get(runIndex);
                                            runIndex++;
                                            int runSectors = run.count;
                                            runStart = run.start;
                                            int runBytes = runSectors * c;
                                            written = device.write(runStart, runBytes == chunkBytes ? zeros : new byte[runBytes]);
                                        } while (written instanceof WriteSuccess);

                                        if (written instanceof Failure) {
                                            String failedAt = stage + " zero fill @ " + runStart;
                                            CommandError error = ((Failure) written).error;
                                            fatFailure = new WriteFailure(failedAt, error);
                                            continue;
                                        }

                                        // A write result that is neither WriteSuccess nor Failure
                                        // goes to Diagnostics.failNoBranch and null.
                                        Diagnostics.failNoBranch();
                                        return null;
                                    }
                                }

                                fatFailure = null;
                            } while (fatFailure == null);

                            if (fatFailure == null) {

                                // The root directory's cluster sits right after both FATs, at
                                // start + reserved + 2 × fatSectors, and is written as one zeroed
                                // cluster carrying only the optional label entry.
                                long rootLba = 2L * fatSectors + e + start1;

                                byte[] rootCluster = new byte[(int) ((long) a.bytesPerSector * a.sectorsPerCluster)];

                                // A null or empty label leaves the root cluster all zero;
                                // otherwise entry 0 gets the short name and byte 11 is set to 8.
                                if (label != null && label.length() != 0) {
                                    ArrayUtils.copyInto(0, 0, 12, FatShortName.shortName(label), rootCluster);
                                    rootCluster[11] = 8;
                                }

                                outcome =
                                        FsUtils.readBlock(
                                                device,
                                                rootLba,
                                                rootCluster,
                                                "root directory"
                                        );

                                if (outcome == null) {

                                    // A DeviceFailure2 flush result becomes a "flush"
                                    // WriteFailure; FlushOk and FlushNoop both count as success,
                                    // and any other value goes to Diagnostics.failNoBranch.
                                    FlushResult flushResult = device.flush();

                                    if (flushResult instanceof DeviceFailure2) {
                                        CommandError error = ((DeviceFailure2) flushResult).error;
                                        outcome = new WriteFailure("flush", error);
                                    } else {
                                        if (!Objects2.areEqual(flushResult, FlushOk.INSTANCE)
                                                && !Objects2.areEqual(flushResult, FlushNoop.INSTANCE)) {
                                            Diagnostics.failNoBranch();
                                            return null;
                                        }
                                        outcome = null;
                                    }
                                }

                            } else {
                                outcome = fatFailure;
                            }

                        } else {
                            outcome = reservedFailure;
                        }

                        if (outcome == null) {
                            outcome = new LayoutSuccess3(a);
                        }

                    } else if (layout instanceof UnderCapacityResult) {

                        UnderCapacityResult shortfall = (UnderCapacityResult) layout;
                        outcome = new Fat32Rejected(new Fat32VolumeTooSmall(shortfall.required, shortfall.available));

                    } else if (layout instanceof LayoutViolation) {

                        outcome = new Fat32Rejected(new Fat32LayoutViolation(((LayoutViolation) layout).reason));

                    } else {
                        if (!(layout instanceof LayoutError)) {
                            Diagnostics.failNoBranch();
                            return null;
                        }
                        outcome = new Fat32Rejected(new Fat32LayoutError(((LayoutError) layout).reason));
                    }
                }

                // Success reports the cluster count and the cluster size in bytes, multiplied in
                // long arithmetic.
                if (outcome instanceof LayoutSuccess3) {
                    Fat32Geometry a = ((LayoutSuccess3) outcome).geometry;
                    long clusters = a.clusterCount;
                    long clusterBytes = (long) a.bytesPerSector * a.sectorsPerCluster;
                    return new SectorCountResult(clusters, clusterBytes);
                }

                // Rejections and write failures end up in list as readable messages, and the
                // caller sees only null.
                if (outcome instanceof Fat32Rejected) {
                    list.add("FAT32 format rejected: " + ((Fat32Rejected) outcome).reason);
                    return null;
                }

                if (outcome instanceof WriteFailure) {
                    WriteFailure w = (WriteFailure) outcome;
                    list.add("FAT32 format write failed at " + w.stage + ": " + w.error);
                    return null;
                }

                Diagnostics.failNoBranch();
                return null;
            }

            case 2: {
                long start = volume.startSector;
                long count = volume.sectorCount;
                String ntfsLabel = request.label;
                // options.offset is masked to its unsigned 32-bit value before it goes into
                // NtfsParams. Example: an offset of −1 becomes 4294967295.
                return formatNtfs(device,
                        new NtfsParams(start, count, offset & 0xFFFFFFFFL, ntfsLabel),
                        list);
            }

            // FAT16 follows the FAT32 flow with a single reserved sector, a fixed 16 KiB root
            // directory after the FATs, and zeroing done through the FormatWriter in first, which
            // the tag-22 constructor supplies.
            case 3: {
                long start2 = volume.startSector;
                long end2 = volume.sectorCount;

                FormatWriter profile = (FormatWriter) this.first;

                int sectorSize2 = device.sectorSize();
                long sectorBytes2 = sectorSize2;
                long totalBytes2 = end2 * sectorBytes2;

                int sectorsPerCluster2;
                if (spcOverride != null) {
                    sectorsPerCluster2 = spcOverride;
                } else {
                    sectorsPerCluster2 = Fat16Planner.defaultSectorsPerCluster(sectorSize2, totalBytes2);
                }

                // Same check order and limits as FAT32, using Fat16Planner's sector sizes and
                // default cluster size.
                Fat16Rejection reject2;

                if (!Fat16Planner.SECTOR_SIZES.contains(sectorSize2)) {
                    reject2 = new UnsupportedFat16SectorSize(sectorSize2);
                } else if ((label != null ? label.length() : 0) > 11) {
                    reject2 = new Fat16LabelTooLong(
                            (label != null ? label : "").length()
                    );
                } else if (start2 >= 0L && end2 > 0L && start2 + end2 <= device.sectorCount()) {
                    if (sectorsPerCluster2 > 0 && (sectorsPerCluster2 - 1 & sectorsPerCluster2) == 0) {
                        long clusterBytes2 = sectorBytes2 * sectorsPerCluster2;
                        if (clusterBytes2 > 32768L) {
                            reject2 = new Fat16ClusterTooLarge(clusterBytes2);
                        } else {
                            reject2 = null;
                        }
                    } else {
                        reject2 = new InvalidFat16SectorsPerCluster(sectorsPerCluster2);
                    }
                } else {
                    reject2 = new Fat16OutOfBounds(start2, end2, device.sectorCount());
                }

                Object outcome2;

                if (reject2 != null) {
                    outcome2 = new Fat16Rejected(reject2);
                } else {

                    Fat16LayoutOutcome layout =
                            Fat16Planner.plan(
                                    sectorSize2,
                                    sectorsPerCluster2,
                                    end2,
                                    start2
                            );

                    if (layout instanceof Fat16LayoutPlanned) {

                        Fat16Geometry a = ((Fat16LayoutPlanned) layout).geometry;

                        long e = a.fatSectors;
                        int c = a.bytesPerSector;

                        byte[] bs = new byte[c];
                        ByteBuffer le = ByteBuffer.wrap(bs).order(ByteOrder.LITTLE_ENDIAN);

                        bs[0] = -21;
                        bs[1] = 60;
                        bs[2] = -112;

                        byte[] name = "SAMPLFMT".getBytes(TextCharsets.USASCII);
                        name.getClass();
                        ArrayUtils.copyInto(3, 0, 12, name, bs);

                        le.putShort(11, (short) c);
                        bs[13] = (byte) a.sectorsPerCluster;
                        // One reserved sector, the boot sector itself, so the first FAT copy
                        // starts at start + 1.
                        le.putShort(14, (short) 1);
                        bs[16] = 2;
                        // 512 root entries of 32 bytes make up the 16 KiB root area zeroed below.
                        le.putShort(17, (short) 512);

                        long totalSectors = a.totalSectors;

                        // Totals below 65536 use the 16-bit field at 19 and zero the 32-bit field
                        // at 32; larger totals do the reverse. Example: 60000 sectors go to offset
                        // 19, 100000 to offset 32.
                        if (totalSectors < 65536L) {
                            le.putShort(19, (short) (int) totalSectors);
                            le.putInt(32, 0);
                        } else {
                            le.putShort(19, (short) 0);
                            le.putInt(32, (int) (totalSectors & 4294967295L));
                        }

                        bs[21] = -8;
                        // The FAT size field is 16 bits wide, so only the low 16 bits of
                        // fatSectors are stored.
                        le.putShort(22, (short) (int) e);
                        le.putShort(24, (short) 63);
                        le.putShort(26, (short) 255);

                        long b2 = a.hiddenSectors;

                        if (b2 > 4294967295L) {
                            Failures.failArgument(
                                    TextJoin.wrapLong(
                                            b2,
                                            "hidden sectors ",
                                            " do not fit BPB_HiddSec"
                                    )
                            );
                            return null;
                        }

                        le.putInt(28, (int) b2);

                        bs[36] = -128;
                        bs[37] = 0;
                        bs[38] = 41;

                        // options.offset is stored unchanged at offset 39.
                        le.putInt(39, offset);

                        ArrayUtils.copyInto(43, 0, 12, Fat16ShortName.shortName(label), bs);

                        byte[] typeBytes = "FAT16   ".getBytes(TextCharsets.USASCII);
                        typeBytes.getClass();
                        ArrayUtils.copyInto(54, 0, 12, typeBytes, bs);

                        bs[510] = 85;
                        bs[511] = -86;

                        // Unlike FAT32, only the boot sector is written before the FATs; there is
                        // no FSInfo sector or boot copy.
                        Fat16WriteFailure bootWrite =
                                FormatWriter.writeFat16Region(
                                        device,
                                        start2,
                                        bs,
                                        "boot sector"
                                );

                        if (bootWrite == null) {

                            byte[] fatSector = new byte[c];
                            ByteBuffer fatLe = ByteBuffer.wrap(fatSector).order(ByteOrder.LITTLE_ENDIAN);

                            // The first FAT16 sector holds two 16-bit entries; the rest of each
                            // copy is zeroed.
                            fatLe.putShort(0, (short) -8);
                            fatLe.putShort(2, (short) -1);

                            int fatIndex = 0;
                            Fat16WriteFailure fatFailure;

                            do {
                                if (fatIndex >= 2) {
                                    fatFailure = null;
                                    break;
                                }

                                // FAT copy i starts at start + 1 + i × fatSectors. Its first
                                // sector is written, then profile.zeroFat16Region zeroes the
                                // remaining fatSectors − 1; the first failure ends the loop.
                                long lba = fatIndex * e + 1L + start2;
                                fatIndex++;
                                String stage = TextJoin.appendInt("FAT #", fatIndex);

                                fatFailure = FormatWriter.writeFat16Region(device, lba, fatSector, stage);

                                if (fatFailure != null) {
                                    break;
                                }

                                fatFailure = profile.zeroFat16Region(device, lba + 1L, e - 1L, a.bytesPerSector, stage);
                            } while (fatFailure == null);

                            if (fatFailure == null) {

                                // The root directory begins after both FAT copies; only its first
                                // sector is written from a buffer, holding the optional label
                                // entry.
                                long rootLba = 2L * e + 1L + start2;

                                byte[] rootCluster = new byte[c];

                                if (label != null && label.length() != 0) {
                                    ArrayUtils.copyInto(0, 0, 12, Fat16ShortName.shortName(label), rootCluster);
                                    rootCluster[11] = 8;
                                }

                                Fat16WriteFailure rootWrite =
                                        FormatWriter.writeFat16Region(
                                                device,
                                                rootLba,
                                                rootCluster,
                                                "root directory"
                                        );

                                // Zeroes the rest of the 16 KiB root area: (16383 + s) / s is
                                // 16384 / s rounded up. Example: s = 512 gives 16895 / 512 = 32,
                                // minus the sector already written leaves 31; s = 4096 gives 4 − 1
                                // = 3.
                                if (rootWrite == null) {
                                    int rootSectorBytes = a.bytesPerSector;
                                    long rootSectorSize = rootSectorBytes;
                                    // the root directory spans 16 KiB
                                    rootWrite =
                                            profile.zeroFat16Region(
                                                    device,
                                                    rootLba + 1L,
                                                    (16383L + rootSectorSize) / rootSectorSize - 1L,
                                                    rootSectorBytes,
                                                    "root directory"
                                            );
                                }

                                if (rootWrite == null) {

                                    FlushResult flushResult = device.flush();

                                    if (flushResult instanceof DeviceFailure2) {
                                        CommandError error = ((DeviceFailure2) flushResult).error;
                                        outcome2 = new Fat16WriteFailure("flush", error);
                                    } else {
                                        if (!Objects2.areEqual(flushResult, FlushOk.INSTANCE)
                                                && !Objects2.areEqual(flushResult, FlushNoop.INSTANCE)) {
                                            Diagnostics.failNoBranch();
                                            return null;
                                        }
                                        outcome2 = null;
                                    }
                                } else {
                                    outcome2 = rootWrite;
                                }

                            } else {
                                outcome2 = fatFailure;
                            }

                        } else {
                            outcome2 = bootWrite;
                        }

                        if (outcome2 == null) {
                            outcome2 = new Fat16Formatted(a);
                        }

                    } else if (layout instanceof Fat16UnderCapacity) {

                        Fat16UnderCapacity shortfall = (Fat16UnderCapacity) layout;
                        outcome2 = new Fat16Rejected(new Fat16VolumeTooSmall(shortfall.required, shortfall.available));

                    } else if (layout instanceof Fat16LayoutViolated) {

                        outcome2 = new Fat16Rejected(new Fat16LayoutViolation(((Fat16LayoutViolated) layout).reason));

                    } else {
                        if (!(layout instanceof Fat16LayoutFailed)) {
                            Diagnostics.failNoBranch();
                            return null;
                        }
                        outcome2 = new Fat16Rejected(new Fat16LayoutError(((Fat16LayoutFailed) layout).reason));
                    }
                }

                if (outcome2 instanceof Fat16Formatted) {
                    Fat16Geometry a = ((Fat16Formatted) outcome2).geometry;
                    long clusters = a.clusterCount;
                    long clusterBytes = (long) a.bytesPerSector * a.sectorsPerCluster;
                    return new SectorCountResult(clusters, clusterBytes);
                }

                if (outcome2 instanceof Fat16Rejected) {
                    list.add("FAT16 format rejected: " + ((Fat16Rejected) outcome2).reason);
                    return null;
                }

                if (outcome2 instanceof Fat16WriteFailure) {
                    Fat16WriteFailure w = (Fat16WriteFailure) outcome2;
                    list.add("FAT16 format write failed at " + w.stage + ": " + w.error);
                    return null;
                }

                Diagnostics.failNoBranch();
                return null;
            }

            // Ext layouts: the creation time in seconds, two random UUIDs and the label make up
            // the identity, and the ordinal picks one of three feature sets. Unlike the FAT and
            // exFAT paths, a null label is not accepted: getClass throws NullPointerException
            // before any check.
            case 4:
            case 5:
            case 6: {
                long start3 = volume.startSector;
                long end3 = volume.sectorCount;

                long createdAt = System.currentTimeMillis() / 1000L;

                label.getClass();

                // Each UUID becomes 16 bytes, most significant half first, since ByteBuffer writes
                // big-endian by default.
                UUID u1 = UUID.randomUUID();
                byte[] b1 = ByteBuffer.allocate(16)
                        .putLong(u1.getMostSignificantBits())
                        .putLong(u1.getLeastSignificantBits())
                        .array();
                b1.getClass();

                UUID u2 = UUID.randomUUID();
                byte[] b2 = ByteBuffer.allocate(16)
                        .putLong(u2.getMostSignificantBits())
                        .putLong(u2.getLeastSignificantBits())
                        .array();
                b2.getClass();

                ExtIdentity identity = new ExtIdentity(label, b1, b2, createdAt);

                ExtFeatures features;

                // Ordinals 4, 5 and 6 map to FEATURES_COMPAT, FEATURES_INCOMPAT and
                // FEATURES_RO_COMPAT.
                switch (kind.ordinal()) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        features = null;
                        break;
                    case 4:
                        features = Ext4FeatureSets.FEATURES_COMPAT;
                        break;
                    case 5:
                        features = Ext4FeatureSets.FEATURES_INCOMPAT;
                        break;
                    case 6:
                        features = Ext4FeatureSets.FEATURES_RO_COMPAT;
                        break;
                    default:
                        Diagnostics.failNoBranch();
                        return null;
                }

                if (features != null) {

                    InodeTableMode journal = request.journal;
                    Ext4FormatParams params =
                            new Ext4FormatParams(
                                    start3,
                                    end3,
                                    identity,
                                    features,
                                    journal
                            );

                    String fsName = kind.displayName;

                    // second supplies the FsUtils, and options the progress consumer and cancel
                    // action that ExtWriter uses while writing.
                    FsUtils utils = (FsUtils) this.second;
                    DispatchingConsumer progress = (DispatchingConsumer) options.leftList;
                    Action cancel = (Action) options.rightList;

                    FsResult ext4Result;

                    // Region bounds are checked first; an out-of-range region skips planning and
                    // is reported as ExtOutOfBounds.
                    if (start3 >= 0L && end3 > 0L && start3 + end3 <= device.sectorCount()) {
                        plan:
                        {
                            String labelText = identity.label;
                            labelText.getClass();

                            InvalidFilesystemParameters labelProblem = null;

                            // The label must be printable ASCII from space to '~' and at most 16
                            // characters long, and the printable test is reported before length.
                            // Example: a 17-character ASCII label gives ExtLabelTooLong, while a
                            // label containing 'é' gives ExtLabelNotPrintable.
                            for (int i2 = 0; i2 < labelText.length(); i2++) {
                                char ch = labelText.charAt(i2);
                                if (!(' ' <= ch && ch < '\u007f')) {
                                    labelProblem = new ExtLabelNotPrintable(labelText);
                                    break;
                                }
                            }

                            if (labelProblem == null && labelText.length() > 16) {
                                labelProblem = new ExtLabelTooLong(labelText.length());
                            }

                            if (labelProblem != null) {
                                ext4Result = new ExtRejected(labelProblem);
                                break plan;
                            }

                            int deviceSectorSize = device.sectorSize();
                            long bytesPerInode = params.bytesPerInode;
                            Ext4Features paramFeatures = params.features;

                            // Ext4Layout.computeLayout sizes blocks, groups and inodes from the
                            // volume length and params, returning a planned geometry, a capacity
                            // shortfall or a failure reason.
                            ExtLayoutOutcome computed =
                                    Ext4Layout.computeLayout(
                                            params.volumeLengthSectors,
                                            deviceSectorSize,
                                            params.blockSizeBytes,
                                            params.inodeSizeBytes,
                                            bytesPerInode,
                                            paramFeatures
                                    );

                            if (computed instanceof ExtLayoutPlanned) {

                                ClusterGeometry layout = ((ExtLayoutPlanned) computed).geometry;

                                long descriptorBlocks = layout.descriptorBlocks;
                                long groups = layout.groupCount;
                                long dtSize = layout.blockSize * descriptorBlocks;

                                // The descriptor table is built wholly in memory, so it is capped
                                // at 64 MiB. Example: 4096-byte blocks × 20000 descriptor blocks =
                                // 81,920,000 bytes, which exceeds the cap and is rejected with the
                                // group count in the message.
                                if (dtSize > 67108864L) {
                                    String reason =
                                            CountMath.concatLong(
                                                    groups,
                                                    " groups, over the formatter's in-memory cap (67108864B)",
                                                    TextJoin.wrapLongPrefix(
                                                            dtSize,
                                                            "the group descriptor table is ",
                                                            "B across "
                                                    )
                                            );
                                    ext4Result = new ExtRejected(new GeometryTooLargeReason(reason));
                                    break plan;
                                }

                                Ext4Features layoutFeatures = params.features;
                                // Root and lost+found must fit as one first-fit pair; null means
                                // they do not, and the format is rejected.
                                Directories dirs = ByteWriter.placeRootAndLostFound(layout, layoutFeatures);

                                Object afterLayout;

                                if (dirs == null) {
                                    afterLayout =
                                            new SourceWrapper(
                                                    new ExtLayoutReason(
                                                            "the root directory and lost+found do not fit as one first-fit pair"
                                                    )
                                            );
                                } else if ((layoutFeatures.flags & 4) != 0) {

                                    // When feature bit 4 is set an extent plan is needed as well;
                                    // a short plan is reported as too little capacity, with the
                                    // metadata byte count it needed.
                                    ExtentPlan extentStrategy = ExtentPlanner.plan(layout, layoutFeatures);

                                    if (extentStrategy instanceof ExtentPlanReady) {
                                        afterLayout = new PreparedDirectories(dirs, ((ExtentPlanReady) extentStrategy).tree);
                                    } else if (extentStrategy instanceof ExtentPlanShort) {
                                        long metadataBlocks = ((ExtentPlanShort) extentStrategy).blocks;
                                        long metadataBytes = layout.bytesPerBlock() * metadataBlocks;
                                        afterLayout = new SourceWrapper(new ExtCapacityTooSmall(end3, metadataBytes));
                                    } else {
                                        if (!(extentStrategy instanceof ExtentPlanFailed)) {
                                            Diagnostics.failNoBranch();
                                            return null;
                                        }
                                        afterLayout = new SourceWrapper(new ExtLayoutReason(((ExtentPlanFailed) extentStrategy).reason));
                                    }

                                } else {
                                    afterLayout = new PreparedDirectories(dirs, null);
                                }

                                if (afterLayout instanceof SourceWrapper) {
                                    ext4Result = ((SourceWrapper) afterLayout).result;
                                    break plan;
                                }

                                if (afterLayout instanceof PreparedDirectories) {
                                    PreparedDirectories prepared = (PreparedDirectories) afterLayout;
                                    Directories directories = prepared.directories;
                                    JournalFits extents = prepared.extents;

                                    // ExtWriter carries the device, parameters, geometry,
                                    // directory placement, extents and the progress and cancel
                                    // hooks, and exposes the allocator, checksum seed, bitmaps and
                                    // byte count used by the loop and steps below.
                                    ExtWriter writer =
                                            new ExtWriter(
                                                    utils,
                                                    device,
                                                    params,
                                                    layout,
                                                    directories,
                                                    extents,
                                                    progress,
                                                    cancel
                                            );

                                    int descriptorSize = layout.descriptorSize;
                                    long inodesPerGroup = layout.inodesPerGroup;

                                    // Descriptor table buffer of descriptorBlocks × blockSize
                                    // bytes; each group's descriptor is copied in at
                                    // descriptorSize × group index, and any tail stays zero.
                                    byte[] groupDescriptors = new byte[(int) (descriptorBlocks * writer.blockSize)];

                                    long groupIdx = 0L;
                                    long freeBlocksTotal = 0L;

                                    // Builds one descriptor per group and sums free blocks. Group
                                    // 0 loses the 11 reserved inodes and records two used
                                    // directories, while other groups keep all inodes free and
                                    // record none.
                                    while (true) {
                                        // inodes 1..11 are reserved in the first group
                                        long reservedInodes = 11L;
                                        if (groupIdx >= groups) {
                                            break;
                                        }

                                        GroupDescriptorPlan group = layout.group(groupIdx);
                                        long groupBlocks = group.blockCount;
                                        // Free blocks are the group's block count minus what the
                                        // writer's allocator reports as used there; their sum
                                        // feeds the DescriptorTable.
                                        long usedBlocks = writer.allocator.usedBlocks(groupIdx);
                                        long freeBlocks = groupBlocks - usedBlocks;
                                        int groupFlags = writer.groupFlags(groupIdx, usedBlocks);
                                        int direction = groupIdx < 0L ? -1 : groupIdx == 0L ? 0 : 1;
                                        freeBlocksTotal += freeBlocks;
                                        long freeInodes = inodesPerGroup - (direction == 0 ? 11L : 0L);

                                        int usedDirectories;
                                        if (direction == 0) {
                                            usedDirectories = 2;
                                        } else {
                                            usedDirectories = 0;
                                        }

                                        // Checksums are computed only when the writer has a
                                        // checksum seed; otherwise the checksum fields stay zero.
                                        // A bitmap whose group flag bit is set (2 for blocks, 1
                                        // for inodes) gets checksum 0 instead of being read.
                                        Number seedValue = writer.checksumSeed;
                                        DescriptorChecksums metaSeed;

                                        if (seedValue != null) {
                                            int seed = seedValue.intValue();

                                            int blockBitmapCsum;
                                            if ((groupFlags & 2) != 0) {
                                                blockBitmapCsum = 0;
                                            } else {
                                                byte[] bitmap = writer.blockBitmap(groupIdx);
                                                long blocksPerGroup = layout.blocksPerGroup;
                                                // The checksum covers only blocksPerGroup / 8 bytes,
                                                // one bit per block. Example: 32768 blocks per group
                                                // cover 4096 bytes of bitmap.
                                                blockBitmapCsum = BitUtils.checksumRange(seed, 0, (int) (blocksPerGroup / 8L), bitmap);
                                            }

                                            int inodeBitmapCsum;
                                            if ((groupFlags & 1) != 0) {
                                                inodeBitmapCsum = 0;
                                            } else {
                                                byte[] bitmap = writer.inodeBitmap(groupIdx);
                                                inodeBitmapCsum = BitUtils.checksumRange(seed, 0, (int) (inodesPerGroup / 8L), bitmap);
                                            }

                                            // unusedInodes mirrors freeInodes: inodesPerGroup
                                            // minus 11 in group 0 and the full count elsewhere.
                                            if (direction != 0) {
                                                reservedInodes = 0L;
                                            }

                                            metaSeed = new DescriptorChecksums(seed, blockBitmapCsum, inodeBitmapCsum, inodesPerGroup - reservedInodes);
                                        } else {
                                            metaSeed = null;
                                        }

                                        // A fresh zeroed buffer per group, so fields not written
                                        // stay zero.
                                        byte[] desc = new byte[descriptorSize];
                                        ByteBuffer db = ByteBuffer.wrap(desc).order(ByteOrder.LITTLE_ENDIAN);

                                        // Block numbers go into 32-bit fields and counts and flags
                                        // into 16-bit fields, so each value is cast down to its
                                        // field width.
                                        db.putInt(0, (int) group.blockBitmapBlock);
                                        db.putInt(4, (int) group.inodeBitmapBlock);
                                        db.putInt(8, (int) group.inodeTableBlock);
                                        db.putShort(12, (short) (int) freeBlocks);
                                        db.putShort(14, (short) (int) freeInodes);
                                        db.putShort(16, (short) usedDirectories);
                                        db.putShort(18, (short) groupFlags);

                                        if (metaSeed != null) {
                                            int inodeBitmapSum = metaSeed.inodeBitmap;
                                            int blockBitmapSum = metaSeed.blockBitmap;

                                            db.putShort(24, (short) blockBitmapSum);
                                            db.putShort(26, (short) inodeBitmapSum);
                                            db.putShort(28, (short) (int) metaSeed.unusedInodes);

                                            // Descriptors of at least 60 bytes also store the high
                                            // 16 bits of both bitmap checksums at 56 and 58.
                                            if (descriptorSize >= 60) {
                                                db.putShort(56, (short) (blockBitmapSum >>> 16));
                                                db.putShort(58, (short) (inodeBitmapSum >>> 16));
                                            }

                                            // The descriptor checksum chains BitUtils checksums:
                                            // first over the little-endian group index from the
                                            // volume seed, then the first 30 descriptor bytes,
                                            // then two zero bytes and desc again. Its low 16 bits
                                            // go to offset 30, which is why offset 30 is written
                                            // after every other field.
                                            int volumeSeed = metaSeed.volumeSeed;
                                            int tableCsum =
                                                    BitUtils.checksumRange(
                                                            BitUtils.checksumBytes(BitUtils.toLittleEndian((int) group.index), volumeSeed, 12),
                                                            0,
                                                            30,
                                                            desc
                                                    );

                                            db.putShort(30,
                                                    (short) BitUtils.checksumBytes(desc, BitUtils.checksumBytes(new byte[2], tableCsum, 12), 8));
                                        }

                                        ArrayUtils.copyInto((int) (descriptorSize * groupIdx), 0, 12, desc, groupDescriptors);

                                        groupIdx += 1L;
                                    }

                                    DescriptorTable descTable = new DescriptorTable(groupDescriptors, freeBlocksTotal);

                                    // The volume-wide free inode count excludes the 11 reserved
                                    // inodes.
                                    long freeInodesTotal = layout.inodeCount - 11L;

                                    // runSteps executes the write steps in this order and returns
                                    // the first non-null result, a write failure or cancellation,
                                    // which ends the plan; null means all steps completed.
                                    ext4Result =
                                            ExtWriter.runSteps(
                                                    new WriteStep(writer, 0),
                                                    new WriteStep(writer, 2),
                                                    new WriteStep(writer, 3),
                                                    new DescriptorWriteStep(writer, descTable, freeInodesTotal, 0),
                                                    new DescriptorWriteStep(writer, descTable, freeInodesTotal, 1),
                                                    new WriteStep(writer, 4)
                                            );

                                    if (ext4Result != null) {
                                        break plan;
                                    }

                                    // A final progress report gives the total bytes written as
                                    // both done and total, signalling completion.
                                    long totalBytes = writer.bytesWritten;
                                    Long total = totalBytes;
                                    ByteProgress op = new ByteProgress(totalBytes, total);
                                    writer.progress.report(op);

                                    ext4Result = new ExtFormatted(layout);
                                    break plan;
                                }

                                Diagnostics.failNoBranch();
                                return null;
                            }

                            // Planner outcomes other than a planned geometry become rejections; an
                            // unknown outcome goes to Diagnostics.failNoBranch.
                            if (computed instanceof ExtCapacityShortfall) {
                                ExtCapacityShortfall capacityError = (ExtCapacityShortfall) computed;
                                long available = capacityError.available;
                                long required = capacityError.required;
                                ext4Result = new ExtRejected(new ExtCapacityTooSmall(available, required));
                            } else {
                                if (!(computed instanceof ExtLayoutFailed)) {
                                    Diagnostics.failNoBranch();
                                    return null;
                                }
                                String reason = ((ExtLayoutFailed) computed).reason;
                                ext4Result = new ExtRejected(new ExtLayoutReason(reason));
                            }
                        }
                    } else {
                        long deviceSectors = device.sectorCount();
                        ext4Result = new ExtRejected(new ExtOutOfBounds(start3, end3, deviceSectors));
                    }

                    // Only success records the new identity's uuid in options.volumeUuid.
                    // Cancellation sets options.dirty and returns null without adding a message,
                    // unlike rejections and write failures.
                    if (ext4Result instanceof ExtFormatted) {
                        options.volumeUuid = identity.uuid;

                        ClusterGeometry layout = ((ExtFormatted) ext4Result).geometry;

                        long blockCount = layout.blockCount;
                        long blockSize = layout.blockSize;

                        return new SectorCountResult(blockCount, blockSize);
                    }

                    if (ext4Result instanceof ExtRejected) {
                        list.add(fsName + " format rejected: " + ((ExtRejected) ext4Result).reason);
                        return null;
                    }

                    if (ext4Result instanceof ExtWriteFailed) {
                        ExtWriteFailed w = (ExtWriteFailed) ext4Result;
                        list.add(fsName + " format write failed at " + w.stage + ": " + w.error);
                        return null;
                    }

                    if (Objects2.areEqual(ext4Result, ExtCancelled.INSTANCE)) {
                        options.dirty = true;
                        return null;
                    }

                    Diagnostics.failNoBranch();
                    return null;
                }

                Diagnostics.failNotType(
                        kind,
                        " is not an ext filesystem"
                );

                return null;
            }

            default:
                Diagnostics.failNoBranch();
                return null;
        }
    }

    /**
     * Writes a fresh exFAT layout in this order: main and backup 12-sector boot regions, the FAT
     * head and zeroed remainder, allocation bitmap, up-case table, root directory, then a flush.
     * The first failure stops the chain and becomes the outcome. Checks run in order: sector size,
     * label of at most 11 characters, region bounds, power-of-two sectors per cluster, cluster
     * size of at most 32 MiB.
     */
    public SectorCountResult formatExFat(BlockDevice device, ExFatParams wd, ArrayList list) {
        long startSector = wd.startSector;
        device.getClass();

        long sectorCount = wd.sectorCount;
        String label = wd.label;

        int sectorSize = device.sectorSize();

        Object outcome;

        if (!ExFatPlanner.SECTOR_SIZES.contains(sectorSize)) {
            outcome = new InvalidResult3(new UnsupportedExFatSectorSize(sectorSize));
        } else if (label != null && label.length() > 11) {
            outcome = new InvalidResult3(new ExFatLabelTooLong(label.length()));
        } else if (startSector >= 0L && sectorCount > 0L && startSector + sectorCount <= device.sectorCount()) {

            long sectorBytes = sectorSize;
            long totalBytes = sectorCount * sectorBytes;
            Integer spcOverride = wd.sectorsPerCluster;

            int sectorsPerCluster;
            if (spcOverride != null) {
                sectorsPerCluster = spcOverride;
            } else {
                sectorsPerCluster = ExFatPlanner.defaultSectorsPerCluster(sectorSize, totalBytes);
            }

            if (sectorsPerCluster > 0 && (sectorsPerCluster - 1 & sectorsPerCluster) == 0) {
                long clusterBytes = sectorBytes * sectorsPerCluster;

                if (clusterBytes > 33554432L) {
                    outcome = new InvalidResult3(new ClusterTooLarge2(clusterBytes));
                } else {

                    ExFatLayoutOutcome outcome2 =
                            ExFatPlanner.plan(
                                    sectorSize,
                                    sectorsPerCluster,
                                    wd.sectorCount,
                                    wd.startSector
                            );

                    if (outcome2 instanceof ExFatLayoutPlanned) {

                        ExfatLayout a = ((ExFatLayoutPlanned) outcome2).layout;

                        int spc = a.sectorsPerCluster;
                        long fatLength = a.fatLengthSectors;
                        long rootCluster = a.rootFirstCluster;
                        long bitmapBytes = a.bitmapLengthBytes;
                        long upcaseClusters = a.upcaseClusters;
                        long bitmapClusters = a.bitmapClusters;
                        long rootClusters = a.rootClusters;
                        int c = a.bytesPerSector;
                        long upcaseCluster = a.upcaseFirstCluster;
                        long bitmapCluster = a.bitmapFirstCluster;
                        long clusterCount = a.clusterCount;

                        // Percent of the heap in use, from the bitmap, up-case and root clusters,
                        // clamped to 0..100. Example: 3 used of 1000 clusters gives 300 / 1000 = 0
                        // after integer division; 30 of 1000 gives 3.
                        int used = (int) NumberRanges.coerceIn(
                                (bitmapClusters + upcaseClusters + rootClusters) * 100L / clusterCount, 0L, 100L);

                        int volumeSerial = wd.volumeSerial;

                        byte[] bs0 = new byte[c];
                        ByteBuffer le = ByteBuffer.wrap(bs0).order(ByteOrder.LITTLE_ENDIAN);

                        // Jump boot
                        bs0[0] = -21;
                        bs0[1] = 118;
                        bs0[2] = -112;

                        // Filesystem name
                        byte[] nameBytes = "EXFAT   ".getBytes(TextCharsets.USASCII);
                        nameBytes.getClass();
                        ArrayUtils.copyInto(3, 0, 12, nameBytes, bs0);

                        // Core fields
                        le.putLong(64, a.partitionOffsetSectors);
                        le.putLong(72, a.volumeLengthSectors);
                        long fatOffset = a.fatOffsetSectors;
                        le.putInt(80, (int) fatOffset);
                        le.putInt(84, (int) fatLength);
                        le.putInt(88, (int) a.clusterHeapOffsetSectors);
                        le.putInt(92, (int) clusterCount);
                        le.putInt(96, (int) a.firstClusterOfRootDirectory);
                        le.putInt(100, volumeSerial);
                        le.putShort(104, (short) 256);
                        le.putShort(106, (short) 0);

                        // These bytes take the layout's two shift values and FAT count, each
                        // truncated to a single byte.
                        bs0[108] = (byte) a.bytesPerSectorShift;
                        bs0[109] = (byte) a.sectorsPerClusterShift;
                        bs0[110] = (byte) a.numberOfFats;
                        bs0[111] = -128;
                        bs0[112] = (byte) used;

                        bs0[510] = 85;
                        bs0[511] = -86;

                        // Extended boot sectors
                        byte[] extended = new byte[c];
                        // Each extended boot sector is zero except for a 32-bit value in its last
                        // four bytes, and the same buffer fills sectors 1 to 8.
                        ByteBuffer.wrap(extended).order(ByteOrder.LITTLE_ENDIAN).putInt(c - 4, -1437270016);

                        byte[] blank = new byte[c];
                        // Boot region of 12 sectors: 0 main boot sector, 1 to 8 extended sectors,
                        // 9 and 10 zero, 11 checksum. The same buffer is written at start and
                        // again at start + 12.
                        byte[] region = new byte[c * 12];

                        ArrayUtils.copyInto(0, 0, 12, bs0, region);

                        for (int i = 1; i < 9; i++) {
                            ArrayUtils.copyInto(i * c, 0, 12, extended, region);
                        }

                        ArrayUtils.copyInto(c * 9, 0, 12, blank, region);
                        ArrayUtils.copyInto(c * 10, 0, 12, blank, region);

                        int signedEnd = c * 11;

                        byte[] signedRange = ArrayUtils.copyOfRange(region, 0, signedEnd);

                        if (signedRange.length != signedEnd) {
                            Failures.failArgument(
                                    TextJoin.appendInt(
                                            "boot checksum input must be 11 sectors, was ",
                                            signedRange.length
                                    )
                            );
                            return null;
                        }

                        // boot region checksum skips VolumeFlags and PercentInUse
                        int length = signedRange.length;
                        // Checksum over the first 11 sectors: each byte is added after rotating
                        // hash right by one bit. Example: bytes 1 then 2 from 0 give 1, then
                        // 0x80000000 + 2 = 0x80000002.
                        int hash = 0;
                        for (int i = 0; i < length; i++) {
                            if (i != 106 && i != 107 && i != 112) {
                                hash = (hash >>> 1 | hash << 31) + (signedRange[i] & 0xff);
                            }
                        }

                        byte[] csBytes = new byte[c];
                        ByteBuffer csLe = ByteBuffer.wrap(csBytes).order(ByteOrder.LITTLE_ENDIAN);

                        // The checksum sector repeats the 32-bit hash across its whole length.
                        for (int i = 0; i < c; i += 4) {
                            csLe.putInt(i, hash);
                        }

                        ArrayUtils.copyInto(signedEnd, 0, 12, csBytes, region);

                        outcome = FormatWriter.writeExFatRegion(device, startSector, region, "main boot region");

                        if (outcome == null) {

                            outcome = FormatWriter.writeExFatRegion(device, 12L + startSector, region, "backup boot region");

                            if (outcome == null) {

                                long fatStart = startSector + fatOffset;
                                long sectorBytes2 = c;

                                // Only the FAT head is built in memory: the sector count
                                // CountMath.divideUp gives for 4-byte entries up to rootCluster +
                                // rootClusters, capped at fatLength. The remaining fatLength −
                                // fatCap sectors are zeroed on the device afterwards.
                                long fatCap = Math.min(
                                        CountMath.divideUp((rootCluster + rootClusters) * 4L, sectorBytes2, 1L, sectorBytes2),
                                        fatLength);

                                long allocationCap = Math.min(
                                        CountMath.divideUp((rootCluster + rootClusters) * 4L, sectorBytes2, 1L, sectorBytes2),
                                        fatLength);

                                long fatBytes = allocationCap * sectorBytes2;

                                // The head must fit a single Java array; larger sizes fail through
                                // Failures.failOperation before the FAT is written.
                                if (fatBytes > 2147483647L) {
                                    Failures.failOperation(
                                            TextJoin.wrapLong(
                                                    fatBytes,
                                                    "FAT too large to build in memory: ",
                                                    " bytes"
                                            )
                                    );
                                    return null;
                                }

                                byte[] fat = new byte[(int) fatBytes];
                                ByteBuffer fatLe = ByteBuffer.wrap(fat).order(ByteOrder.LITTLE_ENDIAN);

                                // Entries 0 and 1 hold fixed values; fillFatChain then fills the
                                // entries for each of the three structures from its first cluster
                                // and cluster count.
                                fatLe.putInt(0, -8);
                                fatLe.putInt(4, -1);

                                ForgeSupport.fillFatChain(fatLe, bitmapCluster, bitmapClusters);
                                ForgeSupport.fillFatChain(fatLe, upcaseCluster, upcaseClusters);
                                ForgeSupport.fillFatChain(fatLe, rootCluster, rootClusters);

                                outcome = FormatWriter.writeExFatRegion(device, fatStart, fat, "FAT");

                                if (outcome == null) {

                                    WriteFailed2 failure =
                                            FormatWriter.zeroExFatRegion(device, fatStart + fatCap, fatLength - fatCap, "FAT");

                                    if (failure == null) {

                                        // clusterToSector gives a volume-relative sector, so
                                        // startSector is added to address the device.
                                        long allocationSector = a.clusterToSector(bitmapCluster) + startSector;

                                        long usedBitmapBytes = (bitmapClusters + upcaseClusters + rootClusters + 7L) / 8L;
                                        long bitmapCap = Math.min(
                                                CountMath.divideUp(usedBitmapBytes, sectorBytes2, 1L, sectorBytes2),
                                                CountMath.divideUp(bitmapBytes, sectorBytes2, 1L, sectorBytes2));

                                        long fillBitmapBytes = (bitmapClusters + upcaseClusters + rootClusters + 7L) / 8L;
                                        byte[] bitmap = new byte[(int) (Math.min(
                                                CountMath.divideUp(fillBitmapBytes, sectorBytes2, 1L, sectorBytes2),
                                                CountMath.divideUp(bitmapBytes, sectorBytes2, 1L, sectorBytes2)) * sectorBytes2)];

                                        // Sets bits 0 to n − 1, where n is the bitmap, up-case and
                                        // root cluster total. Example: 10 used clusters set byte 0
                                        // to 0xFF and byte 1 to 0x03.
                                        int usedClusters = (int) (bitmapClusters + upcaseClusters + rootClusters);
                                        for (int i = 0; i < usedClusters; i++) {
                                            bitmap[i >>> 3] |= 1 << (i & 7);
                                        }

                                        WriteFailed2 bitmapFailure =
                                                FormatWriter.writeExFatRegion(device, allocationSector, bitmap, "allocation bitmap");

                                        if (bitmapFailure != null) {
                                            outcome = bitmapFailure;
                                        } else {

                                            // Zeroes the bitmap sectors after the written head:
                                            // total bitmap sectors, rounded up, minus bitmapCap.
                                            // Example: a 5000-byte bitmap on 512-byte sectors
                                            // spans 10 sectors; with a one-sector head, 9 are
                                            // zeroed.
                                            failure = FormatWriter.zeroExFatRegion(
                                                    device,
                                                    allocationSector + bitmapCap,
                                                    (bitmapBytes + sectorBytes2 - 1L) / sectorBytes2 - bitmapCap,
                                                    "allocation bitmap");

                                            if (failure == null) {

                                                byte[] table = LookupTables.table;
                                                // Arrays.copyOf pads the table with zeros or cuts it
                                                // to exactly upcaseClusters clusters, while the
                                                // directory entry below records the table's own
                                                // length and checksum.
                                                byte[] upcase = Arrays.copyOf(table, (int) ((long) c * spc * upcaseClusters));
                                                int checksum = LookupTables.checksum;

                                                failure = FormatWriter.writeExFatRegion(
                                                        device,
                                                        a.clusterToSector(upcaseCluster) + startSector,
                                                        upcase,
                                                        "up-case table");

                                                if (failure == null) {

                                                    long rootDirSector = a.clusterToSector(rootCluster) + startSector;

                                                    // A null label is written as an empty label entry:
                                                    // the count byte is 0 and no characters follow.
                                                    if (label == null) {
                                                        label = "";
                                                    }

                                                    if (label.length() > 11) {
                                                        Failures.failArgument(
                                                                TextJoin.appendInt(
                                                                        "volume label must be <= 11 UTF-16 units, was ",
                                                                        label.length()
                                                                )
                                                        );
                                                        return null;
                                                    }

                                                    // Root directory of one cluster holding three
                                                    // 32-byte entries at 0, 32 and 64; everything after
                                                    // them stays zero.
                                                    byte[] rootDir = new byte[(int) ((long) spc * c)];
                                                    ByteBuffer le3 = ByteBuffer.wrap(rootDir).order(ByteOrder.LITTLE_ENDIAN);

                                                    // allocation bitmap entry
                                                    rootDir[0] = -127;
                                                    rootDir[1] = 0;
                                                    le3.putInt(20, (int) bitmapCluster);
                                                    le3.putLong(24, bitmapBytes);

                                                    // up-case table entry
                                                    rootDir[32] = -126;
                                                    le3.putInt(36, checksum);
                                                    le3.putInt(52, (int) upcaseCluster);
                                                    le3.putLong(56, table.length);

                                                    // volume label entry
                                                    rootDir[64] = -125;
                                                    // Character count, then up to 11 UTF-16 code units
                                                    // of two bytes each from offset 66.
                                                    rootDir[65] = (byte) label.length();

                                                    int labelLength = label.length();
                                                    int labelOffset = 66;

                                                    for (int j = 0; j < labelLength; j++) {
                                                        le3.putShort(labelOffset, (short) label.charAt(j));
                                                        labelOffset += 2;
                                                    }

                                                    failure = FormatWriter.writeExFatRegion(device, rootDirSector, rootDir, "root directory");

                                                    if (failure == null) {

                                                        FlushResult flushResult = device.flush();

                                                        if (!(flushResult instanceof DeviceFailure2)) {
                                                            if (!Objects2.areEqual(flushResult, FlushOk.INSTANCE)
                                                                    && !Objects2.areEqual(flushResult, FlushNoop.INSTANCE)) {
                                                                Diagnostics.failNoBranch();
                                                                return null;
                                                            }
                                                            outcome = new ExFatFormatted(a);
                                                        } else {
                                                            failure = new WriteFailed2("flush", ((DeviceFailure2) flushResult).error);
                                                            outcome = failure;
                                                        }

                                                    } else {
                                                        outcome = failure;
                                                    }

                                                } else {
                                                    outcome = failure;
                                                }

                                            } else {
                                                outcome = failure;
                                            }
                                        }

                                    } else {
                                        outcome = failure;
                                    }
                                }
                            }
                        }

                    } else if (outcome2 instanceof ExFatUnderCapacity) {
                        ExFatUnderCapacity shortfall = (ExFatUnderCapacity) outcome2;
                        outcome = new InvalidResult3(new ExFatVolumeTooSmall(shortfall.required, shortfall.available));

                    } else {
                        if (!(outcome2 instanceof ExFatLayoutFailed)) {
                            Diagnostics.failNoBranch();
                            return null;
                        }
                        outcome = new InvalidResult3(new ExFatLayoutError(((ExFatLayoutFailed) outcome2).reason));
                    }
                }
            } else {
                outcome = new InvalidResult3(new InvalidExFatSectorsPerCluster(sectorsPerCluster));
            }
        } else {
            outcome = new InvalidResult3(new ExFatOutOfBounds(wd.startSector, wd.sectorCount, device.sectorCount()));
        }

        // Success reports the cluster count and the cluster size in bytes.
        if (outcome instanceof ExFatFormatted) {
            ExfatLayout a = ((ExFatFormatted) outcome).layout;

            return new SectorCountResult(
                    a.clusterCount,
                    (long) a.bytesPerSector * a.sectorsPerCluster
            );
        }

        if (outcome instanceof InvalidResult3) {
            list.add("exFAT format rejected: " + ((InvalidResult3) outcome).reason);
            return null;
        }

        if (outcome instanceof WriteFailed2) {
            WriteFailed2 fail = (WriteFailed2) outcome;
            list.add("exFAT format write failed at " + fail.stage + ": " + fail.error);
            return null;
        }

        Diagnostics.failNoBranch();
        return null;
    }

    /**
     * Builds a minimal NTFS volume with 4096-byte clusters and 1024-byte MFT records. It validates
     * input, asks NtfsPlanner for a layout, assembles system records 0 to 15 and the $Extend
     * children 24 to 26 in memory, builds the boot sectors, security stream, bitmaps and root
     * index, then writes everything as an ordered list of sector writes and fills followed by a
     * flush. The first failed write stops the list; results follow the same list-and-null
     * convention as the other formats.
     */
    public SectorCountResult formatNtfs(BlockDevice device, NtfsParams params, ArrayList list) {
        // size of the $MFT $BITMAP attribute value
        int mftBitmapSize = NtfsRecords.alignUp(32, 8);

        device.getClass();

        long sectors = params.sectorCount;
        long startSector = params.startSector;

        int sectorSize = device.sectorSize();
        String label = params.label;

        NtfsRejection reject;

        check:
        {
            if (!NtfsPlanner.SECTOR_SIZES.contains(sectorSize)) {
                reject = new UnsupportedSectorSize(sectorSize);
            } else {
                // Labels are limited to 128 bytes of UTF-16LE, that is 64 code units. Example: a
                // 70-character label is 140 bytes and is rejected, reporting 70.
                if (label != null) {
                    byte[] labelBytes = label.getBytes(TextCharsets.UTF16LE);
                    labelBytes.getClass();
                    if (labelBytes.length > 128) {
                        reject = new VolumeLabelTooLong2(label.length());
                        break check;
                    }
                }
                if (startSector >= 0L && sectors > 0L && startSector + sectors <= device.sectorCount()) {
                    reject = null;
                } else {
                    reject = new VolumeOutOfDeviceBounds(params.startSector, params.sectorCount, device.sectorCount());
                }
            }
        }

        Object outcome;

        build:
        {
            if (reject != null) {
                outcome = new InvalidResult(reject);
                break build;
            }

            NtfsLayoutOutcome planned = NtfsPlanner.plan(device.sectorSize(), sectors);

            if (planned instanceof NtfsLayoutPlanned) {

                NtfsLayout km = ((NtfsLayoutPlanned) planned).layout;

                long clusterCount = km.clusterCount;
                // Timestamp shared by all records: current milliseconds plus a fixed offset,
                // scaled by 10000 into 100-nanosecond ticks.
                long timestamp = 10000L * (System.currentTimeMillis() + 11644473600000L);

                long upcaseClusters = km.upcaseClusters;
                long bootClusters = km.bootClusters;
                long bitmapClusters = km.bitmapClusters;
                long logFileClusters = km.logFileClusters;
                long logFileLcn = km.logFileLcn;
                long mftMirrLcn = km.mftMirrLcn;
                long mftClusters = km.mftClusters;
                int bytesPerSector = km.bytesPerSector;
                long upcaseLcn = km.upcaseLcn;
                long sdsClusters = km.sdsClusters;
                long sdsLcn = km.sdsLcn;
                long bitmapLcn = km.bitmapLcn;
                long rootIndexLcn = km.rootIndexLcn;
                long attrDefLcn = km.attrDefLcn;

                // security descriptors for files and directories
                AttributeData[] nps = new AttributeData[2];
                nps[0] = new AttributeData(HexBlobs.FILE_DESCRIPTOR, 256, HexBlobs.FILE_DESCRIPTOR_HASH);
                nps[1] = new AttributeData(HexBlobs.DIRECTORY_DESCRIPTOR, 257, HexBlobs.DIRECTORY_DESCRIPTOR_HASH);
                List descriptors = ComposeScreens.listOf(nps);

                // Security descriptor stream of 262520 bytes: each entry takes a 20-byte header
                // plus its descriptor, rounded up to 16, and the same entries are mirrored from
                // 262144 with identical recorded offsets. Example: a 100-byte descriptor at 0
                // moves the next entry to alignUp(120, 16) = 128.
                byte[] sds = new byte[262520];
                ArrayList offsets = new ArrayList<>(descriptors.size());

                int sdsOffset = 0;
                for (AttributeData np : (List<AttributeData>) descriptors) {
                    long entryOffset = sdsOffset;
                    offsets.add(Long.valueOf(entryOffset));
                    NtfsRecords.writeSecurityEntry(sds, sdsOffset, np, entryOffset);
                    sdsOffset += 20;
                    sdsOffset = NtfsRecords.alignUp(sdsOffset + np.descriptor.length, 16);
                }

                // mirror copy of the descriptor stream at 256 KiB
                Iterator iterator = descriptors.iterator();
                int mirrorIndex = 0;
                int mirrorOffset = 262144;
                while (iterator.hasNext()) {
                    AttributeData np = (AttributeData) iterator.next();
                    Object entryOffset = offsets.get(mirrorIndex);
                    entryOffset.getClass();
                    NtfsRecords.writeSecurityEntry(sds, mirrorOffset, np, ((Number) entryOffset).longValue());
                    mirrorOffset += 20;
                    mirrorOffset = NtfsRecords.alignUp(mirrorOffset + np.descriptor.length, 16);
                    mirrorIndex++;
                }

                // securityStore keeps the descriptors, the stream bytes and each entry's offset;
                // entryFor later supplies the index values for $SII and $SDH.
                EmojiCache securityStore = new EmojiCache(descriptors, sds, offsets);

                String safeLabel = label == null ? "" : label;

                byte[][] badClusRecord = new byte[4][];
                byte[][] rootRecord = new byte[5][];
                byte[][] volumeRecord = new byte[5][];

                // The builder records each name passed to builder.fileName in its fileNames map;
                // the root index built later reads those names, so every system record must be
                // built before that step.
                MftRecordBuilder builder = new MftRecordBuilder(km, safeLabel, timestamp, securityStore);

                // Records keyed by MFT number; each one is later copied to number × 1024 in the
                // MFT buffer and marked in the $MFT bitmap.
                TreeMap records = new TreeMap<>();
                MapFill.putAll(records, new ValuePair[0]);

                // $MFT occupies mftClusters clusters from cluster 4 and declares 262144 bytes, 256
                // records of 1024 bytes; its bitmap attribute maps one cluster at cluster 2 and
                // holds mftBitmapSize bytes.
                records.put(0, builder.dataFile(0, "$MFT", new ClusterRun2(mftClusters, 4L), 262144L,
                        ComposeScreens.listOfOne(NtfsRecords.nonResidentAttribute(176,
                                MftRecordBuilder.runListOf(new ClusterRun2(1L, 2L), mftBitmapSize), null, 0, null, 28))));

                // $MFTMirr covers one 4096-byte cluster, enough for records 0 to 3.
                records.put(1, builder.dataFile(1, "$MFTMirr", new ClusterRun2(1L, mftMirrLcn), 4096L, EmptyItems.INSTANCE));

                records.put(2, builder.dataFile(2, "$LogFile", new ClusterRun2(logFileClusters, logFileLcn), km.logFileBytes, EmptyItems.INSTANCE));

                // $Volume is assembled by hand from standard information, its file name, the label
                // as UTF-16LE, a 12-byte volume information value and an empty data attribute.
                volumeRecord[0] = MftRecordBuilder.standardInformation(builder, 256);
                volumeRecord[1] = builder.fileName(3, 6, 0L, 0L, "$Volume");
                byte[] labelBytes = safeLabel.getBytes(TextCharsets.UTF16LE);
                labelBytes.getClass();
                volumeRecord[2] = NtfsRecords.residentAttribute(96, 28, null, labelBytes);
                // $VOLUME_INFORMATION: version 3.1, no flags
                byte[] volumeInfo = new byte[12];
                volumeInfo[8] = 3;
                volumeInfo[9] = 1;
                NtfsRecords.putShort(volumeInfo, 10, 0);
                volumeRecord[3] = NtfsRecords.residentAttribute(112, 28, null, volumeInfo);
                volumeRecord[4] = NtfsRecords.residentAttribute(128, 28, null, new byte[0]);
                records.put(3, MftRecordBuilder.assemble(3, 1, 1, ComposeScreens.listOf(volumeRecord)));

                records.put(4, builder.dataFile(4, "$AttrDef", new ClusterRun2(1L, attrDefLcn), 2560L, EmptyItems.INSTANCE));

                // The root directory's resident index root holds a single 24-byte entry, its index
                // allocation maps one cluster at rootIndexLcn, and the bitmap marks that single
                // block as used.
                byte[] rootBitmap = new byte[8];
                rootBitmap[0] = 1;
                rootRecord[0] = MftRecordBuilder.standardInformation(builder, 257);
                rootRecord[1] = builder.fileName(5, 268435462, 0L, 0L, ".");
                IndexHeader indexDef = builder.indexHeader;
                indexDef.getClass();
                byte[] rootIndexRoot = new byte[24];
                NtfsRecords.putShort(rootIndexRoot, 8, 24);
                NtfsRecords.putShort(rootIndexRoot, 12, 3);
                NtfsRecords.putLong(0L, 16, rootIndexRoot);
                rootRecord[2] = NtfsRecords.residentAttribute(144, 24, "$I30",
                        IndexEntries.indexRoot(indexDef, true, ComposeScreens.listOfOne(rootIndexRoot)));
                rootRecord[3] = NtfsRecords.nonResidentAttribute(160,
                        MftRecordBuilder.runListOf(new ClusterRun2(1L, rootIndexLcn), 4096L), "$I30", 0, null, 24);
                rootRecord[4] = NtfsRecords.residentAttribute(176, 24, "$I30", rootBitmap);
                records.put(5, MftRecordBuilder.assemble(5, 3, 1, ComposeScreens.listOf(rootRecord)));

                records.put(6, builder.dataFile(6, "$Bitmap", new ClusterRun2(bitmapClusters, bitmapLcn), km.bitmapBytes, EmptyItems.INSTANCE));

                // $Boot maps bootClusters clusters from cluster 0 with an 8192-byte size.
                records.put(7, builder.dataFile(7, "$Boot", new ClusterRun2(bootClusters, 0L), 8192L, EmptyItems.INSTANCE));

                badClusRecord[0] = MftRecordBuilder.standardInformation(builder, 256);
                badClusRecord[1] = builder.fileName(8, 6, 0L, 0L, "$BadClus");
                badClusRecord[2] = NtfsRecords.residentAttribute(128, 28, null, new byte[0]);
                // $BadClus gets a $Bad stream spanning the whole volume, clusterCount × 4096
                // bytes, as one run with a null cluster, while its unnamed data attribute stays
                // empty.
                List badRuns = ComposeScreens.listOfOne(new ClusterRun2(clusterCount, null));
                long volumeBytes = clusterCount * 4096L;
                badClusRecord[3] = NtfsRecords.nonResidentAttribute(128,
                        new NonResidentStream(badRuns, volumeBytes, volumeBytes, 0L, clusterCount - 1L, 0L), "$Bad", 0, null, 24);
                records.put(8, MftRecordBuilder.assemble(8, 1, 1, ComposeScreens.listOf(badClusRecord)));

                // $SII is keyed by security id, $SDH by hash and id
                Iterable byId = ListUtils.sortedWith(descriptors, new NodeOrdering(18));
                ArrayList siiEntries = new ArrayList<>(ComposeScreens.sizeOrDefault(byId, 10));
                for (AttributeData np : (Iterable<AttributeData>) byId) {
                    int securityId = np.securityId;
                    byte[] key = new byte[4];
                    NtfsRecords.putInt(key, 0, securityId);
                    siiEntries.add(IndexEntries.keyValueEntry(key, securityStore.entryFor(np)));
                }

                Iterable byHash = ListUtils.sortedWith((List) securityStore.descriptors, new NodeOrdering(19));
                ArrayList sdhEntries = new ArrayList<>(ComposeScreens.sizeOrDefault(byHash, 10));
                for (AttributeData np : (Iterable<AttributeData>) byHash) {
                    int hash = np.hash;
                    int securityId = np.securityId;
                    byte[] key = new byte[8];
                    NtfsRecords.putInt(key, 0, hash);
                    NtfsRecords.putInt(key, 4, securityId);
                    sdhEntries.add(IndexEntries.keyValueEntry(key, securityStore.entryFor(np)));
                }

                // $Secure holds the $SDS stream plus resident $SDH and $SII index roots built from
                // the entries sorted above.
                byte[][] secureRecord = new byte[5][];
                IndexHeader sdhHeader = new IndexHeader(0, 18, 4096, 1);
                IndexHeader siiHeader = new IndexHeader(0, 16, 4096, 1);
                long recordTimestamp = builder.timestamp;
                secureRecord[0] = NtfsRecords.residentAttribute(16, 28, null,
                        NtfsRecords.standardInformationValue(6, 257, recordTimestamp));
                secureRecord[1] = builder.fileName(9, 536870918, 0L, 0L, "$Secure");
                secureRecord[2] = NtfsRecords.nonResidentAttribute(128,
                        MftRecordBuilder.runListOf(new ClusterRun2(sdsClusters, sdsLcn), 262520L), "$SDS", 0, null, 24);
                secureRecord[3] = NtfsRecords.residentAttribute(144, 24, "$SDH", IndexEntries.indexRootFor(sdhHeader, sdhEntries));
                secureRecord[4] = NtfsRecords.residentAttribute(144, 24, "$SII", IndexEntries.indexRootFor(siiHeader, siiEntries));
                records.put(9, MftRecordBuilder.assemble(9, 9, 1, ComposeScreens.listOf(secureRecord)));

                records.put(10, builder.dataFile(10, "$UpCase", new ClusterRun2(upcaseClusters, upcaseLcn), 131072L,
                        ComposeScreens.listOfOne(NtfsRecords.residentAttribute(128, 24, "$Info", UpcaseTable.INFO))));

                // $Extend children: $Quota, $ObjId, $Reparse
                IndexSpec[] quotaIndexes = new IndexSpec[2];
                // $Quota gets two indexes: $O mapping the default SID to id 256, and $Q with
                // entries for ids 1 and 256.
                byte[] defaultSid = QuotaEntries.DEFAULT_SID;
                byte[] ownerKey = new byte[4];
                NtfsRecords.putInt(ownerKey, 0, 256);
                quotaIndexes[0] = new IndexSpec(17, "$O", ComposeScreens.listOfOne(IndexEntries.keyValueEntry(defaultSid, ownerKey)));
                byte[][] quotaEntries = new byte[2][];
                byte[] defaultKey = new byte[4];
                NtfsRecords.putInt(defaultKey, 0, 1);
                quotaEntries[0] = IndexEntries.keyValueEntry(defaultKey, QuotaEntries.ownerEntry(recordTimestamp));
                byte[] adminKey = new byte[4];
                NtfsRecords.putInt(adminKey, 0, 256);
                quotaEntries[1] = IndexEntries.keyValueEntry(adminKey,
                        ArrayUtils.plus(QuotaEntries.ownerEntry(recordTimestamp), defaultSid));
                quotaIndexes[1] = new IndexSpec(16, "$Q", ComposeScreens.listOf(quotaEntries));
                ExtendFile quota = new ExtendFile(24, "$Quota", ComposeScreens.listOf(quotaIndexes));
                ExtendFile objId = new ExtendFile(25, "$ObjId",
                        ComposeScreens.listOfOne(new IndexSpec(19, "$O", EmptyItems.INSTANCE)));
                List reparseIndexes = ComposeScreens.listOfOne(new IndexSpec(19, "$R", EmptyItems.INSTANCE));
                Iterable extendFiles = ComposeScreens.listOf(new ExtendFile[]{quota, objId, new ExtendFile(26, "$Reparse", reparseIndexes)});

                ArrayList extendEntries = new ArrayList<>(ComposeScreens.sizeOrDefault(extendFiles, 10));
                // Each $Extend child is a 1024-byte record whose file name points at parent record
                // 11, with one resident index per IndexSpec; its index entry is also collected for
                // $Extend's own directory index.
                for (ExtendFile file : (Iterable<ExtendFile>) extendFiles) {
                    long parentReference = NtfsRecords.fileReference(SequenceNumbers.forRecord(11), 11L);
                    String fileName = file.name;
                    int recordNumber = file.recordNumber;
                    FileNameSpec spec = new FileNameSpec(536870918, 0, 0L, 0L, fileName);
                    byte[] fileNameValue = NtfsRecords.fileNameValue(parentReference, recordTimestamp, spec);

                    Iterable indexes = file.indexes;
                    ArrayList indexAttributes = new ArrayList<>(ComposeScreens.sizeOrDefault(indexes, 10));
                    for (IndexSpec index : (Iterable<IndexSpec>) indexes) {
                        IndexHeader header = new IndexHeader(0, index.collation, 4096, 1);
                        byte[] root = IndexEntries.indexRootFor(header, index.entries);
                        indexAttributes.add(NtfsRecords.residentAttribute(144, 24, index.name, root));
                    }

                    int sequence = SequenceNumbers.forRecord(recordNumber);
                    byte[] record = NtfsRecords.INSTANCE.buildRecord(
                            new RecordHeader(recordNumber, sequence, 13, 1),
                            ListUtils.plus(ComposeScreens.listOf(new byte[][]{
                                    NtfsRecords.residentAttribute(16, 28, null,
                                            NtfsRecords.standardInformationValue(536870918, 257, recordTimestamp)),
                                    NtfsRecords.residentAttribute(48, 20, null, fileNameValue)}), indexAttributes),
                            1024,
                            1);
                    records.put(recordNumber, record);

                    String entryName = file.name;
                    byte[] entry = IndexEntries.fileNameEntry(
                            NtfsRecords.fileReference(SequenceNumbers.forRecord(recordNumber), recordNumber), fileNameValue);
                    extendEntries.add(new ValuePair(entryName, entry));
                }

                // Entries are sorted by file name before $Extend's index root is built from them.
                KeySelector byName = new KeySelector(1);
                Iterable sortedExtend = ListUtils.sortedWith(extendEntries, new SelectorComparator(1, byName));
                ArrayList extendIndex = new ArrayList<>(ComposeScreens.sizeOrDefault(sortedExtend, 10));
                for (ValuePair pair : (Iterable<ValuePair>) sortedExtend) {
                    extendIndex.add((byte[]) pair.second);
                }

                byte[][] extendRecord = new byte[3][];
                extendRecord[0] = MftRecordBuilder.standardInformation(builder, 257);
                extendRecord[1] = builder.fileName(11, 268435462, 0L, 0L, "$Extend");
                byte[] extendRoot = IndexEntries.indexRootFor(indexDef, extendIndex);
                extendRecord[2] = NtfsRecords.residentAttribute(144, 24, "$I30", extendRoot);
                records.put(11, MftRecordBuilder.assemble(11, 3, 1, ComposeScreens.listOf(extendRecord)));

                // records 12..15 are reserved and unused
                for (int recordNumber = 12; recordNumber < 16; recordNumber++) {
                    byte[][] reservedRecord = new byte[2][];
                    reservedRecord[0] = MftRecordBuilder.standardInformation(builder, 256);
                    reservedRecord[1] = NtfsRecords.residentAttribute(128, 28, null, new byte[0]);
                    records.put(recordNumber, MftRecordBuilder.assemble(recordNumber, 1, 0, ComposeScreens.listOf(reservedRecord)));
                }

                LinkedHashMap fileNames = builder.fileNames;
                fileNames.getClass();

                long serialNumber = params.serialNumber;
                int sectorBytes = bytesPerSector;

                // Boot sector fields are written at fixed offsets; unset bytes stay zero.
                byte[] bootSector = new byte[sectorBytes];
                bootSector[0] = -21;
                bootSector[1] = 82;
                bootSector[2] = -112;
                ArrayUtils.copyInto(3, 0, 12, NtfsRecords.OEM_ID, bootSector);
                NtfsRecords.putShort(bootSector, 11, sectorBytes);
                int sectorsPerCluster = km.sectorsPerCluster;
                bootSector[13] = (byte) sectorsPerCluster;
                bootSector[21] = -8;
                NtfsRecords.putShort(bootSector, 24, 63);
                NtfsRecords.putShort(bootSector, 26, 255);

                // startSector must fit the 32-bit hidden-sector field; otherwise the whole block
                // is skipped and the statement after it raises an argument failure and returns
                // null.
                if (0L <= startSector && startSector < 4294967296L) {
                    NtfsRecords.putInt(bootSector, 28, (int) startSector);
                    bootSector[36] = -128;
                    bootSector[38] = -128;
                    NtfsRecords.putLong(km.totalSectors, 40, bootSector);
                    // Offset 48 names cluster 4 as the MFT start, matching the $MFT run, and
                    // offset 56 names the mirror's cluster.
                    NtfsRecords.putLong(4L, 48, bootSector);
                    NtfsRecords.putLong(mftMirrLcn, 56, bootSector);
                    bootSector[64] = NtfsRecords.recordSizeByte(1024);
                    bootSector[68] = NtfsRecords.recordSizeByte(4096);
                    NtfsRecords.putLong(serialNumber, 72, bootSector);
                    NtfsRecords.putInt(bootSector, 80, 0);
                    ArrayUtils.copyInto(84, 0, 12, NtfsRecords.BOOT_CODE, bootSector);
                    NtfsRecords.putShort(bootSector, 510, 43605);

                    // Boot region of bootClusters clusters with the boot sector at its start; a
                    // copy of the boot sector also goes to the volume's last sector.
                    byte[] bootRegion = new byte[(int) bootClusters * 4096];
                    ArrayUtils.copyInto(0, 0, 12, bootSector, bootRegion);

                    // MFT buffer for 256 records; each built record is copied in at number × 1024.
                    byte[] mft = new byte[262144];
                    for (Map.Entry entry : (Set<Map.Entry>) records.entrySet()) {
                        ArrayUtils.copyInto(((Number) entry.getKey()).intValue() * 1024, 0, 12, (byte[]) entry.getValue(), mft);
                    }

                    Iterable usedRecords = (Iterable) records.keySet();
                    usedRecords.getClass();
                    byte[] mftBitmap = new byte[mftBitmapSize];
                    // One bit per used record. Example: records 0 to 15 and 24 to 26 set bytes 0
                    // and 1 to 0xFF and byte 3 to 0x07.
                    for (Number number : (Iterable<Number>) usedRecords) {
                        long recordNumber = number.intValue();
                        mftBitmap[(int) (recordNumber / 8L)] |= 1 << (int) (recordNumber % 8L);
                    }

                    // The mirror is the first 4096 bytes of the MFT, records 0 to 3.
                    byte[] mftMirror = ArrayUtils.copyOfRange(mft, 0, 4096);

                    SectorWrite bootWrite = new SectorWrite(startSector, "boot region", bootRegion);
                    SectorWrite backupBootWrite = new SectorWrite(km.sectorCount + startSector - 1L, "backup boot sector", bootSector);
                    long clusterSectors = sectorsPerCluster;
                    SectorWrite mftWrite = new SectorWrite(4L * clusterSectors + startSector, "$MFT", mft);
                    long mftBitmapSector = 2L * clusterSectors + startSector;
                    // Short buffers are padded to a full 4096-byte cluster so the write covers it
                    // completely; $AttrDef and $SDS get the same treatment.
                    if (mftBitmapSize != 4096) {
                        byte[] padded = new byte[4096];
                        ArrayUtils.copyInto(0, 0, 14, mftBitmap, padded);
                        mftBitmap = padded;
                    }
                    SectorWrite mftBitmapWrite = new SectorWrite(mftBitmapSector, "$MFT $BITMAP", mftBitmap);
                    SectorWrite mirrorWrite = new SectorWrite(mftMirrLcn * clusterSectors + startSector, "$MFTMirr", mftMirror);
                    // $LogFile is filled with 0xFF bytes across all its clusters rather than built
                    // in memory.
                    SectorFill logFill = new SectorFill("$LogFile", logFileLcn * clusterSectors + startSector, logFileClusters * 4096L, (byte) -1);
                    long attrDefSector = attrDefLcn * clusterSectors + startSector;
                    byte[] attrDef = AttrDefTable.DATA;
                    if (attrDef.length != 4096) {
                        byte[] padded = new byte[4096];
                        ArrayUtils.copyInto(0, 0, 14, attrDef, padded);
                        attrDef = padded;
                    }
                    SectorWrite attrDefWrite = new SectorWrite(attrDefSector, "$AttrDef", attrDef);
                    byte[] upcase = (byte[]) UpcaseTable.LAZY_TABLE.getValue();
                    SectorWrite upcaseWrite = new SectorWrite(upcaseLcn * clusterSectors + startSector, "$UpCase", upcase);
                    long sdsSector = sdsLcn * clusterSectors + startSector;
                    byte[] sdsData = (byte[]) securityStore.stream;
                    int sdsBytes = (int) (sdsClusters * 4096L);
                    if (sdsData.length != sdsBytes) {
                        byte[] padded = new byte[sdsBytes];
                        ArrayUtils.copyInto(0, 0, 14, sdsData, padded);
                        sdsData = padded;
                    }

                    List fixedWrites = ComposeScreens.listOf(new SectorTask[]{bootWrite, backupBootWrite, mftWrite,
                            mftBitmapWrite, mirrorWrite, logFill, attrDefWrite, upcaseWrite,
                            new SectorWrite(sdsSector, "$Secure $SDS", sdsData)});

                    long bitmapSector = bitmapLcn * clusterSectors + startSector;

                    // (first cluster, cluster count) of every allocated region
                    ValuePair[] allocated = new ValuePair[10];
                    // Each pair is (first cluster, cluster count); bits for these runs are set in
                    // $Bitmap below.
                    allocated[0] = new ValuePair(0L, bootClusters);
                    allocated[1] = new ValuePair(2L, 1L);
                    allocated[2] = new ValuePair(4L, mftClusters);
                    allocated[3] = new ValuePair(attrDefLcn, 1L);
                    allocated[4] = new ValuePair(bitmapLcn, bitmapClusters);
                    allocated[5] = new ValuePair(upcaseLcn, upcaseClusters);
                    allocated[6] = new ValuePair(sdsLcn, sdsClusters);
                    allocated[7] = new ValuePair(rootIndexLcn, 1L);
                    allocated[8] = new ValuePair(mftMirrLcn, 1L);
                    allocated[9] = new ValuePair(logFileLcn, logFileClusters);
                    List allocatedRuns = ComposeScreens.listOf(allocated);

                    // $Bitmap is written in 1 MiB chunks; all-zero chunks become fills
                    long bitmapTotal = bitmapClusters * 4096L;
                    ArrayList bitmapWrites = new ArrayList<>();
                    long chunkStart = 0L;
                    long zeroRunStart = -1L;

                    // $Bitmap is built in 1 MiB chunks. In each chunk, bits for allocated runs
                    // inside it are set, as are bits for clusters from clusterCount up to the end
                    // of the valid bitmap bytes. All-zero chunks are not written; consecutive ones
                    // accumulate into one fill. Example: chunks A (non-zero), B and C (zero), D
                    // (non-zero) produce write A, fill B–C, write D.
                    while (chunkStart < bitmapTotal) {
                        int chunkLength = (int) Math.min(1048576L, bitmapTotal - chunkStart);
                        long bitmapLimit = km.bitmapBytes;
                        byte[] chunk = new byte[chunkLength];
                        long firstBit = chunkStart * 8L;
                        long chunkEnd = chunkStart + chunkLength;
                        long lastBit = Math.min(chunkEnd, bitmapLimit) * 8L;

                        for (Object run : allocatedRuns) {
                            ValuePair range = (ValuePair) run;
                            long runStart = ((Number) range.first).longValue();
                            long runLength = ((Number) range.second).longValue();
                            // Clips each run to this chunk's bit range; bits are stored relative
                            // to the chunk's first bit.
                            long bit = Math.max(runStart, firstBit);
                            long end = Math.min(runLength + runStart, lastBit);
                            for (; bit < end; bit += 1L) {
                                long relative = bit - firstBit;
                                chunk[(int) (relative / 8L)] |= 1 << (int) (relative % 8L);
                            }
                        }

                        // clusters past the end of the volume are marked as used
                        long bit = Math.max(clusterCount, firstBit);
                        long end = Math.min(lastBit, lastBit);
                        for (; bit < end; bit += 1L) {
                            long relative = bit - firstBit;
                            chunk[(int) (relative / 8L)] |= 1 << (int) (relative % 8L);
                        }

                        int scan = 0;
                        while (true) {
                            if (scan >= chunkLength) {
                                if (zeroRunStart < 0L) {
                                    zeroRunStart = chunkStart;
                                }
                                break;
                            }
                            if (chunk[scan] == 0) {
                                scan++;
                                continue;
                            }
                            // A non-zero chunk first flushes any pending zero run as a fill, then
                            // is written itself; byte offsets become sectors by dividing by the
                            // sector size.
                            if (zeroRunStart >= 0L) {
                                bitmapWrites.add(new SectorFill("$Bitmap", zeroRunStart / sectorBytes + bitmapSector, chunkStart - zeroRunStart, (byte) 0));
                                zeroRunStart = -1L;
                            }
                            bitmapWrites.add(new SectorWrite(chunkStart / sectorBytes + bitmapSector, "$Bitmap", chunk));
                            break;
                        }

                        chunkStart = chunkEnd;
                    }

                    // Trailing zero chunks become one final fill up to the end of the bitmap.
                    if (zeroRunStart >= 0L) {
                        bitmapWrites.add(new SectorFill("$Bitmap", zeroRunStart / sectorBytes + bitmapSector, bitmapTotal - zeroRunStart, (byte) 0));
                    }

                    ArrayList allWrites = ListUtils.plus(fixedWrites, bitmapWrites);
                    long rootIndexSector = rootIndexLcn * clusterSectors + startSector;

                    // Root index entries come from the names the builder recorded for the system
                    // records; a missing name raises failState and returns null.
                    Iterable systemRecords = MftRecordBuilder.SYSTEM_RECORD_NUMBERS;
                    ArrayList namedRecords = new ArrayList<>(ComposeScreens.sizeOrDefault(systemRecords, 10));
                    for (Number number : (Iterable<Number>) systemRecords) {
                        int recordNumber = number.intValue();
                        Integer key = recordNumber;
                        Object fileNameValue = fileNames.get(recordNumber);
                        if (fileNameValue != null) {
                            namedRecords.add(new ValuePair(key, fileNameValue));
                            continue;
                        }
                        Diagnostics.failState("Required value was null.");
                        return null;
                    }

                    // Entries are sorted by file name and paired with their file references before
                    // encoding.
                    KeySelector byFileName = new KeySelector(2);
                    Iterable sortedRecords = ListUtils.sortedWith(namedRecords, new SelectorComparator(2, byFileName));
                    ArrayList rootEntries = new ArrayList<>(ComposeScreens.sizeOrDefault(sortedRecords, 10));
                    for (ValuePair pair : (Iterable<ValuePair>) sortedRecords) {
                        int recordNumber = ((Number) pair.first).intValue();
                        byte[] fileNameValue = (byte[]) pair.second;
                        Long reference = NtfsRecords.fileReference(SequenceNumbers.forRecord(recordNumber), recordNumber);
                        rootEntries.add(new ValuePair(reference, fileNameValue));
                    }

                    // root directory index allocation block
                    byte[] indexRoot = new byte[4096];
                    ArrayUtils.copyInto(0, 0, 12, IndexEntries.INDX_HEADER, indexRoot);
                    NtfsRecords.putShort(indexRoot, 4, 40);
                    NtfsRecords.putShort(indexRoot, 6, 9);
                    NtfsRecords.putLong(0L, 16, indexRoot);

                    int entryCount = rootEntries.size();
                    // Entries are packed one after another from byte 64; a 16-byte terminating
                    // entry with the value 2 at its offset 12 follows them, and the fields at 24,
                    // 28 and 32 are set from the entry cursor before fixups are applied.
                    int entryCursor = 64;
                    int entryIndex = 0;
                    while (entryIndex < entryCount) {
                        ValuePair entryPair = (ValuePair) rootEntries.get(entryIndex);
                        entryIndex++;
                        byte[] encoded = IndexEntries.fileNameEntry(((Number) entryPair.first).longValue(), (byte[]) entryPair.second);
                        ArrayUtils.copyInto(entryCursor, 0, 12, encoded, indexRoot);
                        entryCursor += encoded.length;
                    }

                    // terminating entry and node header
                    NtfsRecords.putShort(indexRoot, entryCursor + 8, 16);
                    NtfsRecords.putShort(indexRoot, entryCursor + 12, 2);
                    NtfsRecords.putInt(indexRoot, 24, 40);
                    entryCursor -= 8;
                    NtfsRecords.putInt(indexRoot, 28, entryCursor);
                    NtfsRecords.putInt(indexRoot, 32, 4072);
                    indexRoot[36] = 0;
                    NtfsRecords.applyFixups(NtfsRecords.INSTANCE, indexRoot, 1);

                    // The root index block is appended as the last task.
                    ArrayList wrappedList = ListUtils.plusElement(allWrites, new SectorWrite(rootIndexSector, "root $I30 index", indexRoot));

                    int layoutSize = wrappedList.size();
                    int index = 0;

                    // Executes tasks in list order: each SectorWrite is one device.write, each
                    // SectorFill is written in chunks, and the first failure leaves the build
                    // block with a VolumeTooSmallWrite carrying the task's label.
                    while (index < layoutSize) {
                        SectorTask zp = (SectorTask) wrappedList.get(index);
                        index++;

                        if (zp instanceof SectorWrite) {
                            SectorWrite write = (SectorWrite) zp;
                            WriteResult result = device.write(write.sector, write.data);

                            if (result instanceof WriteSuccess) {
                                outcome = null;
                            } else {
                                if (!(result instanceof Failure)) {
                                    Diagnostics.failNoBranch();
                                    return null;
                                }
                                outcome = new VolumeTooSmallWrite(write.label, ((Failure) result).error);
                            }

                        } else if (zp instanceof SectorFill) {
                            SectorFill spec = (SectorFill) zp;

                            long fillSector = spec.sector;
                            long length = spec.length;
                            byte fill = spec.fill;
                            String fillLabel = spec.label;

                            int sectorSize2 = device.sectorSize();
                            // Fills go out in chunks of up to 2048 sectors; one filled buffer
                            // serves every full chunk and a shorter one is built for the tail. The
                            // sector advance divides bytes by sector size, so fill lengths must be
                            // whole sectors. Example: a 1 MiB fill on 512-byte sectors is a single
                            // 1048576-byte chunk.
                            long maxChunk = sectorSize2 * 2048;

                            int chunkLen = (int) Math.min(maxChunk, length);
                            byte[] chunk = new byte[chunkLen];
                            for (int k = 0; k < chunkLen; k++) {
                                chunk[k] = fill;
                            }

                            outcome = null;
                            long written = 0L;

                            while (written < length) {
                                int len = (int) Math.min(maxChunk, length - written);

                                byte[] out;
                                if (len == chunkLen) {
                                    out = chunk;
                                } else {
                                    out = new byte[len];
                                    for (int k = 0; k < len; k++) {
                                        out[k] = fill;
                                    }
                                }

                                WriteResult result = device.write(fillSector, out);

                                if (!(result instanceof WriteSuccess)) {
                                    if (result instanceof Failure) {
                                        outcome = new VolumeTooSmallWrite(fillLabel, ((Failure) result).error);
                                        break;
                                    }
                                    Diagnostics.failNoBranch();
                                    return null;
                                }

                                written += (long) len;
                                fillSector += (long) (len / sectorSize2);
                            }

                        } else {
                            Diagnostics.failNoBranch();
                            return null;
                        }

                        if (outcome != null) {
                            break build;
                        }
                    }

                    // Flush after all writes: DeviceFailure2 becomes a "flush" failure, and
                    // FlushOk or FlushNoop mean success.
                    FlushResult flushResult = device.flush();

                    if (flushResult instanceof DeviceFailure2) {
                        outcome = new VolumeTooSmallWrite("flush", ((DeviceFailure2) flushResult).error);
                        break build;
                    }

                    if (!Objects2.areEqual(flushResult, FlushOk.INSTANCE)
                            && !Objects2.areEqual(flushResult, FlushNoop.INSTANCE)) {
                        Diagnostics.failNoBranch();
                        return null;
                    }

                    outcome = new NtfsLayoutDone(km);
                    break build;
                }

                Failures.failArgument(TextJoin.wrapLong(startSector, "hidden sectors ", " do not fit the boot sector's 32 bits"));
                return null;
            }

            // Planner rejections map to InvalidResult reasons: volume too small, volume too large,
            // or unsupported sector size.
            if (planned instanceof NtfsUnderCapacity) {
                NtfsUnderCapacity invalid = (NtfsUnderCapacity) planned;
                outcome = new InvalidResult(new NtfsVolumeTooSmall(invalid.required, invalid.available));
            } else if (planned instanceof NtfsOverCapacity) {
                NtfsOverCapacity invalid = (NtfsOverCapacity) planned;
                outcome = new InvalidResult(new NtfsVolumeTooLarge(invalid.limit, invalid.requested));
            } else {
                if (!(planned instanceof NtfsSectorSizeRejected)) {
                    Diagnostics.failNoBranch();
                    return null;
                }
                int rejectedSize = ((NtfsSectorSizeRejected) planned).sectorSize;
                outcome = new InvalidResult(new UnsupportedSectorSize(rejectedSize));
            }
        }

        // Success reports the cluster count with the fixed 4096-byte cluster size.
        if (outcome instanceof NtfsLayoutDone) {
            long clusters = ((NtfsLayoutDone) outcome).layout.clusterCount;
            return new SectorCountResult(clusters, 4096L);
        }

        if (outcome instanceof InvalidResult) {
            list.add("NTFS format rejected: " + ((InvalidResult) outcome).reason);
            return null;
        }

        if (outcome instanceof VolumeTooSmallWrite) {
            VolumeTooSmallWrite fail = (VolumeTooSmallWrite) outcome;
            list.add("NTFS format write failed at " + fail.stage + ": " + fail.error);
            return null;
        }

        Diagnostics.failNoBranch();
        return null;
    }

    /**
     * General form for roles whose collaborators come from the caller, such as the text boundary
     * searches with a CharSequence in first and a BoundaryFinder in second.
     */
    public VariantHolder(int tagValue, Object firstValue, Object secondValue) {
        tag = tagValue;
        first = firstValue;
        secure = firstValue;
        second = secondValue;
    }

    /**
     * Overload that takes second before first; the boolean parameter distinguishes it from the
     * three-argument form.
     */
    public VariantHolder(int tagValue, Object secondValue, Object firstValue, boolean swapped) {
        tag = tagValue;
        second = secondValue;
        first = firstValue;
        secure = firstValue;
    }

    /**
     * Leaves both slots null; the boolean parameter distinguishes it from the (int, Object) form.
     */
    public VariantHolder(int tagValue, boolean empty) {
        tag = tagValue;
    }

    /**
     * Tag 29 role used by accept: first is the sink to remove and second the owning holder,
     * checked for null here so accept does not meet a null owner later.
     */
    public VariantHolder(VariantHolder owner, ResultSink sink) {
        tag = 29;
        this.first = sink;
        Objects.requireNonNull(owner);
        this.second = owner;
    }

    /**
     * Tag 2 role for toString: second is the object whose simple class name prefixes the output,
     * and first collects entries from appendKeyValue.
     */
    public VariantHolder(Object target) {
        tag = 2;
        this.second = target;
        first = new ArrayList<>();
    }

    /**
     * Tag 12 role for the saved-state methods: first is the restarter, and second starts as a
     * tag-11 holder wrapping the same restarter.
     */
    public VariantHolder(SavedStateRestarter restarter) {
        tag = 12;
        this.first = restarter;
        second = new VariantHolder(11, restarter);
    }

    /**
     * Sets only the tag and first; second stays null, as getAutofillManager and drainQueue expect
     * before their first call.
     */
    public VariantHolder(int tagValue, Object firstValue) {
        tag = tagValue;
        first = firstValue;
        secure = firstValue;
    }

    /**
     * Tag 22 role for formatFilesystem: profile goes to first, where the FAT16 branch uses it for
     * zeroing, and utils to second, which the ext branch passes to ExtWriter.
     */
    public VariantHolder(FormatWriter writer, FsUtils primary, FsUtils secondary, FormatWriter profile, FsUtils utils) {
        tag = 22;
        this.first = profile;
        this.second = utils;
    }

    /**
     * Tag 4 role for cancel: the runner to invoke and fresh flags starting at 0.
     */
    public VariantHolder(TaskRunner2 runner) {
        tag = 4;
        this.first = runner;
        second = new AtomicFlags(0);
    }

    /**
     * Tag 24 role for toString: the lower and upper inset bounds are converted to InsetValues
     * once, at construction.
     */
    public VariantHolder(WindowInsetsAnimation.Bounds bounds) {
        tag = 24;
        first = InsetValues.of(AnimationBounds.lowerBound(bounds));
        second = InsetValues.of(AnimationBounds.upperBound(bounds));
    }

    /**
     * Tag 14 through the second-before-first constructor: source lands in second and
     * EmptyItems.INSTANCE in first.
     */
    public VariantHolder(ValueSource source) {
        this(14, source, EmptyItems.INSTANCE, false);
    }
}
