/*
 * Static helpers for a USB mass-storage and NTFS tool and its Compose UI: building maps from
 * pairs, looking up string resources through the composer, converting back and key events, finding
 * text layout lines, and mapping settings enums to string resources. On the storage side,
 * openUsbDevice claims a mass-storage interface and wraps its bulk endpoints in layered
 * transports. readVolumeInfo queries capacity over a transport. openNtfsRoot probes a block device
 * for an NTFS boot sector and resolves its root directory. USB failures leave through failWith,
 * which always throws, while the NTFS path reports every outcome as a returned MountResult.
 */
package unnamed;

import android.content.res.Resources;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Trace;
import android.text.Layout;
import android.view.KeyEvent;
import android.window.BackEvent;

import com.ralsafen.ntfsforge.R;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

public abstract class AppUtilsKt {
    /**
     * Copies formatArgs with Arrays.copyOf before passing it to getString, so the caller's array
     * is never the one handed on. The Resources object is whatever composer.j(o5.c) yields, cast
     * without a check.
     */
    public static final String stringResourceWithArgs(int id, Object[] formatArgs, js0 composer) {
        return ((Resources) composer.j(o5.c)).getString(id, Arrays.copyOf(formatArgs, formatArgs.length));
    }

    /**
     * Chooses the result type by size. No pairs returns the shared bc0.f, one pair returns an
     * immutable Collections.singletonMap, and two or more build a LinkedHashMap in list order.
     * Keys come from each qv1's f and values from its g. With duplicate keys the later value wins
     * but the key keeps its first position. Callers must not write to the single-pair result,
     * because the singleton map rejects changes.
     */
    public static Map pairsToMap(ArrayList pairs) {
        int size = pairs.size();
        if (size != 0) {
            if (size != 1) {
                // Sizing through initialCapacity means 4 pairs ask for capacity 6, so the loop
                // never triggers a rehash.
                Map map = new LinkedHashMap(initialCapacity(pairs.size()));
                int count = pairs.size();
                for (int i = 0; i < count; i++) {
                    qv1 pair = (qv1) pairs.get(i);
                    map.put(pair.f, pair.g);
                }
                return map;
            }
            qv1 single = (qv1) pairs.get(0);
            return Collections.singletonMap(single.f, single.g);
        }
        return bc0.f;
    }

    /**
     * Uses the same size split as pairsToMap. Empty gives bc0.f, one entry gives an immutable
     * singleton copy, and larger maps are copied into a new LinkedHashMap that keeps the source's
     * iteration order. The source map is only read, never kept.
     */
    public static Map copyToMap(Map map) {
        if (map.size() != 0) {
            if (map.size() != 1) {
                return new LinkedHashMap(map);
            }
            Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
            return Collections.singletonMap(entry.getKey(), entry.getValue());
        }
        return bc0.f;
    }

    /**
     * Reads the four BackEvent values through BackEventApi and passes them to bj1 in the order
     * swipe edge, progress, x, y, then frame time. Frame time is read only on API 36 and later;
     * older releases get 0.
     */
    public static final NavigationEvent toPredictiveBackEvent(BackEvent backEvent) {
        float touchX = BackEventApi.getTouchX(backEvent);
        float touchY = BackEventApi.getTouchY(backEvent);
        float progress = BackEventApi.getProgress(backEvent);
        int swipeEdge = BackEventApi.getSwipeEdge(backEvent);
        return new NavigationEvent(swipeEdge, progress, touchX, touchY, Build.VERSION.SDK_INT >= 36 ? PlatformCompat.getFrameTime(backEvent) : 0L);
    }

    public static final long reverseFloatBitPair(long packed) {
        long high = Float.floatToRawIntBits((int) (packed >> 32));
        return (Float.floatToRawIntBits((int) (packed & 4294967295L)) & 4294967295L) | (high << 32);
    }

    /**
     * For unit 512, actual 4096 and required 8192 this yields "too small: 2.0 MiB, needs at least
     * 4.0 MiB", each size going through formatMiB.
     */
    public static String tooSmallMessage(int unit, long actual, long required) {
        return TextHelpers.concat("too small: ", formatMiB(unit, actual), " MiB, needs at least ", formatMiB(unit, required), " MiB");
    }

