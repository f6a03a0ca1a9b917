/*
 * Runs one of several callbacks, chosen by caseId, over four arguments captured at construction
 * and one argument given per call. Most cases are per-frame animation or scroll handlers that read
 * an AnimationStep or a frame time and update shared holders. Others open a text input session,
 * attach an event subscription, post a UI task, or carry out a share action. Case 3 validates a
 * format request, then lays out, writes and verifies an MBR or GPT partition table on a block
 * device. It then formats and verifies each volume, flushes the device, and returns the report
 * built by GptFormatter.complete or abort.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Instances never change after construction. Each caller must pass the four arguments in the order
 * and types its case casts them to. A mismatch only shows up as a ClassCastException when i runs,
 * not when the object is built.
 */
public final class ActionRunner implements kr0 {

    /**
     * Picks the branch in i. Values 0 through 7 have their own cases, and every other value,
     * negative ones included, falls to the share-action branch.
     */
    public final int caseId;
    /**
     * The meaning of arg0 through arg3 depends on caseId. Each case casts them to its own types at
     * the top of its block.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * caseId comes last, after the four positional arguments, so callers must not shift it into
     * the first slot.
     */
    public ActionRunner(Object obj, Object obj2, Object obj3, Object obj4, int caseId) {
        this.caseId = caseId;
        this.arg0 = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
        this.arg3 = obj4;
    }

