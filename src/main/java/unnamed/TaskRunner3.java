/*
 * A single runnable action that does one of twelve unrelated jobs, picked by kind. Each branch
 * casts payload and target to the two operands it needs, so a wrong pairing fails with a
 * ClassCastException. The jobs are: copying a fixed text to the clipboard, applying a function to
 * a list, expanding file-system entries, visiting occupied slots of a packed snapshot, forwarding
 * events and values to callbacks, opening store, text-classification and URL links, launching a
 * block, and tearing down a USB device's cached volume state. Most
 * branches return Unit; kinds 1 and 2 return lists.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.net.Uri;
import android.view.textclassifier.TextClassification;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TaskRunner3 implements ActionCallback {
    public final int kind;
    public final Object payload;
    public final Object target;

    /**
     * kind selects the branch in run, and payload and target must have the types that branch casts
     * to.
     */
    public TaskRunner3(int kind, Object payload, Object target) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Fixes kind 10, so run opens the link target held in range through opener.
     */
    public TaskRunner3(LinkScope scope, LinkRange range, UriOpener opener) {
        this.kind = 10;
        this.payload = range;
        this.target = opener;
    }

    @Override
    public final Object run() {
        PackedOffset result = null;
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj = this.payload;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                Context context = (Context) obj;
                Action callback = (Action) obj2;
                // Calling getClass on a null context throws a NullPointerException before any work
                // is done.
                context.getClass();
                ClipboardManager clipboardManager = context.getSystemService(ClipboardManager.class);
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("support@vendor.example", "support@vendor.example"));
                }
                // The callback runs even when no clipboard service is available.
                callback.run();
                return unit;
            case 1:
                return ((Function1) obj).invoke((List) obj2);
            case 2:
                FileSystemHandle handle = (FileSystemHandle) obj;
                List list = (List) obj2;
                // The list is normalized before it is expanded, and each expanded item is then
                // turned into an entry in order; the result list is presized from the expanded
                // list.
                List expanded = handle.expand(handle.normalize(list));
                ArrayList entries = new ArrayList(CollectionUtils.sizeOrDefault(expanded, 10));
                Iterator it = expanded.iterator();
                while (it.hasNext()) {
                    entries.add(handle.toEntry(it.next()));
                }
                return entries;
            case 3:
                ScatterSet snapshot = (ScatterSet) obj;
                ElementVisitor visitor = (ElementVisitor) obj2;
                Object[] objArr = snapshot.elements;
                long[] jArr = snapshot.metadata;
                // length is the index of the last metadata word visited; for example, four
                // metadata words give indices 0 to 2.
                int length = jArr.length - 2;
                // Walks the packed metadata words and visits every occupied slot.
                if (length >= 0) {
                    int i2 = 0;
                    while (true) {
                        long j = jArr[i2];
                        // A byte with its top bit set and bit 6 clear marks an empty slot. When
                        // all eight bytes of a word are empty, the masked value equals the mask
                        // (the long literal is that same mask in decimal), and the word is
                        // skipped.
                        if ((((~j) << 7) & j & 0x8080808080808080L) != -9187201950435737472L) {
                            // This gives 8 for every word before the last. For the word where i2
                            // equals length it gives 7, because ~0 >>> 31 is 1.
                            int i3 = 8 - ((~(i2 - length)) >>> 31);
                            for (int i4 = 0; i4 < i3; i4++) {
                                // A byte below 128 marks an occupied slot; its element sits at
                                // word index times 8 plus the byte position.
                                if ((255 & j) < 128) {
                                    visitor.visit(objArr[(i2 << 3) + i4]);
                                }
                                j >>= 8;
                            }
                            // Only the shortened last word gives a count other than 8, so the walk
                            // ends after it.
                            if (i3 != 8) {
                                return unit;
                            }
                        }
                        if (i2 == length) {
                            return unit;
                        }
                        i2++;
                    }
                }
                return unit;
            case 4:
                ItemContainer container = (ItemContainer) obj;
                ItemEvent event = (ItemEvent) obj2;
                // The container stores its callback untyped, so it is cast before being called
                // with the event.
                Function1 containerCallback = (Function1) container.callback;
                containerCallback.invoke(event);
                return unit;
            case 5:
                Function1 valueCallback = (Function1) obj;
                WrappedValue wrappedValue = (WrappedValue) obj2;
                valueCallback.invoke(wrappedValue.value);
                return unit;
            case 6:
                Context context2 = (Context) obj;
                SiblingApp siblingApp = (SiblingApp) obj2;
                String source = StoreLinks.SOURCE;
                context2.getClass();
                // Opens the store listing for the sibling app's package, tagged with the fixed
                // source value.
                StoreLinks.open(context2, siblingApp.packageName, StoreLinks.SOURCE);
                return unit;
            case 7:
                Context context3 = (Context) obj;
                TextClassification textClassification = (TextClassification) obj2;
                String text = textClassification.getText();
                // The request code is the text's hash, or 0 when there is no text, so different
                // texts give different pending intents.
                CommonHelpers.sendPendingIntent(PendingIntent.getActivity(context3, text != null ? text.hashCode() : 0, textClassification.getIntent(), 201326592));
                return unit;
            case 8:
                g00 scope = (g00) obj;
                Function1 block = (Function1) obj2;
                // Starts the block as a coroutine on the given scope.
                ChecksumUtils.startCoroutine(scope, null, new LaunchBlock(block, null, 12), 1);
                return unit;
            case 10:
                LinkRange linkRange = (LinkRange) obj;
                UriOpener opener = (UriOpener) obj2;
                LinkTarget linkTarget = (LinkTarget) linkRange.item;
                // Only URL targets are opened; any other link target does nothing.
                if (linkTarget instanceof UrlTarget) {
                    try {
                        opener.getClass();
                        String url = ((UrlTarget) linkTarget).url;
                        try {
                            String anyUrl = url;
                            Context context4 = opener.context;
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(anyUrl));
                            context4.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // The missing-activity error is rewrapped here and then swallowed by
                            // the outer catch.
                            throw new IllegalArgumentException(HashingUtils.concat("Can't open ", url, "."), e);
                        }
                    } catch (IllegalArgumentException ignored) {
                        // A link that cannot be opened is ignored.
                    }
                }
                return unit;
            case 11:
                ((Function1) obj).invoke((SelectedOption) obj2);
                return unit;
            default:
                VolumeCache cache = (VolumeCache) obj;
                UsbDevice usbDevice = (UsbDevice) obj2;
                // Cache entries are keyed by "usb" plus the device id, for example "usb1002" for
                // id 1002.
                String deviceKey = "usb" + usbDevice.getDeviceId();
                cache.getClass();
                // The pending state is always dropped; the rest of the teardown happens only if a
                // state was registered.
                cache.pendingStates.remove(deviceKey);
                if (cache.states.remove(deviceKey) != null) {
                    cache.dirtyKeys.remove(deviceKey);
                    cache.extraSets.remove(deviceKey);
                    cache.store.forget(deviceKey);
                    cache.closePending(deviceKey);
                    // The open block device is removed from the map before it is closed.
                    BlockDevice blockDevice = (BlockDevice) cache.handles.remove(deviceKey);
                    if (blockDevice != null) {
                        blockDevice.close();
                    }
                    // Waiters on the lock are signalled only after all maps for the key are
                    // cleared.
                    cache.lock.signal();
                }
                return unit;
        }
    }
}