    public static final void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    /**
     * Returns target untouched when source is empty. Otherwise, if target's f flag is false, the
     * entries go into a different object: a non-empty target is copied into a new n63 with f set
     * to true, and an empty one is replaced by a fresh n63. The chosen result then has b() called
     * and receives all of source's entries. Both arguments must be n63 or the casts throw
     * ClassCastException.
     */
    public static final n63 mergeInto(Object target, Object source) {
        n63 result = (n63) target;
        AbstractMap additions = (n63) source;
        if (!additions.isEmpty()) {
            if (!result.f) {
                if (!result.isEmpty()) {
                    result = new n63(result);
                    result.f = true;
                } else {
                    result = new n63();
                }
            }
            result.b();
            if (!additions.isEmpty()) {
                result.putAll(additions);
            }
        }
        return result;
    }

    /**
     * Scans only the first count elements and stops at the first null, so later nulls go
     * unreported. A count above the array length throws ArrayIndexOutOfBoundsException if no null
     * is found first.
     */
    public static void requireNoNullElements(int count, Object[] elements) {
        int index = 0;
        while (index < count) {
            if (elements[index] == null) {
                // The builder is presized to the index's digit count plus the nine characters of
                // "at index ".
                int length = String.valueOf(index).length();
                Diagnostics.report(Formatter2.appendParts(new StringBuilder(length + 9), "at index ", index));
                break;
            }
            index++;
        }
    }

    public static final void DrawComposable(Action action, Modifier2 modifier2, Node2 node2, TextMeasure textMeasure, js0 composer, int changed) {
        composer.W(1055276397);
        // Each argument adds one of two flags chosen by the composer check on it: 4 or 2 for
        // action, 32 or 16 for modifier2, 256 or 128 for node2, and 2048 or 1024 for textMeasure.
        // The caller's changed bits are ORed on top.
        int dirty = (composer.h(action) ? 4 : 2) | changed | (composer.f(modifier2) ? 32 : 16) | (composer.f(node2) ? 256 : 128) | (composer.f(textMeasure) ? 2048 : 1024);
        // Mask 1171 keeps the 1, 2, 16, 128 and 1024 flags. The comparison with 1170 fails only
        // when 2, 16, 128 and 1024 are all set and 1 is clear, so the content branch runs whenever
        // any of those low flags is missing or 1 is set.
        if (composer.N(dirty & 1, (dirty & 1171) != 1170)) {
            ValueState updatedAction = StorageUtilsKt.rememberUpdatedState(action, composer);
            ContentHost.setContent(DriveFormatHelper.rememberBrush(-933153643, new DrawComposableContent(node2, modifier2, textMeasure, updatedAction, 1), composer), composer, 6);
        } else {
            composer.Q();
        }
        k32 scope = composer.r();
        if (scope != null) {
            // The stored DrawComposableBlock captures all four arguments and the original changed
            // value, not dirty.
            scope.d = new DrawComposableBlock(action, modifier2, node2, textMeasure, changed);
        }
    }

    /** ProvideLocalColor as its restart block (RecomposeFunction) holds the arguments (U). */
    public static final void ProvideLocalColor(long color, TextLayoutInput style, BinaryOperation content, Composer composer, int changed) {
        ProvideLocalColor(color, (wn2) style, (Action2) content, (js0) composer, changed);
    }

    public static final void ProvideLocalColor(long color, wn2 style, Action2 content, js0 composer, int changed) {
        composer.W(-684938728);
        // Color contributes 4 or 2 and style contributes 32 or 16. Content's 256 or 128 is added
        // only when the caller left both of those bits clear (changed & 384 == 0); otherwise the
        // caller's bits for content are kept as given.
        int dirty = changed | (composer.e(color) ? 4 : 2) | (composer.f(style) ? 32 : 16);
        if ((changed & 384) == 0) {
            dirty |= composer.h(content) ? 256 : 128;
        }
        // Mask 147 covers the 1, 2, 16 and 128 flags. The test fails only when 2, 16 and 128 are
        // set and 1 is clear.
        if (composer.N(dirty & 1, (dirty & 147) != 146)) {
            sw localPainter = PainterComposables.localPainter;
            // The value provided for localPainter is the composer's current wn2 combined with
            // style through d, not style alone.
            wn2 mergedStyle = ((wn2) composer.j(localPainter)).d(style);
            // ((dirty >> 3) & 112) | 8 moves content's flag down three places (256 becomes 32, 128
            // becomes 16), keeps only the 16, 32 and 64 bits, and then adds 8.
            UiUtils.ProvideLocalValues(new r22[]{LocalColors.INSTANCE.provides(new Bits(color)), localPainter.a(mergedStyle)}, content, composer, ((dirty >> 3) & 112) | 8);
        } else {
            composer.Q();
        }
        k32 scope = composer.r();
        if (scope != null) {
            scope.d = new RecomposeFunction(color, style, content, changed, 0);
        }
    }