    @Override
    public final Object i(Object o) {
        int caseId = this.caseId;
        // Only the animations-disabled loop of case 4 uses this counter, so it starts at 0 for
        // that loop.
        int index = 0;
        // The share branch can overwrite this with null for an unknown ordinal, so a caller can
        // receive null from that case.
        UnitResult unit = UnitResult.INSTANCE;
        Object arg3 = this.arg3;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        Object arg0 = this.arg0;
        switch (caseId) {
            // Frame callback for an animation whose value must stay inside the bounds that
            // AnimatedHolder.clamp applies.
            case 0:
                {
                    AnimatedHolder holder = (AnimatedHolder) arg0;
                    Controller endState = (Controller) arg1;
                    kr0 onFrame = (kr0) arg2;
                    BooleanHolder clamped = (BooleanHolder) arg3;
                    AnimationStep step = (AnimationStep) o;
                    // Copies the step into the holder's internal state before the bound check, so
                    // the holder and onFrame see the current frame's value.
                    AnimationSupport.syncState(step, holder.internalState);
                    StateCell valueState = step.valueState;
                    // For a value already inside the bounds, clamp hands back an equal value, and
                    // the comparison below then takes the plain branch.
                    Object bounded = AnimatedHolder.clamp(holder, valueState.getValue());
                    if (!Equality.same(bounded, valueState.getValue())) {
                        // the value left its bounds: pin it there and end the animation
                        holder.internalState.valueState.setValue(bounded);
                        // The end state gets the same pinned value, so whatever reads it sees
                        // where the animation stopped rather than its unreached target.
                        endState.valueState.setValue(bounded);
                        // onFrame runs before the step is cancelled, so the listener observes the
                        // pinned value while the animation still counts as running.
                        if (onFrame != null) {
                            onFrame.i(holder);
                        }
                        // Running is set to false before cancelAction runs, so anything the cancel
                        // path triggers already sees a stopped animation.
                        step.runningState.setValue(Boolean.FALSE);
                        step.cancelAction.run();
                        // Tells the caller the animation ended because it hit a bound, not because
                        // it reached its target.
                        clamped.value = true;
                    } else if (onFrame != null) {
                        onFrame.i(holder);
                    }
                    return unit;
                }
            // Starts a platform text input session, but only while the owner is focused. The
            // disposer is returned in both cases.
            case 1:
                {
                    InputSessionOwner owner = (InputSessionOwner) arg0;
                    InputServiceHolder service = (InputServiceHolder) arg1;
                    qm2 textValue = (qm2) arg2;
                    py0 imeOptions = (py0) arg3;
                    EffectScope scope = (EffectScope) o;
                    if (owner.isFocused()) {
                        AppStateHelper buffer = owner.editBuffer;
                        InputCallback onValueChange = owner.onValueChange;
                        InputCallback onImeAction = owner.onImeAction;
                        // The callbacks need the session, but the session only exists after
                        // startInput. This holder is created empty and filled once the session is
                        // built.
                        Holder sessionRef = new Holder(0);
                        ActionDispatcher callbacks = new ActionDispatcher(buffer, onValueChange, sessionRef);
                        PlatformInput platformInput = service.platformInput;
                        // startInput receives the callbacks before the session object exists. A
                        // callback fired during startInput would still find sessionRef empty.
                        platformInput.startInput(textValue, imeOptions, callbacks, onImeAction);
                        StateWriter session = new StateWriter(service, platformInput);
                        // The same session is published in three places: the service's current
                        // session, the callbacks' holder, and the owner. Code that ends the
                        // session must see all three agree.
                        service.currentSession.set(session);
                        sessionRef.value = session;
                        owner.session = session;
                    }
                    return new EffectDisposer(1);
                }
            // Fling frame handler. floatHolder keeps the animation value applied last, so each
            // frame only feeds the new part to the consumer.
            case 2:
                {
                    FloatHolder floatHolder = (FloatHolder) arg0;
                    ScrollConsumer consumer = (ScrollConsumer) arg1;
                    FloatHolder floatHolder2 = (FloatHolder) arg2;
                    ScrollSession session = (ScrollSession) arg3;
                    AnimationStep step = (AnimationStep) o;
                    // Example: last applied value 10, animation value 14, so delta is 4.
                    float delta = ((Number) step.valueState.getValue()).floatValue() - floatHolder.value;
                    float consumed = consumer.consume(delta);
                    // Advances to the full animation value even when the consumer took less. The
                    // next frame's delta is then measured from here, not from the consumed amount.
                    floatHolder.value = ((Number) step.valueState.getValue()).floatValue();
                    // Velocity is turned into a float through the step's converter and stored for
                    // the caller, for example to continue motion after the fling ends.
                    floatHolder2.value = ((Number) step.converter.toVector.i(step.velocity)).floatValue();
                    // Continuing the example: if the consumer takes 3 of the 4, the 1 left over
                    // exceeds 0.5, so the fling stops, as at a scroll edge.
                    if (Math.abs(delta - consumed) > 0.5F) {
                        step.runningState.setValue(Boolean.FALSE);
                        step.cancelAction.run();
                    }
                    // getClass only forces a NullPointerException when session is null. The
                    // session itself is not used further.
                    session.getClass();
                    return unit;
                }
            case 3:
                return createPartitionTable(o);
            // Drives every animation of a looping transition from one frame clock. o is the frame
            // time in nanoseconds.
            case 4:
                {
                    ColorState override = (mi1) arg0;
                    LoopingTransition transition = (LoopingTransition) arg1;
                    FloatHolder lastScale = (FloatHolder) arg2;
                    g00 scope = (g00) arg3;
                    long frameTimeNanos = (Long) o;
                    ColorState overrideValue = (ColorState) override.getValue();
                    // When the override state holds a value, its number is the play time in place
                    // of the frame time. The restart bookkeeping below still uses the real frame
                    // time.
                    long playTimeNanos = overrideValue != null ? ((Number) overrideValue.getValue()).longValue() : frameTimeNanos;
                    long startTime = transition.startTimeNanos;
                    MutableNodeList animations = transition.animations;
                    // Long.MIN_VALUE marks a transition that has not started. A change of the
                    // system duration scale since the last frame also restarts it. Both reset the
                    // start time and flag every animation to re-anchor its own start.
                    if (startTime == Long.MIN_VALUE || lastScale.value != AnimationSupport.durationScale(scope.context())) {
                        transition.startTimeNanos = frameTimeNanos;
                        Object[] items = animations.items;
                        int size = animations.size;
                        for (int i2 = 0; i2 < size; i2++) {
                            ((LoopingAnimationState) items[i2]).resetPending = true;
                        }
                        lastScale.value = AnimationSupport.durationScale(scope.context());
                    }
                    float scale = lastScale.value;
                    // A scale of 0 would divide by zero below. Each animation is instead set to
                    // its target and kept flagged for reset.
                    if (scale == 0.0F) {
                        // animations are disabled: jump straight to the targets
                        Object[] items = animations.items;
                        int size = animations.size;
                        for (; index < size; index++) {
                            LoopingAnimationState state = (LoopingAnimationState) items[index];
                            Object target = state.animation.targetValue;
                            state.valueState.setValue(target);
                            state.resetPending = true;
                        }
                    } else {
                        // Scaled play time since the start. Example: 2,000,000,000 ns elapsed at
                        // scale 2.0 gives 1,000,000,000 ns. The cast truncates fractions of a
                        // nanosecond.
                        long playTime = (long) ((playTimeNanos - transition.startTimeNanos) / scale);
                        Object[] items = animations.items;
                        int size = animations.size;
                        boolean allFinished = true;
                        for (int i2 = 0; i2 < size; i2++) {
                            LoopingAnimationState state = (LoopingAnimationState) items[i2];
                            // Finished animations are not sampled again, but they still take part
                            // in the all-finished check below.
                            if (!state.finished) {
                                state.parent.pending.setValue(Boolean.FALSE);
                                // A freshly reset animation takes the current play time as its own
                                // start, so its elapsed time starts at 0 on this frame.
                                if (state.resetPending) {
                                    state.resetPending = false;
                                    state.playStart = playTime;
                                }
                                // Example: playTime 1,500,000,000 and playStart 1,000,000,000 give
                                // elapsed 500,000,000 ns, which feeds both valueAt and
                                // isFinishedAt.
                                long elapsed = playTime - state.playStart;
                                Object current = state.animation.valueAt(elapsed);
                                state.valueState.setValue(current);
                                state.finished = state.animation.isFinishedAt(elapsed);
                            }
                            if (!state.finished) {
                                allFinished = false;
                            }
                        }
                        // The transition keeps reporting running while at least one animation is
                        // unfinished.
                        transition.runningState.setValue(!allFinished);
                    }
                    return unit;
                }
            // Builds an active Subscription from the implementation, element and parent and stores
            // it on the node. The returned DisposeAction keeps the node so the subscription can be
            // undone later.
            case 5:
                {
                    Node2 node = (Node2) arg0;
                    EventImpl implementation = (EventImpl) arg1;
                    EventElement element = (EventElement) arg2;
                    ParentNode parentNode = (ParentNode) arg3;
                    EffectScope scope = (EffectScope) o;
                    Subscription eventSubscription = new Subscription();
                    eventSubscription.implementation = implementation;
                    eventSubscription.element = element;
                    eventSubscription.parent = parentNode;
                    eventSubscription.active = true;
                    node.subscription = eventSubscription;
                    return new DisposeAction(7, node);
                }
            // Forwards to the UI thread. The task holds the controller, the action and both states
            // and runs later, not during this call.
            case 6:
                {
                    Activity activity = (Activity) arg0;
                    Action action = (Action) arg1;
                    mi1 mutableState = (mi1) arg2;
                    mi1 mutableState2 = (mi1) arg3;
                    UiController controller = (UiController) o;
                    // Fails at once with a NullPointerException if no controller was given,
                    // instead of later inside the posted task.
                    controller.getClass();
                    activity.runOnUiThread(new PurchaseUpdateTask(controller, action, mutableState, mutableState2, 2));
                    return unit;
                }
            // Scroll-animation frame handler that stops when the scroll cannot absorb the whole
            // movement or when stopCondition accepts the new position.
            case 7:
                {
                    FloatHolder floatHolder3 = (FloatHolder) arg0;
                    ScrollBehavior behavior = (ScrollBehavior) arg1;
                    ScrollScope scrollScope = (ScrollScope) arg2;
                    StopCondition stopCondition = (StopCondition) arg3;
                    AnimationStep step = (AnimationStep) o;
                    StateCell valueState = step.valueState;
                    Action cancelAction = step.cancelAction;
                    StateCell runningState = step.runningState;
                    // floatHolder3 holds the position already applied. deltaX is how far the
                    // animation moved since then.
                    float deltaX = ((Number) valueState.getValue()).floatValue() - floatHolder3.value;
                    if (!FloatConverter.isNegligible(deltaX)) {
                        // scrollBy returns the amount consumed. If the unconsumed rest is not
                        // negligible, the animation stops without advancing floatHolder3, so the
                        // holder stays at the last fully applied position.
                        if (!FloatConverter.isNegligible(deltaX - behavior.scrollBy(scrollScope, deltaX))) {
                            runningState.setValue(Boolean.FALSE);
                            cancelAction.run();
                            return unit;
                        }
                        // Only a fully consumed delta moves the tracked position. Example: from 20
                        // with deltaX 5 fully scrolled, the holder becomes 25.
                        floatHolder3.value += deltaX;
                    }
                    // Checked every frame, even when deltaX was negligible, so the condition can
                    // end an animation that has stopped moving.
                    if ((Boolean) stopCondition.i(floatHolder3.value)) {
                        runningState.setValue(Boolean.FALSE);
                        cancelAction.run();
                    }
                    return unit;
                }
            // Share menu handler. The ShareAction ordinal picks the action: 0 opens a store page,
            // 1 sends str as plain text, 2 tries to open str2, 3 opens the home link. Any other
            // ordinal trips noWhenBranch and returns null.
            default:
                {
                    Context context = (Context) arg0;
                    String str = (String) arg1;
                    String str2 = (String) arg2;
                    mi1 mutableState3 = (mi1) arg3;
                    ShareAction shareAction = (ShareAction) o;
                    shareAction.getClass();
                    int ordinal = shareAction.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal == 3) {
                                    StoreLinks.openHome(context);
                                } else {
                                    Assertions.noWhenBranch();
                                    unit = null;
                                }
                            } else if (!ViewUtils.tryOpen(context, str2)) {
                                // When str2 could not be opened, this state flag is raised so the
                                // UI can react. A successful open leaves it untouched.
                                mutableState3.setValue(Boolean.TRUE);
                            }
                        } else {
                            context.getClass();
                            str.getClass();
                            // A SEND intent of type text/plain carrying str as its text.
                            // createChooser with a null title lets the system pick the chooser
                            // heading.
                            Intent intentPutExtra = new Intent("android.intent.action.SEND").setType("text/plain")
                                    .putExtra("android.intent.extra.TEXT", str);
                            intentPutExtra.getClass();
                            // Any Throwable from startActivity is dropped, so this branch returns
                            // unit whether or not an activity started.
                            try {
                                context.startActivity(Intent.createChooser(intentPutExtra, null));
                            } catch (Throwable unused) {}
                        }
                    } else {
                        String homeUrl = StoreLinks.HOME_URL;
                        context.getClass();
                        // Opens the store page for a fixed package id.
                        StoreLinks.openStorePage(context, "com.example.volumetool", null);
                    }
                    return unit;
                }
        }
    }

    /**
     * Case 3. arg0 is the FormatJob, arg1 the device id, arg2 the VolumePlan and arg3 the label,
     * and o is the BlockDevice. It returns a FormatError for any problem found before writing,
     * GptFormatter.abort or complete once writing has begun, formatPreset's result for preset
     * plans, or null on the assertion paths.
     */
    private final Object createPartitionTable(Object o) {
        FormatJob job = (FormatJob) this.arg0;
        String deviceId = (String) this.arg1;
        ConvertMode plan = (ConvertMode) this.arg2;
        String label = (String) this.arg3;
        BlockDevice dev = (BlockDevice) o;
        // Fails at once if no device was passed.
        dev.getClass();
        Entry entry = job.entry;
        ConvertItem convertItem = new ConvertItem(deviceId, null, null, plan);
        entry.getClass();
        // Posts the conversion item to the job before any validation, so the item is posted even
        // when this method then returns a FormatError.
        entry.post(null, convertItem);
        ByteBuffer2 engine = job.engine;
        StageReporter reporter = new StageReporter(job, deviceId, plan, 10);
        // Polled before every write stage. A true answer ends the run through GptFormatter.abort
        // with the stage that was about to start.
        NodeSupplier isCancelled = new NodeSupplier(15, job);
        engine.getClass();
        label.getClass();
        String problem;
        // The checks run in this order and the first problem found wins: label length, label
        // content, device geometry, then write protection. A label one character over the limit is
        // reported as too long even if its characters would also be refused.
        if (label.length() > plan.maxLabelLength) {
            problem = "label too long";
        } else {
            String labelProblem = ComposableLambdas.validateLabel(label, plan);
            if (labelProblem != null) {
                problem = "label refused: ".concat(labelProblem);
            } else {
                problem = ComposableLambdas.checkGeometry(plan, dev.sectorSize(), dev.sectorCount());
                if (problem == null) {
                    if (dev.protection() == EntryProtection.PROTECTED) {
                        problem = "write-protected";
                    } else {
                        problem = null;
                    }
                }
            }
        }
        // Every error up to here is returned before anything is written to the device.
        if (problem != null) {
            return new FormatError(problem);
        }
        PresetLayout preset = plan.preset;
        GptFormatter gptFormatter = (GptFormatter) engine.formatter;
        // A null preset selects the custom single-filesystem path. A preset skips all of it and
        // goes straight to formatPreset at the end.
        if (preset == null) {
            FilesystemType filesystem = plan.filesystem;
            if (filesystem != null) {
                long deviceSectors = dev.sectorCount();
                PartitionTableType gpt = PartitionTableType.GPT;
                PartitionTableType mbr = PartitionTableType.MBR;
                PartitionTableType partitionTableType;
                // more sectors than the 32-bit fields of an MBR can address
                if (deviceSectors > 4294967296L) {
                    partitionTableType = gpt;
                } else {
                    partitionTableType = mbr;
                }
                int mode = GptFormatter.defaultMode;
                // The low 32 bits of the current time in milliseconds. The same value is written
                // into the table, compared on read-back, and used as the base for each volume's
                // serial (diskSignature + i).
                int diskSignature = (int) (System.currentTimeMillis() & 0xffffffffL);
                gptFormatter.getClass();
                // This path always lays out a single volume built from the plan's filesystem and
                // the given label.
                List volumes = CollectionUtils.listOf(new VolumeSpec(filesystem, label));
                int sectorSize = dev.sectorSize();
                // The layout stage is reported before the count, size and sector-size checks, so a
                // FormatError can follow a LAYOUT report.
                reporter.report(ConvertStage.LAYOUT, null);
                int tableOrdinal = partitionTableType.ordinal();
                if (tableOrdinal != 0 && tableOrdinal != 1) {
                    Assertions.noWhenBranch();
                    return null;
                }
                if (volumes.size() > 8) {
                    String message = "unsupported volume count: " + volumes.size() + " (1..8 on " + partitionTableType + ")";
                    return new FormatError(message);
                }
                // The MBR checks use 32-bit sector fields, so a disk past the limit needs GPT.
                // This repeats the choice made above, now against the table type actually chosen.
                if (partitionTableType == mbr && dev.sectorCount() > 4294967296L) {
                    String message = Format.wrapLong(dev.sectorCount(), "disk too large for 32-bit MBR: ", " sectors \u2014 use GPT");
                    return new FormatError(message);
                }
                // GPT geometry below only exists for the sector sizes in GptHeaders.sectorSizes.
                if (partitionTableType == gpt && !GptHeaders.sectorSizes.contains(sectorSize)) {
                    String message = Format.wrapInt(sectorSize, "GPT format does not support ", "-byte sectors");
                    return new FormatError(message);
                }
                g11 volumeIndices = CollectionUtils.indices(volumes);
                ArrayList gaps = new ArrayList<>(CollectionUtils.sizeOrDefault(volumeIndices, 10));
                Iterator indexIterator = volumeIndices.iterator();
                while (true) {
                    h11 cursor = (h11) indexIterator;
                    if (!cursor.h) {
                        break;
                    }
                    int volumeIndex = cursor.nextInt();
                    ((VolumeSpec) volumes.get(volumeIndex)).getClass();
                    // Each volume gets one alignment gap, plus a second one when a volume precedes
                    // it. With an alignment of 2048 sectors, three volumes get gaps 2048, 4096 and
                    // 4096.
                    gaps.add(Long.valueOf(MathUtils.alignmentSectors(sectorSize)
                            + ((VolumeSpec) ListUtils.getOrNull(volumeIndex - 1, volumes) != null ? MathUtils.alignmentSectors(sectorSize) : 0L)));
                }
                // One more alignment gap after the last volume, or 0 for an empty list. One volume
                // at alignment 2048 therefore reserves 2048 + 2048 = 4096 sectors in total.
                long tailGap = (VolumeSpec) ListUtils.lastOrNull(volumes) != null ? MathUtils.alignmentSectors(sectorSize) : 0L;
                long reservedSectors = ListUtils.sum(gaps) + tailGap;
                long totalSectors = dev.sectorCount();
                ArrayList types = new ArrayList<>(CollectionUtils.sizeOrDefault(volumes, 10));
                Iterator typeIterator = volumes.iterator();
                while (typeIterator.hasNext()) {
                    types.add(Integer.valueOf(((VolumeSpec) typeIterator.next()).filesystem.mbrType));
                }
                ArrayList sizes = new ArrayList<>(CollectionUtils.sizeOrDefault(volumes, 10));
                Iterator sizeIterator = volumes.iterator();
                while (sizeIterator.hasNext()) {
                    sizes.add(((VolumeSpec) sizeIterator.next()).size);
                }
                // Room for the table itself: none for MBR. For GPT it is the 16384-byte entry
                // array in sectors plus one sector, which is 33 sectors at 512 bytes and 5 at
                // 4096.
                int overheadOrdinal = partitionTableType.ordinal();
                long tableOverhead;
                if (overheadOrdinal != 0) {
                    if (overheadOrdinal != 1) {
                        Assertions.noWhenBranch();
                        return null;
                    }
                    if (!GptHeaders.sectorSizes.contains(sectorSize)) {
                        Logger2.illegalArgument(Format.wrapInt(sectorSize, "no GPT geometry for ", "-byte sectors"));
                        return null;
                    }
                    tableOverhead = 16384 / sectorSize + 1L;
                } else {
                    tableOverhead = 0L;
                }
                // planLayout places the partitions within totalSectors, holding back the gaps plus
                // the table overhead. Its result is either a LayoutSuccess2 carrying the layout or
                // one of the failure types handled at the end.
                PlanResult layoutResult = VolumePlanner.planLayout(totalSectors, sectorSize, types, sizes, reservedSectors + tableOverhead);
                if (layoutResult instanceof LayoutSuccess2) {
                    TextLayout layout = ((LayoutSuccess2) layoutResult).layout;
                    List noEbrs = ac0.f;
                    // The planner packed partitions without gaps, so each partition is moved right
                    // by the running total of the gaps up to and including its own.
                    if (reservedSectors != 0L) {
                        // shift every partition by the gaps in front of it
                        Iterator gapIterator = gaps.iterator();
                        List offsets;
                        if (!gapIterator.hasNext()) {
                            offsets = noEbrs;
                        } else {
                            Object runningTotal = gapIterator.next();
                            ArrayList totals = new ArrayList<>(CollectionUtils.sizeOrDefault(gaps, 10));
                            offsets = totals;
                            totals.add(runningTotal);
                            while (gapIterator.hasNext()) {
                                long gap = ((Number) gapIterator.next()).longValue();
                                // Prefix sums of the gaps. Gaps 2048, 4096, 4096 give offsets
                                // 2048, 6144 and 10240, and partition i starts offsets[i] sectors
                                // later than planned.
                                runningTotal = ((Number) runningTotal).longValue() + gap;
                                totals.add(runningTotal);
                            }
                        }
                        Iterable partitions = layout.partitions;
                        ArrayList shifted = new ArrayList<>(CollectionUtils.sizeOrDefault(partitions, 10));
                        int position = 0;
                        for (Object next : partitions) {
                            int nextPosition = position + 1;
                            // Guards the int position counter against wrapping past
                            // Integer.MAX_VALUE.
                            if (position < 0) {
                                CollectionUtils.throwIndexOverflow();
                                throw null;
                            }
                            PartitionExtent extent = (PartitionExtent) next;
                            long start = extent.start;
                            shifted.add(PartitionExtent.copy(extent, ((Number) offsets.get(position)).longValue() + start, 0L, 6));
                            position = nextPosition;
                        }
                        long layoutSectors = layout.totalSectors;
                        int layoutSectorSize = layout.sectorSize;
                        // The shifted layout keeps the planner's sector size and total sector
                        // count. Only the partition starts change.
                        layout = new TextLayout(layoutSectorSize, layoutSectors, shifted);
                    }
                    int blockSize = layout.sectorSize;
                    MbrPlan mbrPlan;
                    if (partitionTableType == mbr) {
                        List extents = layout.partitions;
                        Object planOutcome;
                        planning: {
                            // An MBR has four primary slots. With more than four partitions, the
                            // first three stay primary and the fourth slot holds an extended
                            // partition that chains the rest.
                            if (extents.size() > 4) {
                                ArrayList adjusted = new ArrayList<>(CollectionUtils.sizeOrDefault(extents, 10));
                                Iterator extentIterator = extents.iterator();
                                int slot = 0;
                                while (extentIterator.hasNext()) {
                                    Object next = extentIterator.next();
                                    int nextSlot = slot + 1;
                                    if (slot < 0) {
                                        CollectionUtils.throwIndexOverflow();
                                        throw null;
                                    }
                                    PartitionExtent extent = (PartitionExtent) next;
                                    // from the fourth partition on, each one becomes logical and gives its first 2048 sectors to its EBR
                                    if (slot >= 3) {
                                        long length = extent.length;
                                        // Example: a fifth partition at 500000 of length 60000
                                        // becomes 502048 of length 57952. A length of 2048 or less
                                        // cannot give up its EBR slot and keep any space, so
                                        // planning stops with LogicalTooSmall.
                                        if (length <= 2048L) {
                                            planOutcome = new LogicalTooSmall(slot, length);
                                            break planning;
                                        }
                                        extent = PartitionExtent.copy(extent, extent.start + 2048L, length - 2048L, 4);
                                    }
                                    adjusted.add(extent);
                                    slot = nextSlot;
                                }
                                long adjustedSectors = layout.totalSectors;
                                TextLayout adjustedLayout = new TextLayout(blockSize, adjustedSectors, adjusted);
                                List logicals = ListUtils.drop(adjusted, 3);
                                ArrayList ebrLbas = new ArrayList<>(CollectionUtils.sizeOrDefault(logicals, 10));
                                Iterator logicalIterator = logicals.iterator();
                                while (logicalIterator.hasNext()) {
                                    // Each EBR sits at the start of the 2048-sector slot in front
                                    // of its logical partition, which is the logical's start
                                    // before the shift above.
                                    ebrLbas.add(Long.valueOf(((PartitionExtent) logicalIterator.next()).start - 2048L));
                                }
                                long extendedStart = ((Number) ListUtils.first(ebrLbas)).longValue();
                                PartitionExtent lastLogical = (PartitionExtent) ListUtils.last(logicals);
                                // The extended partition runs from the first EBR to the end of the
                                // last logical. Example: first EBR at 100000 and last logical at
                                // 300000 with length 50000 give a length of 250000.
                                long extendedLength = lastLogical.start + lastLogical.length - extendedStart;
                                MbrEntry extendedEntry = new MbrEntry(false, 15, extendedStart, extendedLength);
                                g11 logicalIndices = CollectionUtils.indices(logicals);
                                ArrayList ebrs = new ArrayList<>(CollectionUtils.sizeOrDefault(logicalIndices, 10));
                                Iterator ebrIndexIterator = logicalIndices.iterator();
                                while (true) {
                                    h11 cursor = (h11) ebrIndexIterator;
                                    if (!cursor.h) {
                                        break;
                                    }
                                    int logicalIndex = cursor.nextInt();
                                    int followingIndex = logicalIndex + 1;
                                    // The last logical has no follower, so its EBR carries only
                                    // its own entry and no link.
                                    PartitionExtent following = (PartitionExtent) ListUtils.getOrNull(followingIndex, logicals);
                                    ValuePair link;
                                    if (following != null) {
                                        Object followingEbr = ebrLbas.get(followingIndex);
                                        Long followingEnd = following.start + following.length;
                                        link = new ValuePair(followingEbr, followingEnd);
                                    } else {
                                        link = null;
                                    }
                                    long ebrLba = ((Number) ebrLbas.get(logicalIndex)).longValue();
                                    Set ebrSectorSizes = EbrLayout.sectorSizes;
                                    long ebrStart = ((Number) ebrLbas.get(logicalIndex)).longValue();
                                    PartitionExtent logical = (PartitionExtent) logicals.get(logicalIndex);
                                    int logicalType = logical.type;
                                    long logicalStart = logical.start;
                                    long logicalLength = logical.length;
                                    // Entry starts in an EBR are stored relative to the EBR, so
                                    // the logical must come after it. With the layout above the
                                    // offset is always 2048.
                                    if (logicalStart <= ebrStart) {
                                        Logger2.illegalState("a logical partition must start after its EBR");
                                        return null;
                                    }
                                    GrowableList ebrEntries = new GrowableList(10);
                                    ebrEntries.add(new MbrEntry(false, logicalType, logicalStart - ebrStart, logicalLength));
                                    if (link != null) {
                                        long linkStart = ((Number) link.first).longValue();
                                        long linkEnd = ((Number) link.second).longValue();
                                        // The link must point forward and cover a non-empty range,
                                        // so the chain only runs toward higher sectors.
                                        if (linkStart <= ebrStart || linkEnd <= linkStart) {
                                            Logger2.illegalState("the next EBR must follow this one");
                                            return null;
                                        }
                                        // the link to the next EBR is relative to the extended partition
                                        ebrEntries.add(new MbrEntry(false, 5, linkStart - extendedStart, linkEnd - linkStart));
                                    }
                                    // Each EBR is encoded like an MBR with a zero disk signature.
                                    // Arrays.copyOf zero-pads it to a full block, so the whole
                                    // sector is defined when written and compared byte for byte on
                                    // read-back.
                                    byte[] ebrSector = Arrays.copyOf(ComposableLambdas.encodeMbr(CollectionUtils.build(ebrEntries), 0), blockSize);
                                    ebrs.add(new ValueBlock(ebrLba, ebrSector));
                                }
                                // The primary table holds the first three partitions followed by
                                // the extended entry. The logical partitions appear only in the
                                // EBRs.
                                ArrayList primaryEntries = ListUtils.plus(ListUtils.take(adjustedLayout.mbrEntries(), 3), extendedEntry);
                                MbrPlan built = new MbrPlan(adjustedLayout, primaryEntries, ebrs);
                                planOutcome = new MbrPlanReady(built);
                            } else {
                                // Four or fewer partitions fit the primary table directly, with no
                                // EBRs to write.
                                ArrayList primaryEntries = layout.mbrEntries();
                                MbrPlan built = new MbrPlan(layout, primaryEntries, noEbrs);
                                planOutcome = new MbrPlanReady(built);
                            }
                        }
                        if (!(planOutcome instanceof MbrPlanReady)) {
                            if (planOutcome instanceof LogicalTooSmall) {
                                LogicalTooSmall tooSmall = (LogicalTooSmall) planOutcome;
                                // The error uses a 1-based volume number, so slot 3 is reported as
                                // volume 4.
                                String message = HashingUtils.joinIntLong("volume ", tooSmall.index + 1, " too small for a logical partition: ", tooSmall.length)
                                        .append(" sectors").toString();
                                return new FormatError(message);
                            }
                            Assertions.noWhenBranch();
                            return null;
                        }
                        mbrPlan = ((MbrPlanReady) planOutcome).plan;
                    } else {
                        mbrPlan = null;
                    }
                    if (mbrPlan != null) {
                        // On MBR the adjusted layout replaces the shifted one, so the checks,
                        // formatting and reports below use the logical partitions' real starts.
                        layout = (TextLayout) mbrPlan.layout;
                    }
                    // Checks that each volume's filesystem fits its partition before anything is
                    // written. The first problem ends the run with a FormatError naming the
                    // 1-based volume and its filesystem.
                    List extents = layout.partitions;
                    Iterator checkIterator = CollectionUtils.indices(volumes).iterator();
                    while (true) {
                        h11 cursor = (h11) checkIterator;
                        if (!cursor.h) {
                            break;
                        }
                        int volumeIndex = cursor.nextInt();
                        VolumeSpec volume = (VolumeSpec) volumes.get(volumeIndex);
                        PartitionExtent extent = (PartitionExtent) extents.get(volumeIndex);
                        ((VolumeSpec) volumes.get(volumeIndex)).getClass();
                        volume.getClass();
                        FilesystemType volumeFs = volume.filesystem;
                        extent.getClass();
                        String volumeProblem;
                        checked: {
                            fits: {
                                // Control flow: break fits leaves a volume accepted, which sets
                                // volumeProblem to null. A plain break leaves the switch with a
                                // problem set, and the following break checked skips that reset.
                                switch (volumeFs.ordinal()) {
                                    case 0:
                                        {
                                            Set fatSectorSizes = FatLayoutPlanner.sectorSizes;
                                            long length = extent.length;
                                            // Cluster size is chosen from the sector size and the
                                            // partition's byte size (sectorSize times length,
                                            // computed as a long). The plan is then checked
                                            // against the partition's length and start.
                                            FatPlan fatPlan = FatLayoutPlanner.plan(sectorSize, FatLayoutPlanner.clusterSize(sectorSize, sectorSize * length), length, extent.start);
                                            if (fatPlan instanceof FatPlanOk) {
                                                break fits;
                                            }
                                            if (fatPlan instanceof FatTooSmall) {
                                                FatTooSmall tooSmall = (FatTooSmall) fatPlan;
                                                volumeProblem = StringResources.tooSmall(sectorSize, tooSmall.size, tooSmall.minimum);
                                                break;
                                            }
                                            if (fatPlan instanceof FatPlanError) {
                                                volumeProblem = ((FatPlanError) fatPlan).message;
                                                break;
                                            }
                                            Assertions.noWhenBranch();
                                            return null;
                                        }
                                    case 1:
                                        {
                                            Set fat32SectorSizes = Fat32LayoutPlanner.sectorSizes;
                                            long length = extent.length;
                                            Fat32Plan fat32Plan = Fat32LayoutPlanner.plan(sectorSize, Fat32LayoutPlanner.clusterSize(sectorSize, sectorSize * length), length, extent.start);
                                            if (fat32Plan instanceof Fat32PlanOk) {
                                                break fits;
                                            }
                                            if (fat32Plan instanceof Fat32TooSmall) {
                                                Fat32TooSmall tooSmall = (Fat32TooSmall) fat32Plan;
                                                volumeProblem = StringResources.tooSmall(sectorSize, tooSmall.size, tooSmall.minimum);
                                                break;
                                            }
                                            if (fat32Plan instanceof Fat32PlanError) {
                                                volumeProblem = ((Fat32PlanError) fat32Plan).message;
                                                break;
                                            }
                                            if (fat32Plan instanceof Fat32PlanRejected) {
                                                volumeProblem = ((Fat32PlanRejected) fat32Plan).message;
                                                break;
                                            }
                                            Assertions.noWhenBranch();
                                            return null;
                                        }
                                    case 2:
                                        {
                                            long start = extent.start;
                                            // Compared against the largest value that fits in 32
                                            // bits.
                                            if (start > 4294967295L) {
                                                volumeProblem = Format.wrapLong(start, "NTFS volume starts at sector ",
                                                        ", past the 32-bit start its boot sector can record \u2014 place it in the first 2^32 sectors or use exFAT");
                                                break;
                                            }
                                            Set ntfsSectorSizes = VolumeLayouts.sectorSizes;
                                            // Unlike the FAT and exFAT planners, this one looks
                                            // only at sector size and length, since the start was
                                            // checked above.
                                            NtfsPlan ntfsPlan = VolumeLayouts.plan(sectorSize, extent.length);
                                            if (ntfsPlan instanceof NtfsPlanOk) {
                                                break fits;
                                            }
                                            if (ntfsPlan instanceof NtfsTooSmall) {
                                                NtfsTooSmall tooSmall = (NtfsTooSmall) ntfsPlan;
                                                volumeProblem = StringResources.tooSmall(sectorSize, tooSmall.size, tooSmall.minimum);
                                                break;
                                            }
                                            if (ntfsPlan instanceof NtfsTooLarge) {
                                                NtfsTooLarge tooLarge = (NtfsTooLarge) ntfsPlan;
                                                long size = tooLarge.size;
                                                long maximum = tooLarge.maximum;
                                                // Example message: "too large: N sectors, NTFS
                                                // supports at most M", with N and M from the
                                                // planner.
                                                volumeProblem = Format.prefixLong(size, "too large: ", " sectors, NTFS supports at most ")
                                                        .append(maximum).toString();
                                                break;
                                            }
                                            if (ntfsPlan instanceof UnsupportedSectorSizeInfo) {
                                                Set supported = VolumeLayouts.sectorSizes;
                                                int deviceSectorSize = ((UnsupportedSectorSizeInfo) ntfsPlan).sectorSize;
                                                volumeProblem = "NTFS supports " + supported + "-byte sectors only, device is " + deviceSectorSize;
                                                break;
                                            }
                                            Assertions.noWhenBranch();
                                            return null;
                                        }
                                    case 3:
                                        {
                                            Set exfatSectorSizes = ExfatLayoutPlanner.sectorSizes;
                                            long length = extent.length;
                                            ExfatPlan exfatPlan = ExfatLayoutPlanner.plan(sectorSize, ExfatLayoutPlanner.clusterSize(sectorSize, sectorSize * length), length, extent.start);
                                            if (exfatPlan instanceof ExfatPlanOk) {
                                                break fits;
                                            }
                                            if (exfatPlan instanceof ExfatTooSmall) {
                                                ExfatTooSmall tooSmall = (ExfatTooSmall) exfatPlan;
                                                volumeProblem = StringResources.tooSmall(sectorSize, tooSmall.size, tooSmall.minimum);
                                                break;
                                            }
                                            if (exfatPlan instanceof ExfatPlanError) {
                                                volumeProblem = ((ExfatPlanError) exfatPlan).message;
                                                break;
                                            }
                                            if (exfatPlan instanceof ExfatPlanRejected) {
                                                volumeProblem = ((ExfatPlanRejected) exfatPlan).message;
                                                break;
                                            }
                                            Assertions.noWhenBranch();
                                            return null;
                                        }
                                    case 4:
                                    case 5:
                                    case 6:
                                        {
                                            long length = extent.length;
                                            String volumeLabel = volume.label;
                                            volumeLabel.getClass();
                                            int charIndex = 0;
                                            Object labelIssue;
                                            // ext labels are printable ASCII of at most 16 characters
                                            while (true) {
                                                // Every character is checked before the length, so a
                                                // label with a bad character is refused for that
                                                // even when it is also too long. A 20-character
                                                // ASCII label yields LabelTooLong(20).
                                                if (charIndex >= volumeLabel.length()) {
                                                    if (volumeLabel.length() > 16) {
                                                        int labelLength = volumeLabel.length();
                                                        labelIssue = new LabelTooLong(labelLength);
                                                    } else {
                                                        labelIssue = null;
                                                    }
                                                    break;
                                                }
                                                char c = volumeLabel.charAt(charIndex);
                                                // Accepts space through tilde. Control characters,
                                                // DEL and anything outside ASCII fail.
                                                if (' ' > c || c >= '\u007f') {
                                                    labelIssue = new LabelBadCharacter(volumeLabel);
                                                    break;
                                                }
                                                charIndex++;
                                            }
                                            if (labelIssue != null) {
                                                volumeProblem = "volume label refused: " + labelIssue;
                                            } else {
                                                ExtFeatures features;
                                                // Picks the ext feature set from the filesystem
                                                // ordinal. Ordinals 0 to 3 map to null, which
                                                // produces the "not an ext filesystem" message
                                                // below.
                                                switch (volumeFs.ordinal()) {
                                                    case 0:
                                                    case 1:
                                                    case 2:
                                                    case 3:
                                                        features = null;
                                                        break;
                                                    case 4:
                                                        features = ExtFeatureSets.EXT2;
                                                        break;
                                                    case 5:
                                                        features = ExtFeatureSets.EXT3;
                                                        break;
                                                    case 6:
                                                        features = ExtFeatureSets.EXT4;
                                                        break;
                                                    default:
                                                        Assertions.noWhenBranch();
                                                        return null;
                                                }
                                                if (features != null) {
                                                    ExtPlan extPlan = Ext4Layout.plan(length, sectorSize, 4096, 256, 16384L, features);
                                                    if (extPlan instanceof ExtPlanOk) {
                                                        ClusterGeometry geometry = ((ExtPlanOk) extPlan).geometry;
                                                        // A null fit means the root directory and lost+found
                                                        // cannot be placed in the planned geometry, so the
                                                        // volume is refused even though the plan itself
                                                        // succeeded.
                                                        if (ChannelUtils.rootFit(geometry, features) == null) {
                                                            volumeProblem = "the root directory and lost+found do not fit";
                                                            break;
                                                        }
                                                        // Feature sets with the 4 bit set in flags also need
                                                        // the journal to fit. For the others a successful
                                                        // plan is enough.
                                                        if ((features.flags & 4) != 0) {
                                                            JournalPlan journalPlan = ChainConstants.planJournal(geometry, features);
                                                            if (!(journalPlan instanceof JournalFits)) {
                                                                if (journalPlan instanceof VolumeTooSmall6) {
                                                                    // The minimum is the journal's block count times the
                                                                    // block size, reported against the partition length
                                                                    // through the shared too-small message.
                                                                    volumeProblem = StringResources.tooSmall(sectorSize, length, ((VolumeTooSmall6) journalPlan).blocks * geometry.blockSize());
                                                                    break;
                                                                }
                                                                if (journalPlan instanceof JournalPlanError) {
                                                                    volumeProblem = ((JournalPlanError) journalPlan).message;
                                                                    break;
                                                                }
                                                                Assertions.noWhenBranch();
                                                                return null;
                                                            }
                                                        }
                                                        break fits;
                                                    }
                                                    if (extPlan instanceof ExtTooSmall) {
                                                        ExtTooSmall tooSmall = (ExtTooSmall) extPlan;
                                                        volumeProblem = StringResources.tooSmall(sectorSize, tooSmall.size, tooSmall.minimum);
                                                        break;
                                                    }
                                                    if (extPlan instanceof InvalidParameters) {
                                                        volumeProblem = ((InvalidParameters) extPlan).message;
                                                        break;
                                                    }
                                                    Assertions.noWhenBranch();
                                                    return null;
                                                }
                                                volumeProblem = volumeFs.displayName.concat(" is not an ext filesystem");
                                            }
                                            break;
                                        }
                                    default:
                                        Assertions.noWhenBranch();
                                        return null;
                                }
                                break checked;
                            }
                            volumeProblem = null;
                        }
                        // Stops at the first volume that fails. Later volumes are not checked.
                        if (volumeProblem != null) {
                            String message = "volume " + (volumeIndex + 1) + " (" + ((VolumeSpec) volumes.get(volumeIndex)).filesystem.displayName + "): " + volumeProblem;
                            return new FormatError(message);
                        }
                    }
                    // Warnings and the four stage flags collect what happened. complete and abort
                    // build the final result from them, so each flag must be set before the
                    // matching return.
                    ArrayList warnings = new ArrayList<>();
                    Holder tableWritten = new Holder(0);
                    Holder tableVerified = new Holder(0);
                    Holder signaturesWiped = new Holder(0);
                    Holder flushed = new Holder(0);
                    int volumeCount = volumes.size();
                    // Reports start with filesystem, label and extent only. Formatting and
                    // verification fill in their fields as each volume is processed.
                    ArrayList reports = new ArrayList<>(volumeCount);
                    for (int i = 0; i < volumeCount; i++) {
                        FilesystemType reportFs = ((VolumeSpec) volumes.get(i)).filesystem;
                        String reportLabel = ((VolumeSpec) volumes.get(i)).label;
                        long reportStart = ((PartitionExtent) extents.get(i)).start;
                        long reportLength = ((PartitionExtent) extents.get(i)).length;
                        reports.add(new VolumeReport(reportFs, reportLabel, reportStart, reportLength, null, null, null, null, null));
                    }
                    int writeOrdinal = partitionTableType.ordinal();
                    ConvertStage verifyMbr = ConvertStage.VERIFY_MBR;
                    ConvertStage scrubReserved = ConvertStage.SCRUB_RESERVED;
                    ConvertStage writeMbr = ConvertStage.WRITE_MBR;
                    // MBR path: write and scrub the EBR chain, write and verify sector 0, verify
                    // the EBRs, then wipe old signatures and any leftover GPT backup header.
                    if (writeOrdinal == 0) {
                        if (mbrPlan == null) {
                            Assertions.nullValue("Required value was null.");
                            return null;
                        }
                        ArrayList primaryEntries = (ArrayList) mbrPlan.primaryEntries;
                        if ((Boolean) isCancelled.get()) {
                            return GptFormatter.abort(volumes, partitionTableType, sectorSize, dev, layout, diskSignature, tableWritten, tableVerified, signaturesWiped, reports, flushed, warnings, writeMbr);
                        }
                        reporter.report(writeMbr, null);
                        Iterator ebrIterator = ((List) mbrPlan.ebrs).iterator();
                        StepResult failed;
                        StepResult cancelledStep;
                        StepResult step;
                        StepResult ok;
                        // write each EBR and clear the rest of its slot
                        do {
                            boolean hasNext = ebrIterator.hasNext();
                            failed = StepResult.FAILED;
                            cancelledStep = StepResult.CANCELLED;
                            step = StepResult.OK;
                            // ok always holds StepResult.OK. A loop that runs out of EBRs leaves
                            // step at OK and goes on to the MBR write.
                            if (!hasNext) {
                                ok = step;
                                break;
                            }
                            ValueBlock ebr = (ValueBlock) ebrIterator.next();
                            if ((Boolean) isCancelled.get()) {
                                ok = step;
                                step = cancelledStep;
                                break;
                            }
                            long ebrLba = ebr.lba;
                            WriteResult written = dev.write(ebrLba, ebr.data);
                            if (!(written instanceof WriteSuccess)) {
                                if (!(written instanceof Failure)) {
                                    Assertions.noWhenBranch();
                                    return null;
                                }
                                CommandError writeError = ((Failure) written).error;
                                ok = step;
                                warnings.add("EBR write failed at sector " + ebrLba + ": " + writeError);
                                step = failed;
                                break;
                            }
                            // Clears the 2047 sectors between the EBR and its logical partition.
                            // An EBR at 100000 clears 100001 to 102047.
                            SectorRange slotRange = new SectorRange(ebrLba + 1L, 2047L);
                            ok = step;
                            step = gptFormatter.scrubRange(dev, slotRange, isCancelled, warnings, "EBR slot scrub");
                        } while (step == ok);
                        int ebrOrdinal = step.ordinal();
                        // A failed write or scrub marks the table as not written and aborts
                        // without a stage. A cancellation aborts at the WRITE_MBR stage.
                        if (ebrOrdinal != 0) {
                            if (ebrOrdinal != 1) {
                                if (ebrOrdinal == 2) {
                                    return GptFormatter.abort(volumes, partitionTableType, sectorSize, dev, layout, diskSignature, tableWritten, tableVerified, signaturesWiped, reports, flushed, warnings, writeMbr);
                                }
                                Assertions.noWhenBranch();
                                return null;
                            }
                            tableWritten.value = Boolean.FALSE;
                            return GptFormatter.abort(volumes, partitionTableType, sectorSize, dev, layout, diskSignature, tableWritten, tableVerified, signaturesWiped, reports, flushed, warnings, null);
                        }
                        // Sector 0 gets the primary entries and the disk signature, zero-padded to
                        // one device sector.
                        WriteResult mbrWrite = dev.write(0L, Arrays.copyOf(ComposableLambdas.encodeMbr(primaryEntries, diskSignature), sectorSize));
                        Boolean mbrOk;
                        if (mbrWrite instanceof WriteSuccess) {
                            mbrOk = Boolean.TRUE;
                        } else {
                            if (!(mbrWrite instanceof Failure)) {
                                Assertions.noWhenBranch();
                                return null;
                            }
                            warnings.add("MBR write failed: " + ((Failure) mbrWrite).error);
                            mbrOk = Boolean.FALSE;
                        }
                        tableWritten.value = mbrOk;
                        Boolean confirmed = Boolean.TRUE;
                        // A failed MBR write goes to complete, not abort, so the result still
                        // reports the unwritten table and its warnings.
                        if (!mbrOk.equals(confirmed)) {
                            return GptFormatter.complete(volumes, partitionTableType, sectorSize, dev, layout, diskSignature, tableWritten, tableVerified, signaturesWiped, reports, flushed, warnings);
                        }
                        reporter.report(verifyMbr, null);
                        // Reads sector 0 back. The parsed table must be valid, carry the same disk
                        // signature, match every written entry by start, length and type at the
                        // same index, and have only zeroed entries after them.
                        ReadResult mbrRead = dev.read(1, 0L);
                        int mbrMatches;
                        if (mbrRead instanceof SuccessResult) {
                            ParsedMbr parsed = ComposableLambdas.parseMbr(((SuccessResult) mbrRead).data);
                            if (parsed != null) {
                                ArrayList readEntries = parsed.entries;
                                NodeSupplier entrySource = new NodeSupplier(9, primaryEntries);
                                IndexedSequence indexed = new IndexedSequence(0, entrySource);
                                int entriesMatch;
                                entryCheck: {
                                    // An empty expected list counts as a match.
                                    if (!((Object) indexed instanceof Collection) || !((Collection) (Object) indexed).isEmpty()) {
                                        Iterator indexedIterator = indexed.iterator();
                                        while (true) {
                                            IndexedCursor indexedCursor = (IndexedCursor) indexedIterator;
                                            if (!indexedCursor.source.hasNext()) {
                                                break;
                                            }
                                            xy0 indexedEntry = (xy0) indexedCursor.next();
                                            int entryIndex = indexedEntry.a;
                                            MbrEntry expected = (MbrEntry) indexedEntry.b;
                                            MbrEntry actual = (MbrEntry) ListUtils.getOrNull(entryIndex, readEntries);
                                            if (actual != null && actual.start == expected.start && actual.length == expected.length && actual.type == expected.type) {
                                                continue;
                                            }
                                            entriesMatch = 0;
                                            break entryCheck;
                                        }
                                    }
                                    entriesMatch = 1;
                                }
                                // the slots after the written entries must be empty
                                List unusedEntries = ListUtils.drop(readEntries, primaryEntries.size());
                                int unusedEmpty;
                                emptyCheck: {
                                    if (!unusedEntries.isEmpty()) {
                                        for (MbrEntry unused : (List<MbrEntry>) unusedEntries) {
                                            // Only start and length are tested, so an unused slot
                                            // with a leftover type byte but zero extent still
                                            // passes.
                                            if (unused.start == 0L && unused.length == 0L) {
                                                continue;
                                            }
                                            unusedEmpty = 0;
                                            break emptyCheck;
                                        }
                                    }
                                    unusedEmpty = 1;
                                }
                                if (parsed.valid && parsed.diskSignature == diskSignature && entriesMatch != 0 && unusedEmpty != 0) {
                                    mbrMatches = 1;
                                } else {
                                    mbrMatches = 0;
                                }
                                if (mbrMatches == 0) {
                                    warnings.add("MBR read-back did not match the " + primaryEntries.size() + "-partition layout");
                                }
                            } else {
                                warnings.add("MBR read-back was shorter than one sector");
                                mbrMatches = 0;
                            }
                        } else {
                            // Any read failure leaves the MBR unverified, with a warning.
                            if (mbrRead instanceof Failure4) {
                                warnings.add("MBR read-back failed: " + ((Failure4) mbrRead).error);
                            } else {
                                Assertions.noWhenBranch();
                            }
                            mbrMatches = 0;
                        }
                        boolean verified;
                        if (mbrMatches != 0) {
                            List ebrs = (List) mbrPlan.ebrs;
                            int ebrsMatch;
                            ebrCheck: {
                                // Each EBR is read back and compared with the exact padded bytes
                                // that were written. The first mismatch or read failure fails the
                                // check.
                                if (!ebrs.isEmpty()) {
                                    for (ValueBlock ebr : (List<ValueBlock>) ebrs) {
                                        long ebrLba = ebr.lba;
                                        ReadResult ebrRead = dev.read(1, ebrLba);
                                        compare: {
                                            boolean equals;
                                            if (ebrRead instanceof SuccessResult) {
                                                equals = Arrays.equals(((SuccessResult) ebrRead).data, ebr.data);
                                                if (!equals) {
                                                    warnings.add("EBR read-back at sector " + ebrLba + " did not match");
                                                }
                                            } else {
                                                if (!(ebrRead instanceof Failure4)) {
                                                    Assertions.noWhenBranch();
                                                    break compare;
                                                }
                                                warnings.add("EBR read-back failed at " + ebrLba + ": " + ((Failure4) ebrRead).error);
                                                equals = false;
                                            }
                                            if (equals) {
                                                continue;
                                            }
                                        }
                                        ebrsMatch = 0;
                                        break ebrCheck;
                                    }
                                }
                                ebrsMatch = 1;
                            }
                            if (ebrsMatch != 0) {
                                verified = true;
                            } else {
                                verified = false;
                            }
                        } else {
                            verified = false;
                        }
                        // Stores the verification result, then stops through complete when it is
                        // false.
                        if (!Equality.same(tableVerified.value = verified, confirmed)) {
                            return GptFormatter.complete(volumes, partitionTableType, sectorSize, dev, layout, diskSignature, tableWritten, tableVerified, signaturesWiped, reports, flushed, warnings);
                        }
                        // The old-signature wipe starts from the first partition's start.
                        StepResult wipe = gptFormatter.wipeSignatures(dev, ((PartitionExtent) extents.get(0)).start, isCancelled, warnings);
                        wipeOld: {
                            if (wipe == ok) {
                                // a backup GPT header left at the end of the disk would still make it look like GPT
                                if (GptProbe.hasBackupHeader(dev)) {
                                    if ((Boolean) isCancelled.get()) {
                                        wipe = cancelledStep;
                                    } else {
                                        Set gptSectorSizes = GptHeaders.sectorSizes;
                                        long backupSectors;
                                        if (gptSectorSizes.contains(dev.sectorSize())) {
                                            int deviceSectorSize = dev.sectorSize();
                                            if (!gptSectorSizes.contains(deviceSectorSize)) {
                                                Logger2.illegalArgument(Format.wrapInt(deviceSectorSize, "no GPT geometry for ", "-byte sectors"));
                                                wipe = null;
                                                break wipeOld;
                                            }
                                            // Example: 512-byte sectors give 16384 / 512 + 1 = 33
                                            // sectors. For sector sizes without GPT geometry only
                                            // the last sector is cleared.
                                            backupSectors = 16384 / deviceSectorSize + 1L;
                                        } else {
                                            backupSectors = 1L;
                                        }
                                        // Clears the tail of the disk but never sector 0. On a
                                        // 1000000-sector disk with 33 backup sectors, this clears
                                        // sectors 999967 to 999999.
                                        long clearStart = Math.max(1L, dev.sectorCount() - backupSectors);
                                        long clearCount = dev.sectorCount() - clearStart;
                                        if (clearStart >= 0L) {
                                            if (clearCount >= 0L) {
                                                // The whole tail is written as one zero-filled
                                                // buffer of clearCount sectors.
                                                WriteResult cleared = dev.write(clearStart, new byte[dev.sectorSize() * (int) clearCount]);
                                                boolean clearOk;
                                                if (cleared instanceof Failure) {
                                                    warnings.add("old GPT backup clear failed at sector " + clearStart + ": "
                                                            + ((Failure) cleared).error);
                                                    clearOk = false;
                                                } else {
                                                    if (!(cleared instanceof WriteSuccess)) {
                                                        Assertions.noWhenBranch();
                                                        wipe = null;
                                                        break wipeOld;
                                                    }
                                                    // The device is probed again after the clear,
                                                    // because a write that reported success still counts
                                                    // as failed while the old header reads back.
                                                    boolean stillThere = GptProbe.hasBackupHeader(dev);
                                                    clearOk = !stillThere;
                                                    if (stillThere) {
                                                        warnings.add("old GPT backup header still reads after its clear");
                                                    }
                                                }
                                                if (clearOk) {
                                                    wipe = ok;
                                                } else {
                                                    wipe = failed;
                                                }
                                            } else {
                                                Logger2.illegalArgument(HashingUtils.withLong(clearCount, "sectorCount must be non-negative, was "));
                                                wipe = null;
                                            }
                                        } else {
                                            Logger2.illegalArgument(HashingUtils.withLong(clearStart, "startLba must be non-negative, was "));
                                            wipe = null;
                                        }
                                    }
                                } else {
                                    wipe = ok;
                                }
                            }
                        }
                        int wipeOrdinal = wipe.ordinal();
                        // A failed wipe sets signaturesWiped to false and ends through complete. A
                        // cancelled one aborts at SCRUB_RESERVED.
                        if (wipeOrdinal != 0) {
                            if (wipeOrdinal != 1) {
                                if (wipeOrdinal == 2) {
                                    return GptFormatter.abort(volumes, partitionTableType, sectorSize, dev, layout, diskSignature, tableWritten, tableVerified, signaturesWiped, reports, flushed, warnings, scrubReserved);
                                }
                                Assertions.noWhenBranch();
                                return null;
                            }
                            signaturesWiped.value = Boolean.FALSE;
                            return GptFormatter.complete(volumes, partitionTableType, sectorSize, dev, layout, diskSignature, tableWritten, tableVerified, signaturesWiped, reports, flushed, warnings);
                        }
                        signaturesWiped.value = confirmed;
                    } else {
                        // GPT path. Here old signatures are wiped before the table is written. A
                        // failed wipe aborts instead of completing as on the MBR path.
                        if (writeOrdinal != 1) {
                            Assertions.noWhenBranch();
                            return null;
                        }
                        int wipeOrdinal = gptFormatter.wipeSignatures(dev, ((PartitionExtent) extents.get(0)).start, isCancelled, warnings).ordinal();
                        if (wipeOrdinal != 0) {
                            if (wipeOrdinal != 1) {
                                if (wipeOrdinal == 2) {
                                    return GptFormatter.abort(volumes, partitionTableType, sectorSize, dev, layout, diskSignature, tableWritten, tableVerified, signaturesWiped, reports, flushed, warnings, scrubReserved);
                                }
                                Assertions.noWhenBranch();
                                return null;
                            }
                            signaturesWiped.value = Boolean.FALSE;
                            return GptFormatter.abort(volumes, partitionTableType, sectorSize, dev, layout, diskSignature, tableWritten, tableVerified, signaturesWiped, reports, flushed, warnings, null);
                        }
                        signaturesWiped.value = Boolean.TRUE;
                        if ((Boolean) isCancelled.get()) {
                            return GptFormatter.abort(volumes, partitionTableType, sectorSize, dev, layout, diskSignature, tableWritten, tableVerified, signaturesWiped, reports, flushed, warnings, writeMbr);
                        }
                        reporter.report(writeMbr, null);
                        ArrayList typeGuids = new ArrayList<>(CollectionUtils.sizeOrDefault(volumes, 10));
                        Iterator guidIterator = volumes.iterator();
                        while (guidIterator.hasNext()) {
                            byte[] typeGuid;
                            // The first four filesystem ordinals get the basic data type GUID and
                            // the ext ordinals get partitionTypeGuid. The read-back check below
                            // uses the same mapping.
                            switch (((VolumeSpec) guidIterator.next()).filesystem.ordinal()) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                    typeGuid = GptHeaders.basicDataTypeGuid;
                                    break;
                                case 4:
                                case 5:
                                case 6:
                                    typeGuid = GptHeaders.partitionTypeGuid;
                                    break;
                                default:
                                    Assertions.noWhenBranch();
                                    return null;
                            }
                            typeGuids.add(typeGuid);
                        }
                        ArrayList labels = new ArrayList<>(CollectionUtils.sizeOrDefault(volumes, 10));
                        Iterator labelIterator = volumes.iterator();
                        while (labelIterator.hasNext()) {
                            labels.add(((VolumeSpec) labelIterator.next()).label);
                        }
                        // The table is built from the final layout, the disk signature, the type
                        // GUIDs and the labels in volume order. Its write result goes into
                        // tableWritten, and anything other than TRUE aborts.
                        if (!(tableWritten.value = GptFormatter.writeTable(dev, GptFormatter.buildTable(layout, diskSignature, typeGuids, labels), warnings)).equals(Boolean.TRUE)) {
                            return GptFormatter.abort(volumes, partitionTableType, sectorSize, dev, layout, diskSignature, tableWritten, tableVerified, signaturesWiped, reports, flushed, warnings, null);
                        }
                        reporter.report(verifyMbr, null);
                        boolean verified;
                        // Verification has two steps: verifyHeaders checks the headers, then the
                        // entry array is read back and each volume's entry must carry the expected
                        // type GUID.
                        if (GptFormatter.verifyHeaders(dev, layout, warnings)) {
                            int deviceSectorSize = dev.sectorSize();
                            if (!GptHeaders.sectorSizes.contains(deviceSectorSize)) {
                                Logger2.illegalArgument(Format.wrapInt(deviceSectorSize, "no GPT geometry for ", "-byte sectors"));
                                return null;
                            }
                            // the entry array starts at LBA 2
                            ReadResult entriesRead = dev.read(16384 / deviceSectorSize, 2L);
                            int typesMatch;
                            if (entriesRead instanceof SuccessResult) {
                                byte[] entryData = ((SuccessResult) entriesRead).data;
                                g11 gptIndices = CollectionUtils.indices(volumes);
                                typeCheck: {
                                    if (!(gptIndices instanceof Collection) || !((Collection) gptIndices).isEmpty()) {
                                        Iterator gptIterator = gptIndices.iterator();
                                        while (true) {
                                            h11 gptCursor = (h11) gptIterator;
                                            if (!gptCursor.h) {
                                                break;
                                            }
                                            int entryIndex = gptCursor.nextInt();
                                            GptEntryView gptEntry = GptHeaders.entryAt(entryIndex, entryData);
                                            // A missing entry at a volume's index counts as a
                                            // mismatch, the same as a wrong GUID.
                                            if (gptEntry != null) {
                                                byte[] readGuid = gptEntry.typeGuid;
                                                byte[] expectedGuid;
                                                switch (((VolumeSpec) volumes.get(entryIndex)).filesystem.ordinal()) {
                                                    case 0:
                                                    case 1:
                                                    case 2:
                                                    case 3:
                                                        expectedGuid = GptHeaders.basicDataTypeGuid;
                                                        break;
                                                    case 4:
                                                    case 5:
                                                    case 6:
                                                        expectedGuid = GptHeaders.partitionTypeGuid;
                                                        break;
                                                    default:
                                                        Assertions.noWhenBranch();
                                                        return null;
                                                }
                                                if (Arrays.equals(readGuid, expectedGuid)) {
                                                    continue;
                                                }
                                            }
                                            typesMatch = 0;
                                            break typeCheck;
                                        }
                                    }
                                    typesMatch = 1;
                                }
                                if (typesMatch == 0) {
                                    warnings.add("GPT partition types read-back did not match the volumes' filesystems");
                                }
                            } else {
                                if (!(entriesRead instanceof Failure4)) {
                                    Assertions.noWhenBranch();
                                    return null;
                                }
                                warnings.add("GPT entry array read-back failed: " + ((Failure4) entriesRead).error);
                                typesMatch = 0;
                            }
                            if (typesMatch != 0) {
                                verified = true;
                            } else {
                                verified = false;
                            }
                        } else {
                            verified = false;
                        }
                        // On GPT a failed verification aborts. The MBR path completes instead.
                        if (!(tableVerified.value = verified).equals(Boolean.TRUE)) {
                            return GptFormatter.abort(volumes, partitionTableType, sectorSize, dev, layout, diskSignature, tableWritten, tableVerified, signaturesWiped, reports, flushed, warnings, null);
                        }
                    }
                    // Holds one boot-region hash per volume, captured while formatting and handed
                    // to verifyVolume later. Both loops below index it by volume.
                    byte[][] bootShas = new byte[volumes.size()][];
                    int count = volumes.size();
                    for (int i = 0; i < count; i++) {
                        boolean stop = (Boolean) isCancelled.get();
                        ConvertStage formatStage = ConvertStage.FORMAT;
                        if (stop) {
                            // Cancellation is checked before each volume and again after it
                            // through sectorComparer.cancelled. Either way the run aborts at the
                            // FORMAT stage.
                            return GptFormatter.abort(volumes, partitionTableType, sectorSize, dev, layout, diskSignature, tableWritten, tableVerified, signaturesWiped, reports, flushed, warnings, formatStage);
                        }
                        reporter.report(formatStage, null);
                        ((VolumeSpec) volumes.get(i)).getClass();
                        DispatchingConsumer formatProgress = new DispatchingConsumer(0, reporter);
                        SectorComparer sectorComparer = new SectorComparer();
                        // Each volume's serial is the disk signature plus its index. A signature
                        // of 1000 gives serials 1000 and 1001 to two volumes, and verification
                        // reuses the same values.
                        sectorComparer.offset = diskSignature + i;
                        sectorComparer.source = null;
                        sectorComparer.leftList = formatProgress;
                        sectorComparer.rightList = isCancelled;
                        FormattedVolume formatted = gptFormatter.volumeFormatter.format(dev, (VolumeSpec) volumes.get(i), (PartitionExtent) extents.get(i), sectorComparer, warnings);
                        if (sectorComparer.dirty) {
                            return GptFormatter.abort(volumes, partitionTableType, sectorSize, dev, layout, diskSignature, tableWritten, tableVerified, signaturesWiped, reports, flushed, warnings, formatStage);
                        }
                        bootShas[i] = (byte[]) sectorComparer.volumeUuid;
                        VolumeReport report = (VolumeReport) reports.get(i);
                        boolean formattedOk = formatted != null;
                        reports.set(i,
                                VolumeReport.copy(report, formatted != null ? Long.valueOf(formatted.capacity) : null,
                                formatted != null ? Long.valueOf(formatted.freeSpace) : null, formattedOk, null, 399));
                        // A null result means formatting failed. The failed volume's report is
                        // recorded first, then the run ends through complete and later volumes are
                        // skipped.
                        if (formatted == null) {
                            return GptFormatter.complete(volumes, partitionTableType, sectorSize, dev, layout, diskSignature, tableWritten, tableVerified, signaturesWiped, reports, flushed, warnings);
                        }
                    }
                    int count2 = volumes.size();
                    for (int i = 0; i < count2; i++) {
                        reporter.report(ConvertStage.VERIFY_FORMAT, null);
                        // Each volume is checked against its filesystem, start, serial and stored
                        // boot hash. The first failure records the result and ends the run.
                        boolean verifyOk = GptFormatter.verifyVolume(((VolumeSpec) volumes.get(i)).filesystem, dev, ((PartitionExtent) extents.get(i)).start, diskSignature + i, bootShas[i], warnings);
                        reports.set(i, VolumeReport.copy((VolumeReport) reports.get(i), null, null, null, verifyOk, 383));
                        if (!verifyOk) {
                            return GptFormatter.complete(volumes, partitionTableType, sectorSize, dev, layout, diskSignature, tableWritten, tableVerified, signaturesWiped, reports, flushed, warnings);
                        }
                    }
                    reporter.report(ConvertStage.FLUSH, null);
                    FlushResult flush = dev.flush();
                    Boolean flushOk;
                    // A drive that refuses the flush command still counts as flushed, but with a
                    // warning. Only a DeviceFailure2 sets flushed to false.
                    if (flush instanceof FlushOk) {
                        flushOk = Boolean.TRUE;
                    } else if (flush instanceof FlushNoop) {
                        warnings.add("the drive refused the cache-flush command, so a read-back taken after it may have come from the drive's volatile cache rather than from the medium");
                        flushOk = Boolean.TRUE;
                    } else {
                        if (!(flush instanceof DeviceFailure2)) {
                            Assertions.noWhenBranch();
                            return null;
                        }
                        warnings.add("flush failed: " + ((DeviceFailure2) flush).error);
                        flushOk = Boolean.FALSE;
                    }
                    flushed.value = flushOk;
                    return GptFormatter.complete(volumes, partitionTableType, sectorSize, dev, layout, diskSignature, tableWritten, tableVerified, signaturesWiped, reports, flushed, warnings);
                }
                if (layoutResult instanceof LayoutFit) {
                    LayoutFit layoutFit = (LayoutFit) layoutResult;
                    long available = layoutFit.available;
                    // Builds "disk too small: available < required sectors" from the planner's
                    // numbers.
                    String message = HashingUtils.appendLong(layoutFit.required, " sectors", Format.prefixLong(available, "disk too small: ", " < "));
                    return new FormatError(message);
                }
                if (layoutResult instanceof TooManyVolumes) {
                    String message = Format.wrapInt(((TooManyVolumes) layoutResult).count, "unsupported volume count: ", " (1..8)");
                    return new FormatError(message);
                }
                if (layoutResult instanceof VolumeTooSmall3) {
                    VolumeTooSmall3 tooSmall = (VolumeTooSmall3) layoutResult;
                    // Uses a 1-based volume number and states the 2048-sector minimum.
                    String message = HashingUtils.joinIntLong("volume ", tooSmall.index + 1, " is too small: ", tooSmall.length).append(" < 2048 sectors").toString();
                    return new FormatError(message);
                }
                if (layoutResult instanceof InvalidParameters3) {
                    return new FormatError("the last volume must take the remaining space");
                }
                Assertions.noWhenBranch();
                return null;
            }
            // Reached when the plan has neither a preset nor a filesystem.
            Assertions.nullValue("Required value was null.");
            return null;
        }
        // Preset plans skip all of the validation and writing above and hand the device, preset,
        // label, reporter and cancel check to formatPreset.
        return GptFormatter.formatPreset(gptFormatter, dev, preset, label, reporter, isCancelled);
    }
}
