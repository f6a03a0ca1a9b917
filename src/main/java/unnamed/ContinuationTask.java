/*
 * Implements one Transform whose integer kind picks which of many small callbacks invoke runs,
 * each using the two captured objects first and second plus the argument. The branches range from
 * unregistering nodes when a Throwable arrives, drawing and placing layout items, and deleting a
 * key from a byte-keyed tree, to resolving a font through a two-level cache, checking a record
 * delete request, and updating counters inside an attribute byte array. The kind fixes the casts,
 * so the objects passed at construction must match what that branch expects, or invoke throws
 * ClassCastException. Most branches return UnitResult.INSTANCE; the rest return a value they
 * build.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.HandlerThread;

import com.ralsafen.ntfsforge.provider.DriveDocumentsProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public final class ContinuationTask implements Transform {
    /**
     * Chooses the branch in invoke; nothing checks its range, so any value outside 0 to 28 runs
     * the default branch.
     */
    public final int kind;
    /**
     * Captured context whose type depends on kind; it is cast in invoke, never checked here.
     */
    public final Object first;
    public final Object second;

    /**
     * Fixes kind to 12 for the sliding-scale branch; config is not stored, so only host and axis
     * reach invoke.
     */
    public ContinuationTask(SceneHost host, SlideConfig config, Axis axis) {
        kind = 12;
        this.first = host;
        this.second = axis;
    }

    /**
     * Generic constructor; the caller must give first and second the types that the chosen kind
     * casts them to.
     */
    public ContinuationTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * obj is the runtime argument, and its type also depends on kind: a Throwable, a canvas, a
     * byte array, a Long, a request and so on.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // Removes the captured node from the registry whenever it is called; the Throwable is
            // read but has no effect on the outcome.
            case 0: {
                NodeRegistry registry = (NodeRegistry) this.first;
                CompletionNode removeRef = (CompletionNode) this.second;
                Throwable cause = (Throwable) obj;
                registry.remove(removeRef);
                return UnitResult.INSTANCE;
            }
            // Wraps the model in ModelCallback(0, model) and pairs it with the captured lifecycle
            // states; the TaskScope argument is not used.
            case 1: {
                LifecycleStates onDail_statesWithLifecycle = (LifecycleStates) this.first;
                ScreenModel model = (ScreenModel) this.second;
                TaskScope scope = (TaskScope) obj;
                return new LifecycleBinding(onDail_statesWithLifecycle, new ModelCallback(0, model));
            }
            // The new position provider has to be set before updatePosition, so that the update
            // uses the new placement and not the previous one.
            case 2: {
                PopupHostView editTextLayout = (PopupHostView) this.first;
                PopupPlacement shouldShowIme = (PopupPlacement) this.second;
                EffectScope effectScope = (EffectScope) obj;
                editTextLayout.setPositionProvider(shouldShowIme);
                editTextLayout.updatePosition();
                return new EffectDisposer(0);
            }
            // Finds the position of the entry whose key compares equal under tree.comparator,
            // removes it by index and keeps tree.entryCount in step. For entries [a, b, c] and a
            // key equal to b, index stops at 1, b is removed and the count drops from 3 to 2.
            case 3: {
                BPlusTree tree = (BPlusTree) this.first;
                byte[] key = (byte[]) this.second;
                List list = (List) obj;
                Iterator iterator = list.iterator();
                int index = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        // -1 marks that the scan reached the end with no equal key.
                        index = -1;
                        break;
                    }
                    BTreeRecord next = (BTreeRecord) iterator.next();
                    if (tree.comparator.compare(next.key, key) == 0) {
                        break;
                    }
                    index++;
                }
                if (index >= 0) {
                    list.remove(index);
                    tree.entryCount--;
                    return UnitResult.INSTANCE;
                }
                // A missing key is reported against tree.owner, and the count is left unchanged;
                // if failAt returns, invoke returns null.
                Errors.failAt(tree.label, "key not in the tree");
                return null;
            }
            // Cancels and clears the pending job, then completes and clears the waiter. Because
            // both fields end up null, a second close event finds nothing to cancel or complete
            // and only returns the unit value.
            case 4: {
                SessionController controller = (SessionController) this.first;
                CompletionHolder holder = (CompletionHolder) this.second;
                CloseEvent event = (CloseEvent) obj;
                UnitResult value = UnitResult.INSTANCE;
                JobHandle pendingJob = controller.pendingJob;
                if (pendingJob != null) {
                    pendingJob.cancel();
                }
                controller.pendingJob = null;
                CompletableSignal waiter = holder.waiter;
                if (waiter != null) {
                    waiter.complete(value);
                }
                holder.waiter = null;
                return value;
            }
            // Starts a SuspendBlock carrying the event and the sink in the captured scope and
            // returns at once, without waiting for it.
            case 5: {
                TaskScope scope = (TaskScope) this.first;
                ValueSink sink = (ValueSink) this.second;
                FlowEvent event = (FlowEvent) obj;
                Tasks.launch(scope, null, new SuspendBlock(event, sink, null, 5), 3);
                return UnitResult.INSTANCE;
            }
            // Places the captured item with the layer spec read from the LayerOwner at the time of
            // placement.
            case 6: {
                PlacedItem pressed_isInteractedWithState = (PlacedItem) this.first;
                LayerOwner alphaTween_isPressed = (LayerOwner) this.second;
                PlacementArea.placeWithLayer((PlacementArea) obj, pressed_isInteractedWithState, alphaTween_isPressed.layerSpec);
                return UnitResult.INSTANCE;
            }
            // Content is drawn first, so the outline drawn afterwards lies on top of it.
            case 7: {
                ShapeOutline colorAndThickness = (ShapeOutline) this.first;
                BrushPaint drawLineWithPhase = (BrushPaint) this.second;
                ContentCanvas line = (ContentCanvas) obj;
                line.drawContent();
                DrawOps.drawOutline(line, colorAndThickness, drawLineWithPhase, 0.0f, null, 60);
                return UnitResult.INSTANCE;
            }
            // Like kind 7, but the outline is read from the holder on every draw, so a later
            // change to holder.outline shows up on the next frame.
            case 8: {
                OutlineHolder paintToUse = (OutlineHolder) this.first;
                BrushPaint colorAndThickness2 = (BrushPaint) this.second;
                ContentCanvas line2 = (ContentCanvas) obj;
                line2.drawContent();
                DrawOps.drawOutline(line2, paintToUse.outline, colorAndThickness2, 0.0f, null, 60);
                return UnitResult.INSTANCE;
            }
            // Detaches the captured waiter from the host's waiters whenever it is called, whatever
            // the Throwable is.
            case 9: {
                WaiterHost host = (WaiterHost) this.first;
                Waiter waiter = (Waiter) this.second;
                Throwable cause = (Throwable) obj;
                host.waiters.detach(waiter);
                return UnitResult.INSTANCE;
            }
            // Always draws the content, then fills the bounds with the brush only while the drawer
            // is expanded or opening; when both states are false the fill is skipped.
            case 10: {
                DrawerModel drawBehind_showNavigationDrawer = (DrawerModel) this.first;
                BrushPaint drawBehind_triggerState = (BrushPaint) this.second;
                ContentCanvas canvas = (ContentCanvas) obj;
                canvas.drawContent();
                if (!((Boolean) drawBehind_showNavigationDrawer.expandedState.getValue()).booleanValue() && !((Boolean) drawBehind_showNavigationDrawer.openingState.getValue()).booleanValue()) {
                    return UnitResult.INSTANCE;
                }
                DrawOps.fillBounds(canvas, drawBehind_triggerState, 0L, 0L, 0.0f, null, 126);
                return UnitResult.INSTANCE;
            }
            // Returns the cached bytes for the cluster index, or else a new zero-filled array of
            // the volume's cluster size. With a cluster size of 4096 and no cache entry, the
            // result is 4096 zero bytes, and it is not added to clusterCache.
            case 11: {
                LinkedHashMap clusterCache = (LinkedHashMap) this.first;
                ClusterReader reader = (ClusterReader) this.second;
                Long clusterIndex = (Long) obj;
                byte[] cachedCluster = (byte[]) clusterCache.get(clusterIndex);
                return cachedCluster == null ? new byte[reader.volume.geometry.clusterSize] : cachedCluster;
            }
            // Scales the drag delta by 1.0, takes the y half for Axis.Vertical and the x half for
            // any other axis, and writes the value to positionState only after slidingState.coerce
            // has run on it.
            case 12: {
                SceneHost sceneHost = (SceneHost) this.first;
                Axis slidingScale = (Axis) this.second;
                long scaled = PackedMath.scale(1.0f, ((PackedOffset) obj).packed);
                AnimationDefaults defaults = AnimationDefaultsHolder.DEFAULTS;
                // The packed value keeps x in the high and y in the low 32 bits.
                float newScale = Float.intBitsToFloat((int) (slidingScale == Axis.Vertical ? scaled & 0xffffffffL : scaled >> 32));
                SlidingState slidingState = sceneHost.slidingState;
                StateWriter.write(slidingState.positionState, slidingState.coerce(newScale));
                return UnitResult.INSTANCE;
            }
            // Builds a WriteThreadQueue on the given HandlerThread, with a BoundMethodRef that
            // names DriveDocumentsProvider.wrote and is bound to the captured provider instance.
            case 13: {
                VolumeFile documentStore = (VolumeFile) this.first;
                DriveDocumentsProvider driveDocumentsProvider = (DriveDocumentsProvider) this.second;
                HandlerThread writeHandlerThread = (HandlerThread) obj;
                ProviderCompanion companion = DriveDocumentsProvider.Companion;
                BoundMethodRef wrote = new BoundMethodRef(0, driveDocumentsProvider, DriveDocumentsProvider.class, "wrote", "wrote()V", 0, 0, 2);
                return new ProxyFileCallback(documentStore, writeHandlerThread, wrote);
            }
            // Copies the config with the device's descriptor and a hardware-rendering flag read
            // from the BooleanSource each time invoke runs.
            case 14: {
                DeviceProfile device = (DeviceProfile) this.first;
                BooleanSource configureHardwareRendering = (BooleanSource) this.second;
                CapabilityConfig deviceWithCapability = (CapabilityConfig) obj;
                CapabilityDefaults defaults = CapabilityConfigs.DEFAULTS;
                return CapabilityConfigs.copyWith(deviceWithCapability, null, device.descriptor, null, null, ((Boolean) configureHardwareRendering.read()).booleanValue(), 54);
            }
            // Writes each action into the buffer at (i + 1) × 12 and returns the number of
            // actions. For three actions the offsets are 12, 24 and 36, and the result is 3.
            case 15: {
                List extentWriteActions = (List) this.first;
                ExtentTree writer = (ExtentTree) this.second;
                byte[] bytes = (byte[]) obj;
                int index = 0;
                for (Object item : extentWriteActions) {
                    int next = index + 1;
                    // index can only be negative after the counter wraps past Integer.MAX_VALUE;
                    // in that case throwIndexOverflow is called before any write at a bad offset.
                    if (index < 0) {
                        SharedHelpers.throwIndexOverflow();
                        throw null;
                    }
                    // Entries are 12 bytes each and start after the first slot.
                    writer.writeEntry(bytes, next * 12, (Extent) item);
                    index = next;
                }
                return Integer.valueOf(extentWriteActions.size());
            }
            // Same as kind 0 but for a DisposalNode: the node is removed from the registry and the
            // Throwable is not used.
            case 16: {
                NodeRegistry registry = (NodeRegistry) this.first;
                DisposalNode removeRef3 = (DisposalNode) this.second;
                Throwable cause = (Throwable) obj;
                registry.remove(removeRef3);
                return UnitResult.INSTANCE;
            }
            // Resolves a FontRequest. Only a FontListFamily goes through the weight matching and
            // the typeface cache. Any other family leaves result null, and the platform lookup
            // further down handles it.
            case 17: {
                FontFamilyResolver typefaceCandidate = (FontFamilyResolver) this.first;
                FontRequest request = (FontRequest) this.second;
                Transform onAsyncLoaded = (Transform) obj;
                FontListAdapter adapter = typefaceCandidate.listAdapter;
                FontLoader baselineHeightForWeight = typefaceCandidate.platformLoader;
                Transform typefaceWithVariations = typefaceCandidate.fallbackFactory;
                FontFamilySpec family = request.family;
                Object result;
                if (!(family instanceof FontListFamily)) {
                    result = null;
                } else {
                    List typefaceCandidate2 = ((FontListFamily) family).fonts;
                    TypeWeight desiredWeight = request.weight;
                    int style = request.style;
                    // First pass: keeps fonts whose weight equals the desired weight and whose
                    // style equals request.style.
                    ArrayList matches = new ArrayList(typefaceCandidate2.size());
                    int size = typefaceCandidate2.size();
                    for (int index = 0; index < size; index++) {
                        Object candidate = typefaceCandidate2.get(index);
                        if (Objects2.areEqual(((FontEntry) candidate).weight, desiredWeight) && ((FontEntry) candidate).style == style) {
                            matches.add(candidate);
                        }
                    }
                    if (matches.isEmpty()) {
                        // When the exact pass is empty, listToUse falls back to the whole family
                        // if sameStyle is empty too.
                        ArrayList sameStyle = new ArrayList(typefaceCandidate2.size());
                        int size2 = typefaceCandidate2.size();
                        for (int index = 0; index < size2; index++) {
                            Object candidate = typefaceCandidate2.get(index);
                            if (((FontEntry) candidate).style == style) {
                                sameStyle.add(candidate);
                            }
                        }
                        List listToUse = sameStyle.isEmpty() ? typefaceCandidate2 : sameStyle;
                        // Light requests prefer the nearest lighter weight, bold ones the nearest heavier weight.
                        if (desiredWeight.compareWith(TypeWeight.LOWER_BOUND) < 0) {
                            // Scans for the nearest weight below (lower) and above (higher) the
                            // desired one; an exact match sets both and stops the scan. Then lower
                            // is chosen when present, otherwise higher. With fonts at 200 and 500
                            // and a desired 300, 200 wins; with only 500 and 700, 500 wins.
                            ArrayList lighterMatches = new ArrayList(listToUse.size());
                            int size3 = listToUse.size();
                            TypeWeight lower = null;
                            TypeWeight higher = null;
                            for (int index = 0; index < size3; index++) {
                                TypeWeight weight = ((FontEntry) listToUse.get(index)).weight;
                                if (Objects2.compare(weight.value, desiredWeight.value) < 0) {
                                    if (lower == null || Objects2.compare(weight.value, lower.value) > 0) {
                                        lower = weight;
                                    }
                                } else if (Objects2.compare(weight.value, desiredWeight.value) > 0) {
                                    if (higher == null || Objects2.compare(weight.value, higher.value) < 0) {
                                        higher = weight;
                                    }
                                } else {
                                    lower = weight;
                                    higher = lower;
                                    break;
                                }
                            }
                            // higher is reused to hold the chosen weight, which is lower if one
                            // exists.
                            if (lower != null) {
                                higher = lower;
                            }
                            int size4 = listToUse.size();
                            // Collects every font with the chosen weight; later only the first one
                            // in list order is used.
                            for (int index = 0; index < size4; index++) {
                                Object candidate = listToUse.get(index);
                                if (Objects2.areEqual(((FontEntry) candidate).weight, higher)) {
                                    lighterMatches.add(candidate);
                                }
                            }
                            matches = lighterMatches;
                        } else if (desiredWeight.compareWith(TypeWeight.UPPER_BOUND) > 0) {
                            // Mirror of the lighter branch: the nearest heavier weight is chosen,
                            // and the nearest lighter one only when nothing heavier exists. With
                            // fonts at 600 and 900 and a desired 800, 900 wins; with only 600, 600
                            // wins.
                            ArrayList heavierMatches = new ArrayList(listToUse.size());
                            int size5 = listToUse.size();
                            TypeWeight lower = null;
                            TypeWeight higher = null;
                            for (int index = 0; index < size5; index++) {
                                TypeWeight weight = ((FontEntry) listToUse.get(index)).weight;
                                if (Objects2.compare(weight.value, desiredWeight.value) < 0) {
                                    if (lower == null || Objects2.compare(weight.value, lower.value) > 0) {
                                        lower = weight;
                                    }
                                } else if (Objects2.compare(weight.value, desiredWeight.value) > 0) {
                                    if (higher == null || Objects2.compare(weight.value, higher.value) < 0) {
                                        higher = weight;
                                    }
                                } else {
                                    lower = weight;
                                    higher = lower;
                                    break;
                                }
                            }
                            // lower now holds the chosen weight, which is higher if one exists.
                            if (higher != null) {
                                lower = higher;
                            }
                            int size6 = listToUse.size();
                            for (int index = 0; index < size6; index++) {
                                Object candidate = listToUse.get(index);
                                if (Objects2.areEqual(((FontEntry) candidate).weight, lower)) {
                                    heavierMatches.add(candidate);
                                }
                            }
                            matches = heavierMatches;
                        } else {
                            // Between the bounds: first look at weights up to the upper bound, then above it.
                            ArrayList boundedMatches = new ArrayList(listToUse.size());
                            // Considers only weights at or below UPPER_BOUND and prefers the
                            // nearest heavier one, then the nearest lighter one. With fonts at 400
                            // and 500 both within the bound and a desired 450, 500 is chosen.
                            int size7 = listToUse.size();
                            TypeWeight lower = null;
                            TypeWeight higher = null;
                            for (int index = 0; index < size7; index++) {
                                TypeWeight weight = ((FontEntry) listToUse.get(index)).weight;
                                if (Objects2.compare(weight.value, TypeWeight.UPPER_BOUND.value) <= 0) {
                                    if (Objects2.compare(weight.value, desiredWeight.value) < 0) {
                                        if (lower == null || Objects2.compare(weight.value, lower.value) > 0) {
                                            lower = weight;
                                        }
                                    } else if (Objects2.compare(weight.value, desiredWeight.value) > 0) {
                                        if (higher == null || Objects2.compare(weight.value, higher.value) < 0) {
                                            higher = weight;
                                        }
                                    } else {
                                        lower = weight;
                                        higher = lower;
                                        break;
                                    }
                                }
                            }
                            if (higher != null) {
                                lower = higher;
                            }
                            int size8 = listToUse.size();
                            for (int index = 0; index < size8; index++) {
                                Object candidate = listToUse.get(index);
                                if (Objects2.areEqual(((FontEntry) candidate).weight, lower)) {
                                    boundedMatches.add(candidate);
                                }
                            }
                            // Reached only when no font weighs at or below UPPER_BOUND. The scan
                            // repeats over weights at or above the bound, again preferring the
                            // nearest heavier weight.
                            if (boundedMatches.isEmpty()) {
                                ArrayList outerMatches = new ArrayList(listToUse.size());
                                int size9 = listToUse.size();
                                TypeWeight upperBound = TypeWeight.UPPER_BOUND;
                                TypeWeight outerLower = null;
                                TypeWeight outerHigher = null;
                                for (int index = 0; index < size9; index++) {
                                    TypeWeight weight = ((FontEntry) listToUse.get(index)).weight;
                                    if (upperBound == null || Objects2.compare(weight.value, upperBound.value) >= 0) {
                                        if (Objects2.compare(weight.value, desiredWeight.value) < 0) {
                                            if (outerLower == null || Objects2.compare(weight.value, outerLower.value) > 0) {
                                                outerLower = weight;
                                            }
                                        } else if (Objects2.compare(weight.value, desiredWeight.value) > 0) {
                                            if (outerHigher == null || Objects2.compare(weight.value, outerHigher.value) < 0) {
                                                outerHigher = weight;
                                            }
                                        } else {
                                            outerLower = weight;
                                            outerHigher = outerLower;
                                            break;
                                        }
                                    }
                                }
                                if (outerHigher != null) {
                                    outerLower = outerHigher;
                                }
                                int size10 = listToUse.size();
                                for (int index = 0; index < size10; index++) {
                                    Object candidate = listToUse.get(index);
                                    if (Objects2.areEqual(((FontEntry) candidate).weight, outerLower)) {
                                        outerMatches.add(candidate);
                                    }
                                }
                                matches = outerMatches;
                            } else {
                                matches = boundedMatches;
                            }
                        }
                    }
                    // Uses the first matching font. It checks the recent cache and then the
                    // permanent cache before loading anything.
                    TypefaceCache cache = adapter.typefaceCache;
                    ValuePair resolved;
                    if (matches.size() > 0) {
                        FontEntry font = (FontEntry) matches.get(0);
                        CacheLock lock = (CacheLock) cache.lock;
                        Object loadedTypeface;
                        cacheLookup: {
                            // The lock covers only the lookup and the store. The platform load
                            // runs outside it, so two threads that miss on the same font may both
                            // load it, and the second store replaces the first.
                            synchronized (lock) {
                                TypefaceKey key = new TypefaceKey(font);
                                CachedTypeface cached = (CachedTypeface) ((LruStore) cache.recentResults).lookup(key);
                                if (cached == null) {
                                    cached = (CachedTypeface) ((KeyedStore) cache.permanentResults).lookup(key);
                                }
                                if (cached != null) {
                                    // A hit can hold null, a failure remembered in the permanent
                                    // cache; the fallback further down then handles it without
                                    // trying the platform load again.
                                    loadedTypeface = cached.value;
                                    break cacheLookup;
                                }
                            }
                            // If the platform loader throws, the fallback factory's typeface for
                            // the whole request is used instead, and that result is what gets
                            // cached.
                            try {
                                loadedTypeface = baselineHeightForWeight.load(font);
                            } catch (Exception e) {
                                loadedTypeface = typefaceWithVariations.invoke(request);
                            }
                            TypefaceKey key = new TypefaceKey(font);
                            // Failed loads are remembered permanently, successful ones in the recent cache.
                            synchronized ((CacheLock) cache.lock) {
                                if (loadedTypeface == null) {
                                    ((KeyedStore) cache.permanentResults).store(key, new CachedTypeface(null));
                                } else {
                                    ((LruStore) cache.recentResults).store(key, new CachedTypeface(loadedTypeface));
                                }
                            }
                        }
                        // A null from a fresh load or from the cache is replaced by the fallback
                        // typeface. The chosen typeface is then passed to synthesize with the
                        // request's synthesis setting, weight and style.
                        Object typeface = loadedTypeface == null ? typefaceWithVariations.invoke(request) : loadedTypeface;
                        Object synthesized = SharedHelpers.synthesize(request.synthesis, typeface, font, request.weight, request.style);
                        resolved = new ValuePair(null, synthesized);
                    } else {
                        // No matching font at all, for example an empty family: the fallback
                        // factory supplies the typeface directly.
                        Object fallback = typefaceWithVariations.invoke(request);
                        resolved = new ValuePair(null, fallback);
                    }
                    List pendingFonts = (List) resolved.first;
                    Object immediate = resolved.second;
                    // A null pending list means the typeface is available now, and ReadyResult
                    // wraps it.
                    if (pendingFonts == null) {
                        result = new ReadyResult(immediate, true);
                    } else {
                        // Otherwise an AsyncFontLoader gets the pending fonts, the immediate
                        // typeface and onAsyncLoaded, is launched in adapter.scope, and the caller
                        // receives a PendingResult holding the loader.
                        TypefaceCache loaderCache = adapter.typefaceCache;
                        AsyncFontLoader loader = new AsyncFontLoader(pendingFonts, immediate, request, loaderCache, onAsyncLoaded, baselineHeightForWeight);
                        Tasks.launch(adapter.scope, null, new LoaderTask(loader, null, 2), 1);
                        result = new PendingResult(loader);
                    }
                }
                // Platform lookup for families the list path did not resolve. A null family or a
                // DefaultFamily gets the default typeface; a GenericFamily gets its own name
                // ("serif", "monospace" ...) with the requested weight and style; any other family
                // type reaches Errors.fail.
                if (result == null) {
                    Object platformDefault = typefaceCandidate.fallbackSource.current;
                    FontFamilySpec requestedFamily = request.family;
                    int requestedStyle = request.style;
                    TypeWeight requestedWeight = request.weight;
                    ReadyResult ready;
                    platformLookup: {
                        Typeface typeface;
                        if (requestedFamily != null && !(requestedFamily instanceof DefaultFamily)) {
                            if (!(requestedFamily instanceof GenericFamily)) {
                                ready = null;
                                break platformLookup;
                            }
                            typeface = TypefaceFactory.create(((GenericFamily) requestedFamily).name, requestedWeight, requestedStyle);
                        } else {
                            typeface = TypefaceFactory.create(null, requestedWeight, requestedStyle);
                        }
                        ready = new ReadyResult(typeface, true);
                    }
                    if (ready != null) {
                        result = ready;
                    } else {
                        // If Errors.fail returns, invoke returns null.
                        Errors.fail("Could not load font");
                        result = null;
                    }
                }
                return result;
            }
            case 18: {
                // Removes the captured runnable from the owner's handler when a Throwable arrives,
                // so a post still queued on that handler does not run.
                LooperDispatcher owner = (LooperDispatcher) this.first;
                Runnable lazyInstance = (Runnable) this.second;
                Throwable cause = (Throwable) obj;
                owner.handler.removeCallbacks(lazyInstance);
                return UnitResult.INSTANCE;
            }
            case 19: {
                ExFatVolume2 sink = (ExFatVolume2) this.first;
                AppStateHelper source = (AppStateHelper) this.second;
                JournalBlock outputWrite = (JournalBlock) obj;
                // Reads length bytes from the source at sourceOffset and submits them as one chunk
                // aimed at targetOffset. With sourceOffset 4096, length 512 and targetOffset 8192,
                // the chunk holds source bytes 4096 to 4607 and is submitted for 8192.
                long targetOffset = outputWrite.targetOffset;
                long length = outputWrite.length;
                sink.submit(new WriteChunk(targetOffset, source.readRange(outputWrite.sourceOffset, length)));
                return UnitResult.INSTANCE;
            }
            case 20: {
                ByteRangeReader reader = (ByteRangeReader) this.first;
                RecordLayout layout = (RecordLayout) this.second;
                // obj acts as a record index: reader.read gets recordSize and index × recordSize,
                // so index 3 with a 1024-byte size gives 3072. Arrays.copyOf then makes the result
                // exactly recordSize bytes long, truncating or padding with zeros.
                long totalSize = ((Long) obj).longValue();
                int intSize = layout.recordSize;
                return Arrays.copyOf(reader.read(intSize, totalSize * intSize), layout.recordSize);
            }
            case 21: {
                // Registers the placeholder, marks the registry active, and returns an
                // EffectCleanup carrying the same registry and placeholder.
                PlaceholderRegistry registry = (PlaceholderRegistry) this.first;
                Placeholder placeholder = (Placeholder) this.second;
                EffectScope effectScope = (EffectScope) obj;
                registry.entries.register(placeholder);
                registry.active.setValue(Boolean.TRUE);
                return new EffectCleanup(0, registry, placeholder);
            }
            case 22: {
                // Discards the key from composedKeys when the effect starts, and returns an
                // EffectCleanup(1) carrying the holder and the key.
                SaveableHolder holder = (SaveableHolder) this.first;
                Object key = this.second;
                EffectScope effectScope = (EffectScope) obj;
                holder.composedKeys.discard(key);
                return new EffectCleanup(1, holder, key);
            }
            case 23: {
                // Builds a new SaveableHolder from the registry, the restored map passed as the
                // argument, and the captured content.
                KeyedRegistry registry = (KeyedRegistry) this.first;
                ActionHandler content = (ActionHandler) this.second;
                Map restored = (Map) obj;
                return new SaveableHolder(registry, restored, content);
            }
            case 24: {
                List items = (List) this.first;
                LayoutSpec spec = (LayoutSpec) this.second;
                PlacementArea layoutScope = (PlacementArea) obj;
                // A null from pairsFor places nothing. Otherwise each item is placed at the offset
                // its provider returns at placement time, or at packed 0 when the pair has no
                // provider.
                ArrayList pairs = ComposeRuntimeUtils.pairsFor(items, spec.constraints);
                if (pairs == null) {
                    return UnitResult.INSTANCE;
                }
                int size = pairs.size();
                for (int index = 0; index < size; index++) {
                    ValuePair pair = (ValuePair) pairs.get(index);
                    PlacedItem animatedModifier = (PlacedItem) pair.first;
                    ValueProvider offsetProvider = (ValueProvider) pair.second;
                    PlacementArea.placeAt(layoutScope, animatedModifier, offsetProvider != null ? ((PackedOffset) offsetProvider.provide()).packed : 0L);
                }
                return UnitResult.INSTANCE;
            }
            case 25: {
                // Sets the semantics level to 1.0, applies the tag, and installs a primary action
                // with no label, backed by a ProviderAction over the captured loader.
                String tagForPreloading = (String) this.first;
                ValueProvider assetLoader = (ValueProvider) this.second;
                Event2 semantics = (Event2) obj;
                PropertyRef[] props = SemanticsProps.PROPERTIES;
                SemanticsKey levelKey = SemanticsKeys.LEVEL;
                PropertyRef levelProperty = SemanticsProps.PROPERTIES[11];
                Float valueOf = Float.valueOf(1.0f);
                semantics.set(levelKey, valueOf);
                SemanticsProps.applyTag(semantics, tagForPreloading);
                ProviderAction action = new ProviderAction(assetLoader, 0);
                semantics.set(SemanticsActions.PRIMARY_ACTION, new LabeledAction(null, action));
                return UnitResult.INSTANCE;
            }
            case 26: {
                SwipeController swipeController = (SwipeController) this.first;
                AnimatedValue translateXAnimatable = (AnimatedValue) this.second;
                LayerScope layerScope = (LayerScope) obj;
                // Does nothing while the offset or the height is NaN or the height is 0, since the
                // scale below divides by the height.
                float offset = swipeController.state.offset.currentValue();
                // The low 32 bits of the packed size hold the height.
                float height = Float.intBitsToFloat((int) (layerScope.size & 0xffffffffL));
                if (Float.isNaN(offset) || Float.isNaN(height) || height == 0.0f) {
                    return UnitResult.INSTANCE;
                }
                // Translation comes from SwipeMath with the animated progress. For the scale,
                // (offset + height) / height is passed to FloatMath.limit with 0.5; a height of
                // 200 and an offset of −50 give 150 / 200 = 0.75.
                float progress = ((Number) translateXAnimatable.value()).floatValue();
                layerScope.setTranslationX(SwipeMath.horizontalOffset(layerScope, progress));
                layerScope.setTranslationY(SwipeMath.verticalOffset(layerScope, progress));
                layerScope.setScale(FloatMath.limit(0.5f, (offset + height) / height));
                return UnitResult.INSTANCE;
            }
            case 27: {
                // Only queues a PendingSubscription pairing the argument with the captured spec;
                // nothing here acts on it.
                SubscriptionHub hub = (SubscriptionHub) this.first;
                SubscriptionSpec subscription = (SubscriptionSpec) this.second;
                hub.pending.add(new PendingSubscription(obj, subscription));
                return UnitResult.INSTANCE;
            }
            case 28: {
                // Checks a delete request against the folder given as obj before changing
                // anything. Every id must parse, there may be at most 256 entries, no record
                // number may repeat, and every record must have that folder as its parent. Only
                // when all checks pass is removeFromFolder called, once for all records.
                ArrayList entries = (ArrayList) this.first;
                DeleteRequest deleteRequest = (DeleteRequest) this.second;
                RecordId parentRecord = (RecordId) obj;
                ArrayList rows = new ArrayList(SharedHelpers.sizeOrDefault(entries, 10));
                int entryCount = entries.size();
                int entryIndex = 0;
                while (entryIndex < entryCount) {
                    Object entry = entries.get(entryIndex);
                    entryIndex++;
                    String arg = ((EntryRef) entry).id;
                    RecordId recordId = RecordIds.parse(arg);
                    // The first id that fails to parse ends the request with a BadRequestResult
                    // naming it, before the store is touched.
                    if (recordId == null) {
                        return new ErrorResult(arg.concat(" is not an NTFS record id"));
                    }
                    rows.add(recordId);
                }
                RecordStore store = deleteRequest.store;
                OkResult ok = OkResult.INSTANCE;
                Object failure;
                try {
                    // Lets the handlers below compile even where these exceptions are checked.
                    if (false) {
                        throw (VolumeException) null;
                    }
                    if (false) {
                        throw (RecordException) null;
                    }
                    // The count limit is checked before duplicates, so 300 entries that include
                    // duplicates report the count error.
                    if (rows.size() > 256) {
                        throw new RequestException(rows.size() + " entries in one delete, over 256");
                    }
                    HashSet seen = new HashSet();
                    ArrayList distinct = new ArrayList();
                    int rowCount = rows.size();
                    int rowIndex = 0;
                    // HashSet.add returns false for a number already seen. Ids with numbers 5, 7
                    // and 5 give two distinct entries against three rows, so the request is
                    // rejected as naming an entry twice.
                    while (rowIndex < rowCount) {
                        Object row = rows.get(rowIndex);
                        rowIndex++;
                        if (seen.add(((RecordId) row).number)) {
                            distinct.add(row);
                        }
                    }
                    if (distinct.size() != rows.size()) {
                        throw new RequestException("an entry is named twice");
                    }
                    ArrayList records = new ArrayList(SharedHelpers.sizeOrDefault(rows, 10));
                    int lookupCount = rows.size();
                    int lookupIndex = 0;
                    while (lookupIndex < lookupCount) {
                        Object row = rows.get(lookupIndex);
                        lookupIndex++;
                        records.add(store.lookup((RecordId) row));
                    }
                    Object outsider = null;
                    int recordCount = records.size();
                    int recordIndex = 0;
                    // Stops at the first record whose parent differs, and the whole request fails
                    // before any record is removed.
                    while (recordIndex < recordCount) {
                        Object record = records.get(recordIndex);
                        recordIndex++;
                        if (!((RecordInfo) record).parent.equals(parentRecord)) {
                            outsider = record;
                            break;
                        }
                    }
                    RecordInfo misplaced = (RecordInfo) outsider;
                    if (misplaced != null) {
                        throw new RequestException("record " + misplaced.id.number + " is not in folder " + parentRecord.number);
                    }
                    // An empty entry list skips removal and still returns OkResult.
                    if (!records.isEmpty()) {
                        store.removeFromFolder(parentRecord, records);
                    }
                    return ok;
                } catch (RequestException e) {
                    failure = new ErrorResult(e.reason);
                } catch (VolumeException e) {
                    failure = new CodeResult(e.status);
                } catch (RecordException e) {
                    failure = new CodeResult(e.status);
                }
                return failure;
            }
            default: {
                // Reached for kind 28 plus any kind not listed above. It finds the "$Max"
                // attribute data in the byte array, then updates the counter at offset 16 and the
                // value at offset 24.
                RecordStore store = (RecordStore) this.first;
                IndexUpdate update = (IndexUpdate) this.second;
                byte[] byteArray = (byte[]) obj;
                LinkedHashSet knownNames = FileNames.RESERVED_NAMES;
                int offset = FileNames.findResidentValueOffset(128, 32, "$Max", byteArray);
                int counterOffset = offset + 16;
                // Read the little-endian 64-bit value stored at counterOffset.
                long stored = 0L;
                for (int index = 0; index < 8; index++) {
                    stored |= (byteArray[counterOffset + index] & 0xffL) << index * 8;
                }
                LittleEndian littleEndian = LittleEndian.INSTANCE;
                // The stored counter never moves backwards. With 41 stored and an idCounter of 40,
                // 42 is written; with an idCounter of 50, 50 is written.
                LittleEndian.putLong(Math.max(((Number) store.idCounter.current()).longValue(), stored + 1L), counterOffset, byteArray);
                offset += 24;
                // offset now points 24 bytes past the located start, where update.value is written
                // as a little-endian long.
                LittleEndian.putLong(update.value, offset, byteArray);
                return UnitResult.INSTANCE;
            }
        }
    }
}