    /**
     * Splits radius into its high and low 32-bit halves as float bits and repacks them in the same
     * high/low order. The u62 receives that single packed value in all four corner positions.
     */
    public static final u62 createCornerRadii(float left, float top, float right, float bottom, long radius) {
        float radiusX = Float.intBitsToFloat((int) (radius >> 32));
        float radiusY = Float.intBitsToFloat((int) (radius & 4294967295L));
        long corner = ((long) Float.floatToRawIntBits(radiusX) << 32) | (4294967295L & Float.floatToRawIntBits(radiusY));
        return new u62(left, top, right, bottom, corner, corner, corner, corner);
    }

    /**
     * Only the high 32 bits of the long from DriveLayoutUtils.keyEventToKey are compared with
     * keyCode; the low half is ignored.
     */
    public static final boolean isKeyCode(int keyCode, KeyEvent keyEvent) {
        return (int) (DriveLayoutUtils.keyEventToKey(keyEvent) >> 32) == keyCode;
    }

    public static final void beginTrace(String sectionName) {
        // Android's Trace.beginSection rejects names longer than 127 characters with
        // IllegalArgumentException, so longer names are cut to their first 127 characters. Each
        // call still needs a matching Trace.endSection on the same thread.
        if (sectionName.length() > 127) {
            sectionName = sectionName.substring(0, 127);
        }
        Trace.beginSection(sectionName);
    }

    /**
     * The steps run in a fixed order, and each failure calls failWith with its own SenseKey:
     * permission, then a mass-storage interface, then bulk IN and OUT endpoints, then opening the
     * device, then claiming the interface. failWith never returns normally, so each following
     * throw null is never reached.
     */
    public static NtfsSecureFile openUsbDevice(UsbManager usbManager, UsbDevice usbDevice) {
        if (!usbManager.hasPermission(usbDevice)) {
            failWith(PermissionDenied.INSTANCE);
            throw null;
        }
        int interfaceCount = usbDevice.getInterfaceCount();
        UsbInterface usbInterface = null;
        // mass storage interface (class 8), preferring the bulk-only protocol (80)
        for (int i = 0; i < interfaceCount; i++) {
            UsbInterface candidate = usbDevice.getInterface(i);
            candidate.getClass();
            if (candidate.getInterfaceClass() == 8) {
                if (candidate.getInterfaceProtocol() == 80) {
                    usbInterface = candidate;
                    break;
                }
                // Without a protocol-80 match the earliest class-8 interface is kept, because
                // later candidates never replace a non-null choice.
                if (usbInterface == null) {
                    usbInterface = candidate;
                }
            }
        }
        if (usbInterface == null) {
            failWith(NoInterface.INSTANCE);
            throw null;
        }
        // 128 and 0 are Android's UsbConstants.USB_DIR_IN and USB_DIR_OUT, the values
        // UsbEndpoint.getDirection returns.
        UsbEndpoint inEndpoint = findBulkEndpoint(usbInterface, 128);
        if (inEndpoint == null) {
            failWith(NoInEndpoint.INSTANCE);
            throw null;
        }
        UsbEndpoint outEndpoint = findBulkEndpoint(usbInterface, 0);
        if (outEndpoint == null) {
            failWith(NoOutEndpoint.INSTANCE);
            throw null;
        }
        UsbDeviceConnection connection = usbManager.openDevice(usbDevice);
        if (connection == null) {
            failWith(OpenFailed.INSTANCE);
            throw null;
        }
        // Force true lets Android detach a kernel driver that holds the interface. Only this
        // branch has an open connection, so only this branch closes one before failing.
        if (!connection.claimInterface(usbInterface, true)) {
            connection.close();
            failWith(ClaimFailed.INSTANCE);
            throw null;
        }
        // The channel is wrapped twice: an inner UsbBulkTransport with count 1 delegates to the
        // channel, and an outer one with count 5000 delegates to the inner. The outer layer is
        // what NtfsSecureFile receives, together with the connection, the interface and a
        // RetryPolicy built with 9.
        UsbBulkChannel usbBulkChannel = new UsbBulkChannel(connection, usbInterface, inEndpoint, outEndpoint);
        UsbBulkTransport usbBulkTransport = new UsbBulkTransport(1, (Object) usbBulkChannel);
        UsbBulkTransport usbBulkTransport2 = new UsbBulkTransport(5000, (Object) usbBulkTransport);
        return new NtfsSecureFile(connection, usbInterface, usbBulkTransport2, new RetryPolicy(9));
    }

