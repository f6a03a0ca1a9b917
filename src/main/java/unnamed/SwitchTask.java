/*
 * A single ActionCallback carries two operands and performs one of many unrelated actions chosen
 * by caseId, so many small callbacks share one class. Each case casts first and second to the
 * types it needs and usually returns Unit; some return a computed value. The cases cover
 * accessibility bounds during a drag, freeing a block run with bitmap and queue checks, label
 * sanitizing, the billing flow, composition slot search and node-chain traversal. Any exception,
 * checked or not, leaves run unchanged through sneakyThrow.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.view.KeyEvent;

import com.ralsafen.ntfsforge.MainActivity;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SwitchTask implements ActionCallback {

	/**
	 * Selects the branch in run; any value that no case matches, such as 29 or -1, runs the
	 * pending-count check in the default branch.
	 */
	public final int caseId;

	/**
	 * The runtime types of first and second depend on caseId; a wrong pairing fails with
	 * ClassCastException inside run.
	 */
	public final Object first;

	public final Object second;

	public SwitchTask(int caseId, Object first, Object second) {
		this.caseId = caseId;
		this.first = first;
		this.second = second;
	}

	@Override
	public final Object run() {
		try {
			Unit unit = Unit.INSTANCE;
			Object second = this.second;
			switch (this.caseId) {
				case 0:
					// The router's result is returned directly instead of Unit.
					return KeyRouter.dispatch((KeyRouter) this.first, (KeyEvent) second);
				case 1:
				{
					// On a drag update that moved since the last call, this sets the screen bounds
					// of the start and end nodes, records the value sources for the target node
					// and refreshes it. It then stores the current values so the next delta is
					// measured from them.
					DragState drag = (DragState) this.first;
					ScrollAxisRange valueSource = drag.startX;
					AccessibilityTree accessibilityTree = (AccessibilityTree) second;
					ScrollAxisRange valueSource2 = drag.startY;
					Float localX = drag.lastX;
					Float localY = drag.lastY;
					// The delta is the current value minus the last recorded one, or 0 when there
					// is no source or no earlier value; e.g. current 12.5 with lastX 10 gives 2.5,
					// and a first call with lastX null gives 0.
					float deltaX = (valueSource == null || localX == null) ? 0.0f : ((Number) valueSource.value.run()).floatValue() - localX.floatValue();
					float deltaY = (valueSource2 == null || localY == null) ? 0.0f : ((Number) valueSource2.value.run()).floatValue() - localY.floatValue();
					// With no movement, all bounds work is skipped, but the last values are still
					// stored below.
					if (deltaX != 0.0f || deltaY != 0.0f) {
						int virtualId = accessibilityTree.toVirtualId(drag.nodeId);
						boolean hasAnchor = false;
						NodeEntry startEntry = (NodeEntry) accessibilityTree.nodes().get(accessibilityTree.startKey);
						if (startEntry != null) {
							try {
								AccessibilityNodeHost accessibilityNodeHost = accessibilityTree.startHost;
								if (accessibilityNodeHost != null) {
									Rect rect = accessibilityTree.boundsOf(startEntry);
									accessibilityNodeHost.info.setBoundsInScreen(rect);
								}
							} catch (IllegalStateException e) {
								// ignored: the node info may already be sealed
							}
						}
						NodeEntry endEntry = (NodeEntry) accessibilityTree.nodes().get(accessibilityTree.endKey);
						if (endEntry != null) {
							try {
								AccessibilityNodeHost accessibilityNodeHost2 = accessibilityTree.endHost;
								if (accessibilityNodeHost2 != null) {
									Rect rect = accessibilityTree.boundsOf(endEntry);
									accessibilityNodeHost2.info.setBoundsInScreen(rect);
								}
							} catch (IllegalStateException e2) {
								// ignored: the node info may already be sealed
							}
						}
						// The view is invalidated even when neither handle entry exists.
						accessibilityTree.view.invalidate();
						NodeEntry targetEntry = (NodeEntry) accessibilityTree.nodes().get(virtualId);
						if (targetEntry != null) {
							HitTestResult hitTestResult = targetEntry.hit;
							if (hitTestResult != null && hitTestResult.node != null) {
								hasAnchor = true;
							}
							// Value sources are recorded only for a target whose hit result
							// carries a node.
							if (hasAnchor) {
								LayoutNode targetNode = hitTestResult.node;
								if (valueSource != null) {
									accessibilityTree.startValues.put(virtualId, valueSource);
								}
								if (valueSource2 != null) {
									accessibilityTree.endValues.put(virtualId, valueSource2);
								}
								accessibilityTree.refresh(targetNode);
							}
						}
					}
					// The cast assumes the source yields a Float; a null source leaves the
					// previous value in place.
					if (valueSource != null) {
						drag.lastX = (Float) valueSource.value.run();
					}
					if (valueSource2 != null) {
						drag.lastY = (Float) valueSource2.value.run();
					}
					return unit;
				}
				case 2:
					((Holder) this.first).value = ((ActionCallback) second).run();
					return unit;
				case 3:
					((StateChange) this.first).apply(second);
					return unit;
				case 4:
				{
					// Queues a block run for freeing. It checks the range, requires every block in
					// it to be marked used in the bitmap, rejects overlap with an entry already
					// queued, and then inserts a new entry tagged with nextXid.
					ByteRange2 range = (ByteRange2) this.first;
					ByteSource source = (ByteSource) second;
					long runLength = range.length;
					long offset = range.start;
					// Rejects zero or negative length, a negative start, and runs past
					// source.size; e.g. start 90 with length 20 on size 100 ends at 110 and
					// throws.
					if (runLength <= 0 || offset < 0 || range.end() > source.size) {
						String str = "free " + range + " of " + source.size;
						throw new IllegalArgumentException(str.toString());
					}
					long end = range.end();
					for (long block = offset; block < end; block++) {
						long blockSize = source.blocksPerChunk;
						long total = source.size;
						if (0 > block || block >= total) {
							throw new IllegalArgumentException(Strings.describe(block, "block ", " of ").append(total).toString().toString());
						}
						// Each bitmap block covers blockSize blocks: with blockSize 32768, block
						// 40000 sits in bitmap 1 at bit 7232, which is byte 904, bit 0.
						long bitmapIndex = block / blockSize;
						byte[] bitmap = source.readBlock(bitmapIndex);
						// A missing bitmap block is treated like a clear bit: the block counts as
						// free and the call throws.
						if (bitmap != null) {
							long bit = block - bitmapIndex * blockSize;
							// Bits are numbered least significant first within each byte.
							if (((1 << (int) (bit % 8)) & bitmap[(int) (bit / 8)]) != 0) {
								continue;
							}
						}
						throw new RecordException("free", "block " + block + " of " + range + " is free");
					}
					Iterator it = source.queued().iterator();
					Object found;
					while (true) {
						if (!it.hasNext()) {
							found = null;
							break;
						}
						found = it.next();
						ApfsQueuedEntry entry = (ApfsQueuedEntry) found;
						// Half-open overlap test: [a,b) and [c,d) overlap when c < b and a < d, so
						// adjacent runs such as 0..10 and 10..20 do not clash.
						if (entry.run.start < range.end() && offset < entry.run.end()) {
							break;
						}
					}
					ApfsQueuedEntry queuedEntry = (ApfsQueuedEntry) found;
					if (queuedEntry != null) {
						ByteRange2 range2 = queuedEntry.run;
						StringBuilder span = new StringBuilder();
						span.append(range);
						span.append(" overlaps queued ");
						span.append(range2);
						span.append(" of xid ");
						span.append(queuedEntry.xid);
						throw new RecordException("free", span.toString());
					}
					ApfsQueuedEntry entry2 = new ApfsQueuedEntry(source.nextXid, range);
					source.insert(240, entry2);
					return unit;
				}
				case 5:
				{
					LayoutHolder holder = (LayoutHolder) this.first;
					OwnerMeasureScope measureScope = (OwnerMeasureScope) second;
					HolderPolicy measurePolicy = holder.policy;
					// The measure result is computed from the owner's current size and layout
					// direction and kept on the holder.
					holder.measured = measurePolicy.measure(measureScope.owner.getSize(), measureScope.getLayoutDirection(), measureScope);
					return unit;
				}
				case 6:
				{
					TextFieldValue value = (TextFieldValue) this.first;
					MutableState state = (MutableState) second;
					// Writes only when selection or composition differ from the stored value; a
					// change in text alone, with the same selection and composition, is not
					// written.
					if (!TextRange.isSame(value.selection, ((TextFieldValue) state.getValue()).selection) || !Objects2.equal(value.composition, ((TextFieldValue) state.getValue()).composition)) {
						state.setValue(value);
					}
					return unit;
				}
				case 7:
				{
					// Applies each transform once to a builder over the cached text and caches the
					// result back on transforms; with null transforms, or a null cached result,
					// the incoming text is returned unchanged.
					AnnotationTransforms transforms = (AnnotationTransforms) this.first;
					ComposeText text = (ComposeText) second;
					if (transforms != null) {
						TransformList transformList = transforms.transforms;
						boolean empty = transformList.isEmpty();
						ComposeText modifiedText = transforms.text;
						if (!empty) {
							AnnotationBuilder annotationBuilder = new AnnotationBuilder(modifiedText);
							int transformCount = transformList.size();
							for (int i = 0; i < transformCount; i++) {
								((Transform) transformList.get(i)).apply(annotationBuilder);
							}
							modifiedText = annotationBuilder.text;
						}
						transforms.text = modifiedText;
						if (modifiedText != null) {
							text = modifiedText;
						}
					}
					return text;
				}
				case 8:
				{
					ProducerScope scope = (ProducerScope) this.first;
					SyncStateHolder holder2 = (SyncStateHolder) second;
					// Starts the coroutine and always returns TRUE.
					ForgeUtils.startCoroutine(scope, null, new SyncCoroutine(holder2, null, 0), 3);
					return Boolean.TRUE;
				}
				case 9:
				{
					// Runs once billing is ready, having been queued by case 27. With a live
					// activity it launches the purchase flow, or first queries product details if
					// none are cached.
					WeakReference reference = (WeakReference) this.first;
					BillingManager billingManager = (BillingManager) second;
					Activity activity = (Activity) reference.get();
					if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
						ProductDetails details = billingManager.productDetails;
						if (details != null) {
							billingManager.launchBillingFlow(activity, details);
						} else {
							billingManager.queryProductDetailsAsync(activity);
						}
					} else {
						// When the activity is gone, finishing or destroyed, the phase falls back
						// to Owned or Ready according to proStatus.
						billingManager.billingState.set(null, BillingStatus.copy((BillingStatus) billingManager.billingState.getValue(), ((Boolean) billingManager.proStatus.getValue()) ? BillingPhase.Owned : BillingPhase.Ready, null, null, 6));
					}
					return unit;
				}
				case 10:
				{
					MutableState state = (MutableState) this.first;
					MutableState query = (MutableState) second;
					// Flips the boolean and clears the query text in the same step.
					state.setValue(!((Boolean) state.getValue()).booleanValue());
					query.setValue("");
					return unit;
				}
				case 11:
				{
					// Bounds from the optional callback win when they are non-null; otherwise a
					// rectangle at the origin sized from the scope is returned, or null when the
					// scope is detached.
					ActionCallback action = (ActionCallback) this.first;
					DrawScope scope2 = (DrawScope) second;
					Object result = null;
					if (action != null) {
						Object bounds = action.run();
						if (bounds != null) {
							return bounds;
						}
					}
					if (!((LayoutNode) scope2.getState()).isAttached()) {
						scope2 = null;
					}
					if (scope2 != null) {
						result = CommonHelpers.rectFromOffsetAndSize(0L, AppUtilsKt.reverseFloatBitPair(scope2.size));
					}
					return result;
				}
				case 12:
				{
					DrawNode drawNode = (DrawNode) this.first;
					DrawCommand command = (DrawCommand) second;
					drawNode.drawContent.add(command);
					return unit;
				}
				case 13:
				{
					// Searches the composer's slot table for the first group whose data or slots
					// hold second, either directly or as an OwnerRef's owner. It returns that
					// location's trace followed by the composer's current trace; with no match the
					// list is empty.
					CompositionHost composer = (CompositionHost) this.first;
					SlotTableData composition = composer.composition;
					SlotTableReader reader = composition.openReader();
					GroupLocation location = null;
					try {
						// find the first group whose data or slots hold the target, directly or through an OwnerRef
						search:
						for (int group = 0; group < composition.groupsSize; group++) {
							if (reader.hasData(group)) {
								Object data = reader.dataAt(group);
								OwnerRef ref = data instanceof OwnerRef ? (OwnerRef) data : null;
								if (data == second || (ref != null ? ref.owner : null) == second) {
									// A match in the group data is recorded with a null slot.
									location = new GroupLocation(group, null);
									break;
								}
							}
							int[] groupInfo = reader.groups;
							int slotStart = SlotTableUtils.slotAnchor(group, groupInfo);
							int next = group + 1;
							// Group info holds five ints per group, and index 4 is the slot
							// anchor. The count is the next group's anchor minus this one, or
							// slotsSize for the last group; e.g. anchors 10 and 14 give 4 slots.
							int slotCount = (next < reader.groupsSize ? groupInfo[next * 5 + 4] : reader.slotsSize) - slotStart;
							for (int slot = 0; slot < slotCount; slot++) {
								Object data = reader.slotAt(group, slot);
								OwnerRef ref = data instanceof OwnerRef ? (OwnerRef) data : null;
								if (data == second || (ref != null ? ref.owner : null) == second) {
									location = new GroupLocation(group, slot);
									break search;
								}
							}
						}
					} finally {
						// The search reader is closed before a second reader is opened for the
						// trace, including when the search throws.
						reader.close();
					}
					List list;
					if (location != null) {
						int group = location.group;
						Integer slot = location.slot;
						SlotTableReader reader2 = composition.openReader();
						ArrayList trace;
						try {
							trace = SlotTraces.traceAt(reader2, group, slot);
						} finally {
							reader2.close();
						}
						list = ListUtils.plus(trace, composer.currentTrace());
					} else {
						list = EmptyItems.INSTANCE;
					}
					boolean composing = composer.composing;
					return new CompositionTrace(list, composing);
				}
				case 14:
					((Transform) this.first).apply(((ModeEntry) second).mode);
					return unit;
				case 15:
				{
					// Entries are matched by identity against key; when none matches, the mode is
					// resolved from the state instead.
					FinishWindowsState state2 = (FinishWindowsState) this.first;
					ConvertMode key = (ConvertMode) second;
					Object found = null;
					Iterator it2 = state2.modes.iterator();
					while (it2.hasNext()) {
						Object next = it2.next();
						if (((ModeEntry) next).mode == key) {
							found = next;
							break;
						}
					}
					ModeEntry entry3 = (ModeEntry) found;
					return StorageUtilsKt.mutableStateOf(entry3 != null ? entry3.mode : VolumeUtils2.resolveFileSystem(state2));
				}
				case 16:
				{
					// Builds the initial volume label: it strips unwanted characters, applies the
					// EXT4 ASCII rule, trims, and limits the result to the mode's maxLabelLength;
					// an empty result becomes "USB".
					FinishWindowsState state3 = (FinishWindowsState) this.first;
					MutableState modeState = (MutableState) second;
					String label = state3.label;
					ConvertMode mode = (ConvertMode) modeState.getValue();
					StringBuilder builder = new StringBuilder();
					for (int i = 0; i < label.length(); i++) {
						char c = label.charAt(i);
						// Drops control characters and every character in the reserved set; e.g.
						// "A:B*C" becomes "ABC".
						if (!Character.isISOControl(c) && !StringExtensions.contains("\"*/:<>?\\|", c)) {
							builder.append(c);
						}
					}
					String cleaned = builder.toString();
					StringBuilder builder1 = new StringBuilder();
					int length = cleaned.length();
					for (int i = 0; i < length; i++) {
						char c = cleaned.charAt(i);
						// EXT4 labels keep printable ASCII only
						if (mode != ConvertMode.EXT4 || ' ' <= c && c < '\u007f') {
							builder1.append(c);
						}
					}
					String trimmed = StringExtensions.trim(builder1.toString()).toString();
					// Example: a 14-character label with limit 11 is cut at 11, but if index 10
					// holds a high surrogate the cut moves to 10.
					int max = Math.min(trimmed.length(), mode.maxLabelLength);
					// do not cut a surrogate pair in half
					int cut = 1 <= max && max < trimmed.length() && Character.isHighSurrogate(trimmed.charAt(max - 1)) ? max - 1 : max;
					// Trimmed again because the cut can leave a trailing space; e.g. "MY DATA X"
					// cut at 8 gives "MY DATA ", which becomes "MY DATA".
					String limited = StringExtensions.trim(trimmed.substring(0, cut)).toString();
					return StorageUtilsKt.mutableStateOf(limited.length() == 0 ? "USB" : limited);
				}
				case 17:
				{
					ConvertOutcome outcome = (ConvertOutcome) this.first;
					ActionCallback action2 = (ActionCallback) second;
					// The action runs only when an outcome is present.
					if (outcome != null) {
						action2.run();
					}
					return unit;
				}
				case 18:
				{
					// Fills one cluster-sized buffer with little-endian 32-bit entries, mapping
					// each of count consecutive positions to startCluster plus its index, and then
					// writes the buffer at extent.start.
					FsState volumeWriter = (FsState) this.first;
					Extent extent = (Extent) second;
					ClusterGeometry clusterGeometry = volumeWriter.geometry;
					int clusterByteSize = clusterGeometry.clusterBytes;
					byte[] imapData = new byte[clusterByteSize];
					ByteBuffer imapBuf = ByteBuffer.wrap(imapData).order(ByteOrder.LITTLE_ENDIAN);
					// Number of 4-byte entries in one cluster; positions wrap modulo this, e.g.
					// with 4096-byte clusters there are 1024 entries, so position 1030 lands in
					// entry 6 at byte 24.
					int offsetInGroup = clusterByteSize / 4;
					Number value = clusterGeometry.lookup(0L).value;
					Object result = null;
					if (value != null) {
						long startCluster = value.longValue();
						for (long index = 0L; index < clusterGeometry.reservedGdtBlocks; index++) {
							imapBuf.putInt(((int) ((clusterGeometry.descriptorBlocks + index) % offsetInGroup)) * 4, (int) (startCluster + index));
						}
						result = volumeWriter.writeBytes(extent.start, "resize inode map", imapData);
					} else {
						ErrorUtils.fail("Required value was null.");
					}
					return result;
				}
				case 19:
				{
					// The callback produces the layout, the channel is resolved against it, and
					// the resolved value is packed into a long.
					long packedValue = LongArrays.pack(((ChannelSource) this.first).resolve((LayoutNode) ((ActionCallback) second).run()));
					return new PackedResult(packedValue);
				}
				case 20:
				{
					Registry registry = (Registry) this.first;
					Closeable2 listener = (Closeable2) second;
					registry.listeners.add(listener);
					return unit;
				}
				case 21:
					((kr0) this.first).invoke((Integer) second);
					return unit;
				case 22:
					((Holder) this.first).value = ((FocusNode2) second).load();
					return unit;
				case 23:
					((Holder) this.first).value = ComposeRuntimeUtils.readCompositionLocal((CompositionLocalSource) second, DefaultsHolder.defaults);
					return unit;
				case 24:
					((NodeRegistry) this.first).register((Node2) second);
					return unit;
				case 25:
				{
					// Visits each node in the chain whose kindSet has bit 8 and walks its kind-8
					// descendants. Dispatchable nodes receive the event held in holder3. A
					// container with exactly one matching child moves straight into it, while
					// several matching children go onto a queue that popNext drains.
					LayoutNode layoutNode2 = (LayoutNode) this.first;
					Holder holder3 = (Holder) second;
					// A clear bit 8 in the tail's aggregateKindSet skips the walk entirely.
					if ((layoutNode2.nodeChain.tail.aggregateKindSet & 8) != 0) {
						for (Node2 node2 = layoutNode2.nodeChain.head; node2 != null; node2 = node2.next) {
							if ((node2.kindSet & 8) != 0) {
								Node2 cursor = node2;
								CommandQueue queue = null;
								while (cursor != null) {
									if (cursor instanceof Dispatchable) {
										Dispatchable dispatchable = (Dispatchable) cursor;
										if (dispatchable.isSticky()) {
											// An attached dispatchable replaces holder3's value
											// with a fresh ConfigHolder marked initialized;
											// needsRefresh then flags whatever holder3 holds, and
											// the cast assumes it is a ConfigHolder.
											ConfigHolder configState = new ConfigHolder();
											holder3.value = configState;
											configState.initialized = true;
										}
										if (dispatchable.needsRefresh()) {
											ConfigHolder configHolder = (ConfigHolder) holder3.value;
											configHolder.refreshed = true;
										}
										dispatchable.handle((Event2) holder3.value);
									} else if ((cursor.kindSet & 8) != 0 && cursor instanceof NodeWithChildren) {
										Node2 el = ((NodeWithChildren) cursor).child;
										int kindMatchCount = 0;
										while (el != null) {
											if ((el.kindSet & 8) != 0) {
												kindMatchCount++;
												if (kindMatchCount == 1) {
													// The first match becomes the next cursor. From the
													// second match on, the pending cursor and each
													// further match are queued, and the queue is created
													// lazily with room for 16.
													cursor = el;
												} else {
													if (queue == null) {
														Node2[] nodeArr = new Node2[16];
														queue = new CommandQueue(nodeArr);
													}
													if (cursor != null) {
														queue.enqueue(cursor);
														cursor = null;
													}
													queue.enqueue(el);
												}
											}
											el = el.nextSibling;
										}
										// a single matching child is visited next without queueing
										if (kindMatchCount == 1) {
											continue;
										}
									}
									// Reached after a dispatchable, a non-matching node, or a
									// container with zero or several matches; the queue may still
									// be null at this point.
									cursor = NodeTraversal.popNext(queue);
								}
							}
						}
					}
					return unit;
				}
				case 26:
					return new SaveableWrapper((SaveableSource) this.first, SaverDefaults.DEFAULT, (MapSaveableHolder) second);
				case 27:
				{
					// Starts a purchase: clears pending purchase updates, sets the phase to
					// Purchasing with error None, and queues case 9 once billing is ready. The
					// activity is wrapped in a weak reference, so the queued task does not keep it
					// reachable.
					BillingManager billingManager2 = (BillingManager) this.first;
					MainActivity activity2 = (MainActivity) second;
					int i8 = MainActivity.INITIAL_VALUE;
					billingManager2.purchaseUpdates.set(null);
					BillingStatus currentStatus = (BillingStatus) billingManager2.billingState.getValue();
					billingManager2.billingState.set(null, BillingStatus.copy(currentStatus, BillingPhase.Purchasing, null, BillingError.None, 2));
					WeakReference weakActivity = new WeakReference(activity2);
					billingManager2.executeWhenReady(new SwitchTask(9, weakActivity, billingManager2), new DispatchFunction(16));
					return unit;
				}
				case 28:
				{
					SheetState sheet = (SheetState) this.first;
					ProducerScope scope3 = (ProducerScope) second;
					// The coroutine starts only if the draggable state accepts PartiallyExpanded;
					// TRUE is returned either way.
					if ((Boolean) sheet.confirmStateChange.apply(SheetValue.PartiallyExpanded)) {
						ForgeUtils.startCoroutine(scope3, null, new StateCoroutine(sheet, null, 7), 3);
					}
					return Boolean.TRUE;
				}
				default:
				{
					RequestTracker tracker = (RequestTracker) this.first;
					CompletionCallback callback = (CompletionCallback) second;
					// The callback fires only when no requests are pending; a non-zero count does
					// nothing.
					if (((AtomicCount) tracker.pendingCount).get() == 0) {
						callback.onComplete();
					}
					return unit;
				}
			}
		} catch (Throwable thrown) {
			// The exception is rethrown unchanged, because the cast in sneakyThrow is unchecked
			// and adds no wrapper.
			throw sneakyThrow(thrown);
		}
	}

	// rethrows checked exceptions without declaring them
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
