/*
 * Bundles many unrelated one-shot actions behind one ActionCallback. caseId picks a branch in
 * invoke, and the three Object slots hold that branch's captured arguments, cast to the types the
 * branch expects. The branches cover a feedback fallback, counters updated with compare-and-set,
 * USB sector writes and
 * USB volume permission handling. A caller must pair a caseId with objects of exactly those types,
 * or the cast fails inside invoke. Any throwable a branch raises, checked or not, leaves invoke
 * unchanged through sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.view.View;

import com.ralsafen.ntfsforge.MainActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class TaskRunner2 implements ActionCallback {
    /**
     * Selects the branch of invoke; any value without a case runs the default branch, which
     * removes view listeners.
     */
    public final int caseId;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Fixes caseId at 8, so the composer, wrapper and controller land in the slots that branch
     * reads; the options argument is not stored.
     */
    public TaskRunner2(ComposerInternals composer, Wrapper wrapper, Controller controller, Options options) {
        this.caseId = 8;
        this.first = composer;
        this.second = wrapper;
        this.third = controller;
    }

    @Override
    public final Object invoke() {
        // Everything thrown inside, including a ClassCastException from a slot holding the wrong
        // type, is caught below and rethrown as is.
        try {
            switch (this.caseId) {
                case 0: {
                    Context context = (Context) this.first;
                    String text = (String) this.second;
                    ActionCallback fallback = (ActionCallback) this.third;
                    // The fallback runs only when sendFeedbackEmail reports false.
                    if (!ViewUtils.sendFeedbackEmail(context, text)) {
                        fallback.invoke();
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    Releasable releasable = (Releasable) this.first;
                    ItemContainer slot = (ItemContainer) this.second;
                    SlotRef slotRef = (SlotRef) this.third;
                    // The release happens before the counter update and runs even when the index
                    // no longer matches.
                    releasable.release();
                    AtomicInteger atomicInteger = (AtomicFlags) slot.flags;
                    int expectedIndex = slotRef.index;
                    int currentFlags;
                    // Decrement the counter only while the 4-bit index in bits 27..30 still matches.
                    do {
                        currentFlags = atomicInteger.get();
                    } while (!atomicInteger.compareAndSet(currentFlags, (currentFlags >>> 27 & 0xf) == expectedIndex ? currentFlags - 1 : currentFlags));
                    return Unit.INSTANCE;
                }
                case 2: {
                    SyncStateHolder syncStateHolder = (SyncStateHolder) this.first;
                    ProducerScope producerScope2 = (ProducerScope) this.second;
                    MutableState isFromHeaderTouchTracker = (MutableState) this.third;
                    // Nothing happens when the holder is inactive, and the header flag then keeps
                    // its value.
                    if (syncStateHolder.isActive()) {
                        ForgeUtils.startCoroutine(producerScope2, null, new SyncAction(syncStateHolder, null, 0), 3);
                        isFromHeaderTouchTracker.setValue(Boolean.FALSE);
                    }
                    return Unit.INSTANCE;
                }
                case 5: {
                    Action2 action23 = (Action2) this.first;
                    Summary summary = (Summary) this.second;
                    ColorState colors = (MutableState) this.third;
                    // Passes the summary's entry together with the ConvertMode currently held in
                    // the state.
                    action23.invoke(summary.entry, (ConvertMode) colors.getValue());
                    return Unit.INSTANCE;
                }
                case 6: {
                    Receiver receiver = (Receiver) this.first;
                    FinishWindowsState finishState2 = (FinishWindowsState) this.second;
                    // The receiver's callback gets the finish state and the payload's value.
                    Payload check = (Payload) this.third;
                    ((Action2) receiver.callback).invoke(finishState2, check.value);
                    return Unit.INSTANCE;
                }
                case 7: {
                    MountedVolume job = (MountedVolume) this.first;
                    Action2 action22 = (Action2) this.second;
                    Update update = (Update) this.third;
                    Outcome outcome;
                    // A mounted job delegates to the action. Otherwise the action is skipped and a
                    // Failure naming the volume is returned; for example, the label USB1 gives
                    // "volume USB1 was unmounted".
                    if (job.mounted) {
                        outcome = (Outcome) action22.invoke(job, update);
                    } else {
                        String message = HashingUtils.concat("volume ", update.label, " was unmounted");
                        outcome = new FailedResult(message);
                    }
                    return outcome;
                }
                case 8: {
                    ComposerInternals composer = (ComposerInternals) this.first;
                    Wrapper wrapper = (Wrapper) this.second;
                    Controller controller2 = (Controller) this.third;
                    // Each field changed below is restored in a finally block, in reverse order.
                    // The scope's enabled flag goes back first, then the composer's controller,
                    // indices and updates, then the scope's current wrapper, so the composer is
                    // left as it was even when the body throws.
                    ScopeState scopeState = composer.scopeState;
                    Wrapper wrapper2 = scopeState.current;
                    try {
                        scopeState.current = wrapper;
                        Controller controller3 = composer.controller;
                        int[] iArr = composer.indices;
                        IntObjectMap intObjectMap = composer.updates;
                        // Indices and updates are cleared while the body runs and are put back
                        // afterwards.
                        composer.indices = null;
                        composer.updates = null;
                        try {
                            composer.controller = controller2;
                            boolean previousEnabled = scopeState.enabled;
                            try {
                                scopeState.enabled = false;
                                throw null;
                            } finally {
                                scopeState.enabled = previousEnabled;
                            }
                        } finally {
                            composer.controller = controller3;
                            composer.indices = iArr;
                            composer.updates = intObjectMap;
                        }
                    } finally {
                        scopeState.current = wrapper2;
                    }
                }
                case 11: {
                    ConvertTarget convertTarget = (ConvertTarget) this.first;
                    UsbDriveManager qt2 = (UsbDriveManager) this.second;
                    MainActivity mainActivity = (MainActivity) this.third;
                    int initialValue = MainActivity.INITIAL_VALUE;
                    ConvertOutcome currentOutcome2 = ForgeSupport.outcomeOf(convertTarget);
                    ConversionStatus result = currentOutcome2 != null ? currentOutcome2.verdict : null;
                    Entry state = qt2.driveController.state;
                    Object value;
                    Object updated;
                    // Compare-and-set loop. The state keeps its current value when that value is a
                    // ConvertItem, and is otherwise replaced by the null marker. Null is
                    // represented by the marker on both sides of the comparison, and the loop
                    // retries if another writer got in between.
                    do {
                        value = state.getValue();
                        updated = (ConvertTarget) value;
                        if (!(updated instanceof ConvertItem)) {
                            updated = null;
                        }
                        AcknowledgeParams nullMarker = ByteWriter.nullMarker;
                        if (value == null) {
                            value = nullMarker;
                        }
                        if (updated == null) {
                            updated = nullMarker;
                        }
                    } while (!state.compareAndSet(value, updated));
                    // The review prompt shows only when the target had an outcome with a result,
                    // and the flag passed is true only when that result is CONVERTED.
                    if (result != null) {
                        Review.show(ReviewPrompt.INSTANCE, mainActivity, result == ConversionStatus.CONVERTED);
                    }
                    return Unit.INSTANCE;
                }
                case 12: {
                    SheetState sheetState = (SheetState) this.first;
                    ProducerScope producerScope = (ProducerScope) this.second;
                    SheetState sheetState2 = (SheetState) this.third;
                    // The sheet action starts only when an Expanded anchor exists; the branch
                    // reports true either way.
                    if (((Boolean) sheetState.anchoredState.anchors.hasAnchorFor(SheetValue.Expanded)).booleanValue()) {
                        ForgeUtils.startCoroutine(producerScope, null, new SheetAction(sheetState2, null, 6), 3);
                    }
                    return Boolean.TRUE;
                }
                case 14: {
                    SortEntry sortEntry = (SortEntry) this.first;
                    GapBuffer gapBuffer = (GapBuffer) this.second;
                    Producer producer = (Producer) this.third;
                    // With a sort entry, the buffer moves by the difference between that entry's
                    // position and the current one, so reading starts at the entry.
                    if (sortEntry != null) {
                        gapBuffer.seek(gapBuffer.positionOf(sortEntry) - gapBuffer.cursor);
                    }
                    // Reads lines from the current position; the last line's number links them to
                    // the next batch.
                    List list = ByteReader.readLines(gapBuffer, null, gapBuffer.cursor, null);
                    TraceFrame pair2 = (TraceFrame) ListUtils.lastOrNull(list);
                    Integer num = pair2 != null ? pair2.lineNumber : null;
                    List list2 = producer.nextBatch(num);
                    // When both a last line number and a new batch exist, the batch's first
                    // element is replaced by a Pair built from its index, null and that line
                    // number. The rest of the batch follows unchanged.
                    if (num != null && !list2.isEmpty()) {
                        TraceFrame pair3 = (TraceFrame) ListUtils.first(list2);
                        List list3 = ListUtils.drop(list2, 1);
                        int index = pair3.index;
                        list2 = ListUtils.plus(ComposeScreens.listOf(new TraceFrame(index, null, num)), list3);
                    }
                    ArrayList arrayList2 = ListUtils.plus(list, list2);
                    // isDone is read after nextBatch, so it reflects the batch just taken.
                    boolean noMoreChanges = producer.isDone();
                    return new LinesResult(arrayList2, noMoreChanges);
                }
                case 15: {
                    UsbBlockDevice usbBlockDevice = (UsbBlockDevice) this.first;
                    SectorChunk sectorChunk = (SectorChunk) this.second;
                    byte[] outgoing = (byte[]) this.third;
                    UsbBulkTransport usbBulkTransport = usbBlockDevice.transport;
                    long address = sectorChunk.address;
                    int length = sectorChunk.length;
                    // Builds a 16-byte header with a fixed first byte, then the address and the
                    // length, each written most significant byte first. The header is then
                    // transferred together with the outgoing data.
                    byte[] header = new byte[16];
                    header[0] = -109;
                    byte[] addressBytes = new byte[8];
                    // Example: address 0x0102 gives the eight bytes 00 00 00 00 00 00 01 02.
                    for (int index = 0; index < 8; index++) {
                        addressBytes[index] = (byte) (address >>> (7 - index) * 8);
                    }
                    ArrayUtils.copyInto(2, 0, 12, addressBytes, header);
                    long lengthValue = length;
                    byte[] lengthBytes = new byte[4];
                    // Example: a length of 512 gives 00 00 02 00. The int is widened to long
                    // first, so a negative length still fills the four bytes from its low 32 bits.
                    for (int index = 0; index < 4; index++) {
                        lengthBytes[index] = (byte) (lengthValue >>> (3 - index) * 8);
                    }
                    ArrayUtils.copyInto(10, 0, 12, lengthBytes, header);
                    // Returns whatever the transport reports for sending the header with the
                    // outgoing bytes.
                    return UsbBulkTransport.transfer(usbBulkTransport, header, outgoing);
                }
                case 16: {
                    VolumeCache volumeCache = (VolumeCache) this.first;
                    DriveInfo volumeInfo = ((EmojiCache) this.second).toVolumeInfo((UsbDevice) this.third);
                    String str = volumeInfo.id;
                    // A volume is registered only if it is supported and its id is in neither the
                    // active nor the pending state map, so a repeated attach is ignored. The lock
                    // is signalled only after a registration.
                    if (volumeInfo.isSupported && !volumeCache.states.containsKey(str) && !volumeCache.pendingStates.containsKey(str)) {
                        volumeCache.register(volumeInfo, true, true);
                        volumeCache.lock.signal();
                    }
                    return Unit.INSTANCE;
                }
                case 17: {
                    VolumeCache volumeCache = (VolumeCache) this.first;
                    UsbDevice device = (UsbDevice) this.second;
                    PermissionResult permissionResult = (PermissionResult) this.third;
                    // The key is built from the "usb" prefix and the device id, and it is the key
                    // used to look up and store states in this branch.
                    String key = Keys.of("usb", device.getDeviceId());
                    boolean granted = ((PermissionDecision) permissionResult).granted;
                    LinkedHashMap states = volumeCache.states;
                    VolumeState state = (VolumeState) states.get(key);
                    DriveInfo volume;
                    // An Attached state always proceeds. An AwaitingPermission state proceeds only
                    // when permission was granted and it holds a volume. Any other or missing
                    // state ends the branch without signalling.
                    if (state instanceof PermissionDenied) {
                        volume = ((PermissionDenied) state).volume;
                    } else {
                        if (!(state instanceof AwaitingPermission)) {
                            return Unit.INSTANCE;
                        }
                        DriveInfo awaiting = ((AwaitingPermission) state).volume;
                        if (!granted || awaiting == null) {
                            return Unit.INSTANCE;
                        }
                        volume = awaiting;
                    }
                    // Copies the volume with its permission flag set to the decision.
                    DriveInfo updated = new DriveInfo(volume.id, volume.label, volume.isSupported, granted, volume.description);
                    // Granted permission activates the volume. A denial, even for an Attached
                    // volume, stores it back as AwaitingPermission under the same key.
                    if (granted) {
                        volumeCache.activate(updated, true);
                    } else {
                        states.put(key, new AwaitingPermission(updated));
                    }
                    volumeCache.lock.signal();
                    return Unit.INSTANCE;
                }
                default: {
                    View attachedView = (View) this.first;
                    View.OnAttachStateChangeListener detachListener = (View.OnAttachStateChangeListener) this.second;
                    Preconditions listener = (Preconditions) this.third;
                    // Detaches both the attach-state listener and the pooling listener registered
                    // on the same view.
                    attachedView.removeOnAttachStateChangeListener(detachListener);
                    ByteCodecUtils.getPoolingContainerListenerHolder(attachedView).listeners.remove(listener);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; this throw only gives the catch block a terminating
            // statement.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * General constructor. i becomes caseId and must match the types of the three objects, which
     * invoke casts in that branch.
     */
    public TaskRunner2(Object obj, Object obj2, Object obj3, int i) {
        this.caseId = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