    /**
     * Returns the first endpoint in index order that matches both bulk type and the requested
     * direction, or null when none does.
     */
    public static UsbEndpoint findBulkEndpoint(UsbInterface usbInterface, int direction) {
        int endpointCount = usbInterface.getEndpointCount();
        for (int index = 0; index < endpointCount; index++) {
            UsbEndpoint endpoint = usbInterface.getEndpoint(index);
            // type 2 is a bulk endpoint
            if (endpoint.getType() == 2 && endpoint.getDirection() == direction) {
                return endpoint;
            }
        }
        return null;
    }

    public static final int getLineAtOffset(Layout layout, int offset, boolean upstream) {
        if (offset <= 0) {
            return 0;
        }
        if (offset >= layout.getText().length()) {
            return layout.getLineCount() - 1;
        }
        int lineForOffset = layout.getLineForOffset(offset);
        int lineStart = layout.getLineStart(lineForOffset);
        int lineEnd = layout.getLineEnd(lineForOffset);
        if (lineStart == offset || lineEnd == offset) {
            if (lineStart == offset) {
                if (upstream) {
                    return lineForOffset - 1;
                }
            } else if (!upstream) {
                return lineForOffset + 1;
            }
        }
        return lineForOffset;
    }

    /**
     * Any value other than ForgeSupport.CLOSED_STATE is cast to ma2, which throws
     * ClassCastException for other non-null types. For the marker itself, Diagnostics.fail is
     * called and null is returned if that call comes back.
     */
    public static final ma2 asSegment(Object value) {
        if (value != ForgeSupport.CLOSED_STATE) {
            return (ma2) value;
        }
        Diagnostics.fail("Does not contain segment");
        return null;
    }

    /**
     * containsKey is consulted only when get returned null. A key mapped to null therefore returns
     * null, while an absent key throws NoSuchElementException naming the key.
     */
    public static Object getOrThrow(Object key, Map map) {
        Object value = map.get(key);
        if (value != null || map.containsKey(key)) {
            return value;
        }
        throw new NoSuchElementException("Key " + key + " is missing in the map.");
    }

    public static final boolean isMissing(Object value) {
        return value == ForgeSupport.CLOSED_STATE;
    }

    /**
     * rect.e is the reference: its high and low 32-bit halves must hold identical bits, and f, g
     * and h must equal it exactly. Because raw bits are compared, halves holding 0.0 and -0.0
     * count as different.
     */
    /** isUniform for plain integer bounds (RectWrapper's outline): a rectangle without corner radii is uniform (U). */
    public static final boolean isUniform(Bounds rect) {
        return true;
    }

    public static final boolean isUniform(u62 rect) {
        long radius = rect.e;
        return radius >>> 32 == (radius & 4294967295L) && radius == rect.f && radius == rect.g && radius == rect.h;
    }

