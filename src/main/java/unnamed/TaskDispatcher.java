/*
 * Runs one of many small deferred actions chosen by kind, each reading source as a different type,
 * so the kind given to the constructor must match the object passed with it. Most branches either
 * return a value read from or built from source, or perform a side effect and return Unit.INSTANCE
 * or Boolean.TRUE. Any kind not listed falls through to reading an Ext4Volume's superblock info.
 */
package unnamed;

import android.app.PendingIntent;
import android.app.RemoteAction;
import android.os.Bundle;
import android.os.Trace;
import android.view.inputmethod.BaseInputConnection;

import java.util.Arrays;

public final class TaskDispatcher implements ActionCallback {
	public final int kind;
	public final Object source;

	public TaskDispatcher(int kind, Object source) {
		this.kind = kind;
		this.source = source;
	}

	@Override
	public final Object call() {
		switch (kind) {
			case 0: {
				ObjectProvider provider = (ObjectProvider) source;
				return provider.provide();
			}
			case 1: {
				BackCallbackRegistry self = (BackCallbackRegistry) source;
				AnimationHolder anim = new AnimationHolder(self);
				return anim;
			}
			case 2: {
				FloatStateWrapper wrapper = (FloatStateWrapper) source;
				// Passes 24, 16 and the wrapper's current float to SettingsUiHelpers.lerp and
				// wraps the result in a Dp2.
				float interpolated = SettingsUiHelpers.lerp(24.0f, 16.0f, wrapper.getFloatValue());
				return new Dp2(interpolated);
			}
			case 3: {
				CopyHelper copier = (CopyHelper) source;
				return CopyHelper.copy(copier);
			}
			case 4: {
				PositionDispatch dispatcher = (PositionDispatch) source;
				// Clears the pending reference before dispatching; the trace section is ended in
				// finally even if dispatch throws.
				dispatcher.pending = null;
				Trace.beginSection("OnPositionedDispatch");
				try {
					dispatcher.dispatch();
				} finally {
					Trace.endSection();
				}
				return Unit.INSTANCE;
			}
			case 5: {
				DerivedState derived = (DerivedState) source;
				Calculation calc = derived.calculation;
				Object cur = derived.cachedValue;
				// Computes from the cached value; with no cached value it reports the failed state
				// check and returns null.
				if (cur != null) {
					return calc.compute(derived, cur);
				}
				Preconditions.checkState("Value should be initialized");
				return null;
			}
			case 6: {
				StateControllerHolder holderWrapper = (StateControllerHolder) source;
				VariantHolder holder = holderWrapper.holder;
				if (holder != null) {
					Pair[] pairs = new Pair[0];
					Bundle bundle = Objects2.bundleOf(Arrays.copyOf(pairs, pairs.length));
					holder.saveState(bundle);
					// Returns the bundle only if saveState put something in it; a missing holder
					// and an empty bundle both give null.
					if (!bundle.isEmpty()) {
						return bundle;
					}
				}
				return null;
			}
			case 7: {
				Sink sink = (Sink) source;
				return ByteWriter.writeTo(sink);
			}
			case 8: {
				CreationKey key = (CreationKey) source;
				LifecycleTracker scope = key.getScope();
				ScopeRunnable runnable = new ScopeRunnable(0, key);
				scope.addObserver(runnable);
				return Unit.INSTANCE;
			}
			case 9: {
				LayoutHost host = (LayoutHost) source;
				CompositionLocal local = CompositionKeys.KEY;
				Insets4 value = (Insets4) ComposeRuntimeUtils.readCompositionLocal(host, local);
				// Keeps the raw insets plus a RectHolder copy of their four edges; both become
				// null when the composition local has no value.
				host.rawInsets = value;
				RectHolder insets = null;
				if (value != null) {
					insets = new RectHolder(value.left, value.top, value.right, value.bottom);
				}
				host.insets = insets;
				return Unit.INSTANCE;
			}
			case 10:
				return source;
			case 11: {
				ItemContainer itemContainer = (ItemContainer) source;
				SettingsEntry entry = SettingsEntry.Notices;
				((Transform) itemContainer.transform).invoke(entry);
				return Unit.INSTANCE;
			}
			case 12: {
				GradientSpan span = (GradientSpan) source;
				SizeState sizeState = span.sizeState;
				long size = ((SizeValue) sizeState.getValue()).packedSize;
				// A brush is created only when the packed size passes both checks; otherwise the
				// result is null.
				if (size != 9205357640488583168L && !SizeValue.isUnspecified(((SizeValue) sizeState.getValue()).packedSize)) {
					long packed = ((SizeValue) sizeState.getValue()).packedSize;
					return span.gradient.createBrush(packed);
				}
				return null;
			}
			case 13: {
				SheetState sheetState = (SheetState) source;
				return sheetState.lastState;
			}
			case 14: {
				HfsVolume volume = (HfsVolume) source;
				boolean more;
				// Repeats the whole pass for as long as drainNotifications reports more work.
				do {
					Object monitor = volume.lock;
					synchronized (monitor) {
						// readOnly is set under the volume lock and reset in finally, so a nested
						// call on the same thread while callbacks run skips the pass instead of
						// re-entering it.
						if (!volume.readOnly) {
							volume.readOnly = true;
							try {
								CommandQueue queue = (CommandQueue) volume.blocks;
								Object[] arr = queue.elements;
								int count = queue.size;
								for (int i = 0; i < count; i++) {
									ObserverEntry entry = (ObserverEntry) arr[i];
									ScatterSet snap = entry.snapshot;
									Transform callback = entry.transform;
									Object[] keys = snap.keys;
									long[] states = snap.control;
									// Walks the snapshot's control words in eight byte-sized slots
									// each; every slot byte below 128 marks a live key, which is
									// passed to the entry's callback.
									int last = states.length - 2;
									int bitMask = 128;
									if (last >= 0) {
										int idx = 0;
										while (true) {
											long word = states[idx];
											long filtered = ~(word << 7) & word & -9187201950435737472L;
											if (filtered != -9187201950435737472L) {
												// Only 7 slots of the last word are scanned: when
												// idx equals last, ~(idx - last) is -1 and the shift
												// gives 1, so bound is 7; for earlier words it is 8.
												int bound = 8 - (~(idx - last) >>> 31);
												for (int j = 0; j < bound; j++) {
													long val = word & 255;
													if (val < bitMask) {
														callback.invoke(keys[(idx << 3) + j]);
													}
													word >>= 8;
												}
												if (bound != 8) {
													break;
												}
											}
											if (idx == last) {
												break;
											}
											idx++;
										}
									}
									// Each entry's snapshot is dispatched only after its keys have
									// been visited.
									snap.dispatch();
								}
							} finally {
								volume.readOnly = false;
							}
						}
					}
					more = volume.drainNotifications();
				} while (more);
				return Unit.INSTANCE;
			}
			case 17: {
				RemoteAction action = (RemoteAction) source;
				PendingIntent intent = action.getActionIntent();
				CommonHelpers.sendPendingIntent(intent);
				return Unit.INSTANCE;
			}
			case 18: {
				Node2 host = (ModifierNodeHost) source;
				boolean attached = host.attached;
				if (attached) {
					Object nodes = DriveLayoutUtils.collectToList(host);
					return nodes;
				}
				// A detached host gives Empty.INSTANCE instead of a collected list.
				return EmptyList.INSTANCE;
			}
			case 19: {
				ImeConnection connection = (ImeConnection) source;
				return new BaseInputConnection(connection.view, false);
			}
			case 20: {
				TimeSource clock = (TimeSource) source;
				long nanos = clock.read();
				return new TimeSample(nanos);
			}
			case 22: {
				ToggleableNode node = (ToggleableNode) source;
				boolean checked = node.checked;
				// Reports the opposite of the current checked value; the node's own field is not
				// changed here.
				node.onCheckedChange.invoke(!checked);
				return Unit.INSTANCE;
			}
			case 23: {
				InvalidationTrigger holder = (InvalidationTrigger) source;
				Unit unit = Unit.INSTANCE;
				// Sets the state to Unit and returns that same Unit.
				holder.state.setValue(unit);
				return unit;
			}
			case 24: {
				VolumeWriter writer = (VolumeWriter) source;
				return (VolumeInodeReader) writer.tree;
			}
			case 25: {
				CatalogWriter writer = (CatalogWriter) source;
				return writer.header;
			}
			default: {
				Ext4Volume volume = (Ext4Volume) source;
				return volume.superblockInfo;
			}
		}
	}
}