    /**
     * Depends on CanvasPreset's declaration order, mapping ordinals 0 to 7 to eight names.
     * Reordering the constants swaps labels silently. An added constant reaches
     * Diagnostics.unreachable, and 0 is returned if that call returns.
     */
    public static final int canvasNameRes(CanvasPreset canvasPreset) {
        switch (canvasPreset.ordinal()) {
            case 0:
                return R.string.settings_canvas_navy;
            case 1:
                return R.string.settings_canvas_graphite;
            case 2:
                return R.string.settings_canvas_midnight;
            case 3:
                return R.string.settings_canvas_slate;
            case 4:
                return R.string.settings_canvas_espresso;
            case 5:
                return R.string.settings_canvas_plum;
            case 6:
                return R.string.settings_canvas_sand;
            case 7:
                return R.string.settings_canvas_forest;
            default:
                Diagnostics.unreachable();
                return 0;
        }
    }

    /**
     * Uses the same ordinal scheme for LanguageChoice's 13 constants, with 0 the system choice; a
     * new constant needs its own case here.
     */
    public static final int languageNameRes(LanguageChoice languageChoice) {
        switch (languageChoice.ordinal()) {
            case 0:
                return R.string.settings_language_system;
            case 1:
                return R.string.settings_language_english;
            case 2:
                return R.string.settings_language_spanish;
            case 3:
                return R.string.settings_language_german;
            case 4:
                return R.string.settings_language_french;
            case 5:
                return R.string.settings_language_indonesian;
            case 6:
                return R.string.settings_language_italian;
            case 7:
                return R.string.settings_language_polish;
            case 8:
                return R.string.settings_language_portuguese_br;
            case 9:
                return R.string.settings_language_turkish;
            case 10:
                return R.string.settings_language_russian;
            case 11:
                return R.string.settings_language_japanese;
            case 12:
                return R.string.settings_language_korean;
            default:
                Diagnostics.unreachable();
                return 0;
        }
    }

    public static final int themeNameRes(ThemeMode themeMode) {
        int ordinal = themeMode.ordinal();
        if (ordinal == 0) {
            return R.string.settings_theme_system;
        }
        if (ordinal == 1) {
            return R.string.settings_theme_light;
        }
        if (ordinal == 2) {
            return R.string.settings_theme_dark;
        }
        Diagnostics.unreachable();
        return 0;
    }

    /**
     * Computes a capacity for a 0.75 load factor. Negative sizes pass through unchanged, sizes 0
     * to 2 get one extra slot, and larger sizes get size / 0.75 + 1 truncated, so 3 gives 5 and 12
     * gives 17. From 2^30 up, Integer.MAX_VALUE is returned instead of the division.
     */
    public static int initialCapacity(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < 1073741824) {
            return (int) ((expectedSize / 0.75f) + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    /**
     * Unlike pairsToMap, a single pair still yields a writable LinkedHashMap; only zero pairs
     * return bc0.f.
     */
    public static Map pairsOf(qv1... pairs) {
        if (pairs.length > 0) {
            LinkedHashMap map = new LinkedHashMap(initialCapacity(pairs.length));
            putAllPairs(map, pairs);
            return map;
        }
        return bc0.f;
    }

    /**
     * Integer division truncates rather than rounds. Example: unit 512 and count 3000 give 1536000
     * * 10 / 1048576 = 14 tenths, printed "1.4". The product is computed in long because count is
     * long.
     */
    public static String formatMiB(int unit, long count) {
        // size in tenths of a MiB, printed with one decimal
        long tenths = count * unit * 10L / 1048576L;
        return tenths / 10L + "." + tenths % 10L;
    }

    /**
     * Works in two stages. The probe reads the 512-byte boot sector, checks the OEM identifier,
     * parses the geometry, checks that the volume fits the device, then loads MFT record 0 into an
     * NtfsSecureFile. This all happens inside one try, so read errors become ProbeFailed or
     * ReadFailed2. The second stage turns record 5 into a directory node. Every path ends as
     * NotNtfs, MountFailed with text, ReadFailed4 with an error, or MountedVolume.
     */
    public static MountResult openNtfsRoot(BlockDevice device, long length) {
        Object probe;
        MountResult mountResult;
        Object rootInfo;
        NotNtfsMarker notNtfsMarker = NotNtfsMarker.INSTANCE;
        SectorIo sectorIo = new SectorIo(device, length, 1);
        try {
            // lets the catch below name the failure type thrown by the reads
            if (false) {
                throw (FailureException) null;
            }
            byte[] bootSector = sectorIo.readBytes(512, 0L);
            int bootLength = bootSector.length;
            byte[] oemId = NtfsBootSector.oemId;
            // The length check guarantees at least oemId.length + 3 bytes before qf.M0 is given
            // that range to compare with oemId. A mismatch selects the not-NTFS marker rather than
            // an error.
            if (bootLength >= oemId.length + 3 && Arrays.equals(qf.M0(bootSector, 3, oemId.length + 3), oemId)) {
                NtfsBootSector geometry = CommonHelpers.parseBootSector(bootSector);
                long clusterBytes = geometry.clusterBytes;
                long clusterCount = geometry.clusters;
                // Example: 1000 clusters of 4096 bytes require sectorIo to accept 4096000 bytes,
                // or the probe fails with the cluster count in its message.
                if (!sectorIo.fitsWithin(clusterCount * clusterBytes)) {
                    throw new ReadFailureException("volume of " + clusterCount + " clusters ends past the device");
                }
                // Record 0 is read at byte offset mftLcn * clusterBytes with the geometry's
                // recordBytes as its size. parseMftRecord then receives record number 0 and the
                // cluster count.
                byte[] mftBytes = sectorIo.readBytes(geometry.recordBytes, geometry.mftLcn * clusterBytes);
                byte[] signature = NtfsFileRecord.SIGNATURE;
                NtfsFileRecord mftRecord = AppUtils.parseMftRecord(0L, clusterCount, mftBytes);
                if (!mftRecord.isInUse()) {
                    throw new ReadFailureException("$MFT record is not in use");
                }
                AllocationAttr mft = AppUtils.loadMasterFileTable(mftRecord, geometry, false);
                NtfsSecureFile volume = new NtfsSecureFile(sectorIo, geometry, mft);
                // When resolveAttributeList returns a different record object, the master file
                // table is reloaded from that record with the flag set to true, and the result
                // replaces the volume. The same reference keeps the first volume.
                NtfsFileRecord resolvedRecord = volume.resolveAttributeList(mftRecord);
                if (resolvedRecord != mftRecord) {
                    AllocationAttr resolvedMft = AppUtils.loadMasterFileTable(resolvedRecord, geometry, true);
                    volume = new NtfsSecureFile(sectorIo, geometry, resolvedMft);
                }
                probe = new ProbeOk(volume);
            } else {
                probe = notNtfsMarker;
            }
        } catch (ReadFailureException e) {
            probe = new ProbeFailed(e.detail);
        } catch (FailureException e) {
            probe = new ReadFailed2(e.reason);
        }
        if (probe instanceof ProbeOk) {
            NtfsSecureFile volume = ((ProbeOk) probe).secureFile;
            // record 5 is the root directory
            ReadResult2 rootLookup = volume.readRecord(5L);
            if (rootLookup instanceof ReadRecordOk) {
                // The number from the lookup is read again through readRecordChecked with 5 as the
                // second argument. Only a ReadRecordOk from both calls reaches the node
                // conversion.
                ReadResult2 rootRecord = volume.readRecordChecked(((ReadRecordOk) rootLookup).value.recordNumber, 5L);
                if (rootRecord instanceof ReadRecordOk) {
                    try {
                        if (false) {
                            throw (ReadFailureException) null;
                        }
                        if (false) {
                            throw (FailureException) null;
                        }
                        rootInfo = new StringValue(NodeReader.readFileInfoFromRecord(((ReadRecordOk) rootRecord).value));
                    } catch (ReadFailureException e) {
                        rootInfo = new BooleanValue(e.detail);
                    } catch (FailureException e) {
                        rootInfo = new ReadFailedResult(e.reason);
                    }
                } else if (rootRecord instanceof ReadFailedText) {
                    rootInfo = new BooleanValue(((ReadFailedText) rootRecord).value);
                } else if (rootRecord instanceof ReadFailure) {
                    rootInfo = new ReadFailedResult(((ReadFailure) rootRecord).error);
                } else {
                    // NeverWritten is the last expected variant. Any other ReadResult2 reaches
                    // Diagnostics.unreachable, and the method returns null if that call returns.
                    if (!rootRecord.equals(NeverWritten.INSTANCE)) {
                        Diagnostics.unreachable();
                        return null;
                    }
                    rootInfo = new BooleanValue("record 5 was never written");
                }
                if (rootInfo instanceof StringValue) {
                    NtfsNode rootNode = (NtfsNode) ((StringValue) rootInfo).value;
                    if (rootNode.isDirectory) {
                        // Rebuilds the root with an empty name, keeping its id, directory flag,
                        // size and time, and passing false for the last two flags.
                        NtfsNode namelessRoot = new NtfsNode(rootNode.nodeId, "", rootNode.isDirectory, rootNode.sizeBytes, rootNode.modifiedMillis, false, false);
                        MountedVolumeScopeWrapper rootScope = new MountedVolumeScopeWrapper(1, volume, namelessRoot);
                        mountResult = new MountedVolume(rootScope);
                    } else {
                        mountResult = new MountFailed("root record is not a directory");
                    }
                } else if (rootInfo instanceof BooleanValue) {
                    mountResult = new MountFailed(TextHelpers.concat("root: ", ((BooleanValue) rootInfo).value));
                } else {
                    if (!(rootInfo instanceof ReadFailedResult)) {
                        Diagnostics.unreachable();
                        return null;
                    }
                    mountResult = new ReadFailed4(((ReadFailedResult) rootInfo).cause);
                }
            } else if (rootLookup instanceof ReadFailure) {
                mountResult = new ReadFailed4(((ReadFailure) rootLookup).error);
            } else {
                // Any other lookup result is written into the failure text through its toString.
                mountResult = new MountFailed("root record: " + rootLookup);
            }
        } else {
            // Uses equals rather than instanceof because the not-NTFS case is a single marker
            // instance, and NotNtfs is returned at once.
            if (probe.equals(notNtfsMarker)) {
                return NotNtfs.INSTANCE;
            }
            if (probe instanceof ProbeFailed) {
                mountResult = new MountFailed(((ProbeFailed) probe).message);
            } else {
                if (!(probe instanceof ReadFailed2)) {
                    Diagnostics.unreachable();
                    return null;
                }
                mountResult = new ReadFailed4(((ReadFailed2) probe).error);
            }
        }
        return mountResult;
    }

    /**
     * quantity picks the plural form through getQuantityString, while the copied formatArgs fill
     * the placeholders.
     */
    public static final String pluralStringResource(int id, int quantity, Object[] formatArgs, js0 composer) {
        return ((Resources) composer.j(o5.c)).getQuantityString(id, quantity, Arrays.copyOf(formatArgs, formatArgs.length));
    }

    /**
     * Pairs are put in array order, so a repeated key ends with the last value. In a LinkedHashMap
     * that key keeps its first insertion position.
     */
    public static final void putAllPairs(AbstractMap map, qv1[] pairs) {
        for (qv1 pair : pairs) {
            map.put(pair.f, pair.g);
        }
    }

    /**
     * Accepts the 10-byte answer only with an OK status, at least 8 data bytes and a positive
     * block size. Returns null whenever a query is rejected. A failed 16-byte query never falls
     * back to the 10-byte answer.
     */
    public static ReadCapacity readVolumeInfo(UsbBulkTransport transport) {
        ReadCapacity driveInfo;
        Number exponentByte;
        // READ CAPACITY (10)
        ScsiResult response = UsbBulkTransport.executeDataIn(transport, new byte[]{37, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 8);
        if (!response.isOk()) {
            driveInfo = null;
        } else if (response.data.length < 8) {
            driveInfo = null;
        } else {
            byte[] data = response.data;
            // Bytes 0-3 hold the last block address and bytes 4-7 the block size, both big-endian
            // unsigned, and sectorCount is the address plus one. A block size of 2^31 or more
            // turns negative in the int cast and fails the <= 0 test. A last address of 4294967295
            // yields exactly 4294967296 sectors, the only value that starts the 16-byte query.
            long lastLba = EqualityPolicy.readBigEndianUInt32(0, data);
            int blockSize = (int) EqualityPolicy.readBigEndianUInt32(4, data);
            driveInfo = blockSize <= 0 ? null : new ReadCapacity(blockSize, 0, lastLba + 1, (lastLba + 1) * blockSize);
        }
        // a saturated 32-bit block count needs READ CAPACITY (16)
        if (driveInfo != null && driveInfo.sectorCount == 4294967296L) {
            byte[] command = new byte[16];
            command[0] = Byte.MIN_VALUE | 30;
            command[1] = 16;
            qf.J0(10, 0, 12, EqualityPolicy.encodeBigEndian(4, 32), command);
            ScsiResult response16 = UsbBulkTransport.executeDataIn(transport, command, 32);
            if (!response16.isOk() || response16.data.length < 12) {
                return null;
            }
            byte[] data16 = response16.data;
            // The first 8 bytes form the last block address as a big-endian 64-bit value. A set
            // top bit makes it negative, which the range check below rejects.
            long lastLba16 = 0;
            for (int i = 0; i < 8; i++) {
                lastLba16 = (lastLba16 << 8) | (data16[i] & 255);
            }
            long blockLength = EqualityPolicy.readBigEndianUInt32(8, data16);
            // Requires a non-negative address below Long.MAX_VALUE, so adding one cannot overflow,
            // and a block length from 1 to Integer.MAX_VALUE. It also checks by division, before
            // multiplying, that (lastLba16 + 1) * blockLength fits in a long.
            if (0 > lastLba16 || lastLba16 >= Long.MAX_VALUE || 1 > blockLength || blockLength > 2147483647L || lastLba16 + 1 > Long.MAX_VALUE / blockLength) {
                return null;
            }
            int blockSize16 = (int) blockLength;
            long totalBytes = (lastLba16 + 1) * blockLength;
            // Byte 13 is optional: a 12-byte response gives 0 for DriveInfo's second argument,
            // otherwise that byte's low four bits are used.
            if (13 < data16.length) {
                exponentByte = Byte.valueOf(data16[13]);
            } else {
                exponentByte = null;
            }
            ReadCapacity driveInfo16 = new ReadCapacity(blockSize16, exponentByte != null ? exponentByte.byteValue() & 15 : 0, lastLba16 + 1, totalBytes);
            // A 16-byte answer reporting fewer sectors than the 10-byte one is treated as
            // inconsistent, and the whole result is null.
            if (driveInfo16.sectorCount < driveInfo.sectorCount) {
                return null;
            }
            return driveInfo16;
        }
        return driveInfo;
    }

    /**
     * Always throws. The WrappedErrorException2 carrying senseKey is caught and handed to
     * sneakyThrow, which rethrows the same object unchecked, so callers see that exception and not
     * a wrapper. Its void return type is why callers follow it with throw null.
     */
    public static void failWith(SenseKey senseKey) {
        try {
            throw new WrappedErrorException2(senseKey);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The slot index is size minus the top frame's base plus offset; for example, size 10, base 4
     * and offset 2 write values[8]. At least one frame must exist, or frames[-1] throws.
     */
    public static final void setStackValue(ValueStack stack, int offset, Object value) {
        stack.values[stack.size - stack.frames[stack.frameCount - 1].base + offset] = value;
    }

    /**
     * Computes the same start once for both writes; start 6 with offsets 0 and 3 writes values[6]
     * and values[9]. If both offsets are equal, the second value wins.
     */
    public static final void setTwoStackValues(ValueStack stack, int firstOffset, Object first, int secondOffset, Object second) {
        int start = stack.size - stack.frames[stack.frameCount - 1].base;
        Object[] values = stack.values;
        values[firstOffset + start] = first;
        values[start + secondOffset] = second;
    }

    /**
     * Performs the same Resources lookup as stringResourceWithArgs, without format arguments.
     */
    public static final String stringResource(int id, js0 composer) {
        return ((Resources) composer.j(o5.c)).getString(id);
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** stringResourceWithArgs under the name the notices screen calls. */
    public static final String formattedString(int id, Object[] formatArgs, js0 composer) {
        return stringResourceWithArgs(id, formatArgs, composer);
    }

    /** The rounded rectangle of integer bounds: the same edges with square (zero) corners. */
    public static final u62 toRoundRect(Bounds bounds) {
        return new u62(bounds.left, bounds.top, bounds.right, bounds.bottom, 0L, 0L, 0L, 0L);
    }
}
