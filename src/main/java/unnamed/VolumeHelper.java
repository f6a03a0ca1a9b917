/*
 * Static helpers for on-disk volume structures, plus a set of small instance callbacks. The
 * on-disk helpers cover NTFS index bit arrays, UTF-16 name records with a 16-bit count prefix,
 * validation of a folder's $I30 index attributes, HFS+ journal replay, and splitting node buffers
 * into per-extent WriteRequests. The block helpers send buffers through BlockDevice.readChunk and
 * turn a Failure result into WriteFailed2 or WriteFault, with null meaning success. interpolate is
 * a piecewise-linear lookup over sorted keyframes. The instance methods answer the interface
 * callbacks with fixed values, a hit-test forward and log messages. Only toString reads kind.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class VolumeHelper implements Resettable, RequestHandler, DiagnosticsCallback {

    /**
     * Only toString reads this; it picks the label for kinds 2 and 29.
     */
    public final int kind;



    public VolumeHelper(int i) {

        this.kind = i;

    }



    /**
     * Bit n lives in byte n/8 at position n%8, counting from the least significant bit. For
     * example, bit 10 is bit 2 of bytes[1]. An index past the end of the array reads as clear
     * rather than throwing.
     */
    public static final boolean isBitSet(long bit, byte[] bits) {

    	byte[] magic = NtfsIndex.INDEX_MAGIC;

    	int i = (int) (bit / 8L);

    	return i < bits.length && ((bits[i] & 255) >> ((int) (bit % 8L)) & 1) != 0;
    }

    /**
     * Layout, for a name of n chars in 2n+8 bytes: [0..2) holds 2n+6, the size of everything after
     * that field. [2..6) holds j. From offset 6, writeUtf16Name adds the char count and the chars.
     * For example, "ab" gives 12 bytes, with 10 in the first field and 2 at offset 6.
     */
    public static final byte[] encodeNameRecord(long j, String str) {

    	int nameBytes = str.length() * 2;

    	byte[] bytes = new byte[nameBytes + 8];

    	UiUtils.putUInt16(bytes, 0, nameBytes + 6);

    	UiUtils.putUInt32(j, 2, bytes);

    	writeUtf16Name(bytes, 6, str);

    	return bytes;
    }

    /**
     * Odd-symmetric lookup: it works on |f| and puts the sign back at the end, so interpolate(-x)
     * equals -interpolate(x). keys must be non-empty, ascending as Arrays.binarySearch requires,
     * and no longer than values.
     */
    public static final float interpolate(float f, float[] keys, float[] values) {

    	float abs = Math.abs(f);

    	float signum = Math.signum(f);

    	int binarySearch = Arrays.binarySearch(keys, abs);



    	// an exact keyframe match yields that keyframe's value directly

    	if (binarySearch >= 0) {

    		return signum * values[binarySearch];
    	}



    	// On a miss, binarySearch returns -(insertion point)-1, so upper is the first key above
    	// |f| and lower is the key below it.
    	int upper = -(binarySearch + 1);

    	int lower = upper - 1;

    	// When |f| is above the last key, the line from the origin through the last keyframe
    	// continues. With keys {1,2} and values {10,30}, f=4 gives 30/2*4 = 60. f already carries
    	// the sign, so signum is not applied here.
    	if (lower >= keys.length - 1) {

    		// past the last keyframe, extend its slope through the origin

    		float lastKey = keys[keys.length - 1];

    		float lastValue = values[keys.length - 1];

    		if (lastKey == 0.0f) {

    			return 0.0f;
    		}

    		return lastValue / lastKey * f;
    	}



    	float x0;

    	float x1;

    	float y0;

    	float y1;

    	// Below the first key, the segment starts at (0,0). With keys {1,2} and values {10,30},
    	// f=0.5 gives 5.
    	if (lower == -1) {

    		x1 = keys[0];

    		y1 = values[0];

    		x0 = 0.0f;

    		y0 = 0.0f;

    	} else {

    		x0 = keys[lower];

    		x1 = keys[upper];

    		y0 = values[lower];

    		y1 = values[upper];
    	}

    	// The fraction t is clamped to [0,1], and equal neighbouring keys give t=0 to avoid
    	// dividing by zero. With keys {1,2} and values {10,30}, f=-1.5 gives lower 0, upper 1,
    	// t=0.5, value 20, result -20.
    	return ((y1 - y0) * Math.max(0.0f, Math.min(1.0f, x0 == x1 ? 0.0f : (abs - x0) / (x1 - x0))) + y0) * signum;

    }

    /**
     * Each map entry is a node number and that node's bytes. extentList.resolve is called with
     * nodeSize and the byte position number*nodeSize, and returns (long start, int length) pairs.
     * The node bytes are then cut into consecutive slices of those lengths, one WriteRequest each.
     * All requests go into one list in the map's iteration order.
     */
    public static final ArrayList collectRuns(Map map, ForkData forkData) {

    	ArrayList arrayList = new ArrayList();

    	for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {

    		long longValue = ((Number) entry.getKey()).longValue();

    		byte[] value = (byte[]) entry.getValue();

    		ExtentList extentList = forkData.source;

    		int i = forkData.nodeSize;

    		ArrayList extents = extentList.resolve(i, longValue * i);

    		ArrayList arrayList2 = new ArrayList(ComposeScreens.sizeOrDefault(extents, 10));

    		Iterator it = extents.iterator();

    		// i2 is the read cursor into the node bytes. For example, extents of 1024 and 3072
    		// bytes take slices [0,1024) and [1024,4096).
    		int i2 = 0;

    		while (it.hasNext()) {

    			Pair pair = (Pair) it.next();

    			long longValue2 = ((Number) pair.first).longValue();

    			int intValue = ((Number) pair.second).intValue();

    			WriteRequest writeRequest = new WriteRequest(longValue2, ArrayUtils.copyOfRange(value, i2, i2 + intValue));

    			i2 += intValue;

    			arrayList2.add(writeRequest);

    		}

    		ListExtensions.addAll(arrayList, arrayList2);

    	}

    	return arrayList;
    }

    /**
     * Little-endian 16 bits, low byte first: 0x1234 stores 0x34 then 0x12. Bits above 16 are
     * dropped.
     */
    public static final void writeShortLe(byte[] bytes, int i, int i2) {

    	bytes[i] = (byte) i2;

    	bytes[i + 1] = (byte) (i2 >>> 8);

    }

    /**
     * Uses the same bit numbering as isBitSet. Unlike isBitSet, it has no bounds test, so the
     * caller must keep bit/8 inside the array.
     */
    /**
     * isBitSet under the name the index code uses.
     */
    public static final boolean isSet(long bit, byte[] bits) {
        return isBitSet(bit, bits);
    }

    public static final void setBit(long bit, boolean z, byte[] bits) {

    	byte[] magic = NtfsIndex.INDEX_MAGIC;

    	int i = (int) (bit / 8L);

    	int i2 = 1 << ((int) (bit % 8L));

    	// z=true ORs the mask in and z=false ANDs its complement, leaving the other seven bits of
    	// the byte unchanged.
    	bits[i] = (byte) (z ? i2 | bits[i] : ~i2 & bits[i]);

    }

    /**
     * Layout, for n chars in 2n+10 bytes: [0..2) holds i, [2..4) stays zero, [4..8) holds j, and
     * from offset 8 the count-prefixed UTF-16 name follows.
     */
    public static final byte[] encodeEntryRecord(int i, long j, String str) {

    	byte[] bytes = new byte[(str.length() * 2) + 10];

    	UiUtils.putUInt16(bytes, 0, i);

    	UiUtils.putUInt32(j, 4, bytes);

    	writeUtf16Name(bytes, 8, str);

    	return bytes;
    }

    /**
     * portionLen must be at least 44, because the last field written ends at offset 44.
     */
    public static byte[] buildRecordHeader(int portionLen, int min, int total, long emptyLen, long offsetFixupBits, ThreadRecord oldCfHeader, int fileRecOffset) {

        byte[] p = new byte[portionLen];

        UiUtils.putUInt16(p, 0, min);

        UiUtils.putUInt16(p, 2, total);

        UiUtils.putUInt32(emptyLen, 8, p);

        // The same offsetFixupBits value goes into each of the four 32-bit fields at 12, 16, 20
        // and 24.
        Iterator iterator = ComposeScreens.listOfVarargs(new Integer[]{12, 16, 20, 24}).iterator();

        while (iterator.hasNext()) {

            UiUtils.putUInt32(offsetFixupBits, ((Number) iterator.next()).intValue(), p);

        }

        // Copies the 8 bytes that sit 32 bytes past oldCfHeader.offset in its buffer into
        // p[32..40), at the same relative position.
        ArrayUtils.copyInto(32, 32 + oldCfHeader.offset, 8 + 32 + oldCfHeader.offset, oldCfHeader.buffer, p);

        UiUtils.putUInt16(p, 42, fileRecOffset);

        return p;

    }

    /**
     * Reads what writeUtf16Name writes: a 16-bit char count at i, then that many 16-bit units from
     * i+2. A count over 255 is reported and gives null, and so does a name that would run past the
     * array. For example, i=6 with count 3 needs at least 14 bytes.
     */
    /** readUtf16Name under the name the key comparators use. */
    public static String readName(int i, byte[] bytes) {
        return readUtf16Name(i, bytes);
    }

    public static String readUtf16Name(int i, byte[] bytes) {

        int length = MiscUtils.readUInt16(i, bytes);

        if (length > 255 || (i + 2) + (length * 2) > bytes.length) {

            Diagnostics.report("catalog", Strings.joinInt(length, "name of ", " units"));

            return null;

        }

        char[] chars = new char[length];

        for (int i2 = 0; i2 < length; i2++) {

            chars[i2] = (char) MiscUtils.readUInt16((i2 * 2) + i + 2, bytes);

        }

        return new String(chars);

    }

    /**
     * Validates a folder record's $I30 attributes and builds an NtfsIndex from them. Type 144
     * supplies the root data, 160 the $INDEX_ALLOCATION and 176 the $BITMAP. Each failed check
     * goes through Preconditions.failState and returns null. Failure and error results from
     * getDirectoryIndex become exceptions. Any Throwable is rethrown unchecked through
     * sneakyThrow.
     */
    public static NtfsIndex loadFolderIndex(NtfsSecureFile ntfsSecureFile, NtfsFileRecord ntfsFileRecord, byte[] bytes) {

        try {

            IndexLookup directoryIndex;

            long j = ntfsFileRecord.recordNumber;

            if (!ntfsFileRecord.isDirectory()) {

                Preconditions.failState(Strings.joinLong(j, "record ", " is not a folder"));

                return null;

            }

            directoryIndex = ntfsSecureFile.getDirectoryIndex(ntfsFileRecord);

            if (directoryIndex instanceof IndexLookupOk) {

                Object rootAttribute = ListUtils.first(ntfsFileRecord.findAttributes("$I30", 144));

                byte[] rootData = ((ResourceEntry) rootAttribute).data;

                // The 32-bit value at root offset 8 must equal the boot sector's indexBlockBytes,
                // so that allocation blocks and root agree on block size.
                if (LeBytes.read(8, 4, false, rootData) != ((NtfsBootSector) ntfsSecureFile.lock).indexBlockBytes) {

                    Preconditions.failState(Strings.joinLong(LeBytes.read(8, 4, false, rootData), "$I30 blocks of ", " bytes"));

                    return null;

                }

                // Bit 0 of root byte 28 marks a large index whose entries point to child blocks,
                // and such an index must have an allocation attribute.
                boolean z = (rootData[28] & 1) != 0;

                NtfsAttribute allocation = (NtfsAttribute) ListUtils.firstOrNull(ntfsFileRecord.findAttributes("$I30", 160));

                AllocationAttr allocationAttr = null;

                if (allocation != null) {

                    if (!(allocation instanceof AllocationAttr)) {

                        Preconditions.failState("a resident $INDEX_ALLOCATION");

                        return null;

                    }

                    allocationAttr = (AllocationAttr) allocation;

                    // Only an allocation starting at unit 0 that is not compressed, encrypted or
                    // sparse is accepted. The size check below then requires it to be fully
                    // initialized and a whole number of index blocks.
                    if (allocationAttr.startUnit != 0 || allocationAttr.isCompressed() || allocationAttr.isEncrypted() || allocationAttr.isSparse()) {

                        Preconditions.failState("the folder's index allocation is not plain");

                        return null;

                    }

                    if (allocationAttr.initializedSize != allocationAttr.allocatedSize || allocationAttr.allocatedSize % ((NtfsBootSector) ntfsSecureFile.lock).indexBlockBytes != 0) {

                        Preconditions.failState(Formatter2.appendLongSuffix(allocationAttr.initializedSize, " initialized", Strings.builderWithLong(allocationAttr.allocatedSize, "the folder's index allocation holds ", " bytes, ")));

                        return null;

                    }

                }

                if (z && allocationAttr == null) {

                    Preconditions.failState("a large $I30 with no $INDEX_ALLOCATION");

                    return null;

                }

                boolean z2 = allocationAttr != null;

                NtfsAttribute bitmap = (NtfsAttribute) ListUtils.firstOrNull(ntfsFileRecord.findAttributes("$I30", 176));

                ResourceEntry resourceEntry = null;

                // The bitmap must be absent or resident. Absence is allowed only when there is no
                // allocation, and an absent bitmap becomes an empty array.
                if (!(bitmap instanceof AllocationAttr)) {

                    if (bitmap == null && z2) {

                        Preconditions.failState("an $INDEX_ALLOCATION with no $BITMAP");

                        return null;

                    }

                    if (bitmap instanceof ResourceEntry) {

                        resourceEntry = (ResourceEntry) bitmap;

                    }

                    byte[] bitmapData = resourceEntry != null ? resourceEntry.data : new byte[0];

                    // The first 16 bytes of the root are kept as the header, and the entries
                    // parsed from offset 16 to the end fill ntfsIndex.root.
                    NtfsIndex ntfsIndex = new NtfsIndex(ntfsSecureFile, bytes, ArrayUtils.copyOfRange(rootData, 0, 16), (NtfsNonResidentAttribute) allocationAttr, bitmapData);

                    int length = rootData.length;

                    Segment root = ntfsIndex.root;

                    NtfsIndex.readEntries(rootData, 16, length, root);

                    // Rebuilding is enabled only for record number 5.
                    ntfsIndex.allowRebuild = j == 5;

                    // The index is returned only when the large flag and the parsed root agree,
                    // meaning a large index has a non-leaf root and a small one has a leaf root.
                    if (z != root.isLeaf()) {

                        return ntfsIndex;

                    }

                    Preconditions.failState("the folder's index root disagrees with itself about children");

                    return null;

                }

                Preconditions.failState("the folder's index bitmap is non-resident");

                return null;

            }

            if (directoryIndex instanceof IndexLookupFailure) {

                throw new IndexFailureException(((IndexLookupFailure) directoryIndex).reason);

            }

            if (directoryIndex instanceof IndexLookupError) {

                throw new IndexErrorException(((IndexLookupError) directoryIndex).reason);

            }

            Diagnostics.unreachable();

            return null;

        } catch (Throwable th) {

            throw sneakyThrow(th);

        }

    }

    public static void writeUtf16Name(byte[] bytes, int i, String str) {

        UiUtils.putUInt16(bytes, i, str.length());

        for (int i2 = 0; i2 < str.length(); i2++) {

            UiUtils.putUInt16(bytes, i + 2 + (i2 * 2), str.charAt(i2));

        }

    }

    /**
     * Checks run in a fixed priority order, journal first, and the first match wins. Passing
     * z=true ignores isInconsistent. Null means none of the three conditions hold.
     */
    public static String getUncleanReason(HfsPlusReader hfsPlusReader, boolean z) {

        if (hfsPlusReader.journalValid) {

            return "the journal holds changes macOS has not replayed";

        }

        if (hfsPlusReader.isInconsistent && !z) {

            return "the volume was not cleanly unmounted";

        }

        if (hfsPlusReader.hasDirtyFlag) {

            return "the volume is locked";

        }

        return null;
    }

    /**
     * Replays the journal through two replayBlocks passes. The second pass writes through an
     * ExFatVolume2 over the same device at offset j. That volume is flushed before the journal
     * header is re-encoded (with start given for both of its first two arguments) and written at
     * blockOffset, then flushed again. The filesystem is then probed afresh and the new
     * HfsPlusReader returned, and a probe that is not ProbeOk throws.
     */
    public static HfsPlusReader replayJournal(BlockDevice blockDevice, long j, HfsPlusReader hfsPlusReader) throws HfsFormatException, CorruptFileException, HfsException {

        Object obj;

        JournalHeader readJournalInfo = hfsPlusReader.readJournalInfo(true);

        if (readJournalInfo == null) {

            Preconditions.failRequire("Required value was null.");

            return null;

        }

        AppStateHelper rawRegions = new AppStateHelper(hfsPlusReader, readJournalInfo);

        rawRegions.replayBlocks(new ReplayCallback(18, (byte) 0));

        ExFatVolume2 exFatVolume2 = new ExFatVolume2(blockDevice, j, "journal replay");

        rawRegions.replayBlocks(new ContinuationTask(19, exFatVolume2, rawRegions));

        exFatVolume2.flush3();

        long j2 = readJournalInfo.blockOffset;

        long j3 = readJournalInfo.start;

        byte[] bytes = readJournalInfo.encode(j3, j3, readJournalInfo.end);

        exFatVolume2.write(new WriteRequest(j2, bytes));

        exFatVolume2.flush3();

        Set ignoredNames = HfsPlusReader.IGNORED_NAMES;

        ProbeResult s = FsUtils.probeFilesystem(blockDevice, j);

        if (s instanceof ProbeOk) {

            obj = ((ProbeOk) s).volume;

        } else if (s instanceof ProbeError) {

            throw new HfsException("reopen after replay", ((ProbeError) s).error);

        } else {

            throw new HfsFormatException("reopen after replay", String.valueOf(s));

        }

        return (HfsPlusReader) obj;

    }

    /**
     * Builds two parallel lists in pair order, fresh Bits copies of each second value and float
     * forms of each first value, and passes j through unchanged.
     */
    public static SampleSet toSampleSet(Pair[] pairs, long j) {

    	ArrayList arrayList = new ArrayList(pairs.length);

    	for (Pair pair : pairs) {

    		long j2 = ((Bits) pair.second).value;

    		arrayList.add(new Bits(j2));

    	}

    	ArrayList arrayList2 = new ArrayList(pairs.length);

    	for (Pair pair2 : pairs) {

    		arrayList2.add(Float.valueOf(((Number) pair2.first).floatValue()));

    	}

    	return new SampleSet(j, arrayList, arrayList2);

    }

    /**
     * Null means readChunk reported WriteSuccess, and a Failure is wrapped with label str.
     * readBlockOrFault below does the same but returns a WriteFault.
     */
    public static WriteFailed2 readBlockOrError(BlockDevice blockDevice, long j, byte[] bytes, String str) {

        WriteResult result = blockDevice.readChunk(j, bytes);

        if (result instanceof WriteSuccess) {

            return null;

        }

        if (result instanceof Failure) {

            return new WriteFailed2(str, ((Failure) result).error);

        }

        Diagnostics.unreachable();

        return null;

    }

    public static WriteFault readBlockOrFault(BlockDevice blockDevice, long j, byte[] bytes, String str) {

        WriteResult result = blockDevice.readChunk(j, bytes);

        if (result instanceof WriteSuccess) {

            return null;

        }

        if (result instanceof Failure) {

            return new WriteFault(str, ((Failure) result).error);

        }

        Diagnostics.unreachable();

        return null;

    }

    /**
     * Covers j2 blocks from block j in chunks of up to 1 MiB and stops at the first failure, whose
     * label carries the chunk's start block. With 512-byte blocks d is 2048, so 5000 blocks go as
     * 2048, 2048 and 904, and only the short last chunk gets its own array.
     */
    public static WriteFailed2 zeroFill(BlockDevice blockDevice, long j, long j2, String str) {

        long d = 1048576 / blockDevice.getBlockSize();

        byte[] buffer = new byte[1048576];

        long j3 = j2 + j;

        while (j < j3) {

            long min = Math.min(d, j3 - j);

            byte[] chunk = min == d ? buffer : new byte[(int) (blockDevice.getBlockSize() * min)];

            WriteFailed2 readBlockOrError = readBlockOrError(blockDevice, j, chunk, str + " zero fill @ " + j);

            if (readBlockOrError != null) {

                return readBlockOrError;

            }

            j += min;

        }

        return null;

    }

    /**
     * Covers j2 sectors from j in the chunks that splitIntoChunks gives for a limit of 1024. The
     * full-size buffer is reused, and any shorter chunk gets an array of count*sectorSize bytes. A
     * count of zero or less returns null at once.
     */
    public WriteFault zeroFillRuns(BlockDevice blockDevice, long j, long j2, int sectorSize, String str) {

        if (j2 > 0) {

            int i = ((int) Math.min(1024L, j2)) * sectorSize;

            byte[] arr = new byte[i];

            for (Object item : ViewUtils.splitIntoChunks((int) j2, 1024, j)) {

                SectorChunk chunk = (SectorChunk) item;

                int i3 = chunk.count * sectorSize;

                long j3 = chunk.start;

                byte[] bytes = i3 == i ? arr : new byte[i3];

                WriteResult result = blockDevice.readChunk(j3, bytes);

                if (result instanceof WriteSuccess) {

                } else if (result instanceof Failure) {

                    return new WriteFault(str + " zero fill @ " + j3, ((Failure) result).error);

                } else {

                    Diagnostics.unreachable();

                    return null;

                }

            }

        }

        return null;

    }

    @Override
    public boolean canAccept(Node2 pair) {

        return false;

    }

    @Override
    public int getPriority() {

        return 8;

    }

    @Override
    public boolean isEnabledFor(Node2 pair) {

        // Enabled when the children of the pair's layout node include a non-semantic one.
        return ForgeSupport.hasNonSemanticChild(CommonHelpers.childrenOf(ByteWriter.layoutNodeOf(pair), false));

    }

    @Override
    public void dispatch(LayoutNode layoutNode, long j, Segment segment, int i, boolean z) {

        NodeOwner nodeOwner = layoutNode.nodes;

        DrawScope drawScope = nodeOwner.outer;

        EditCommandList editCommandList = DrawScope.DEFAULT_SOURCE;

        // The position j is converted into the outer draw scope's local coordinates before the
        // child hit test, which runs with NODE_SOURCE.
        long localPosition = drawScope.toLocal(j);

        DrawScope drawScope2 = nodeOwner.outer;

        drawScope2.hitTestChild(DrawScope.NODE_SOURCE, localPosition, segment, 1, z);

    }

    @Override
    public boolean offer(Segment segment, LayoutNode layoutNode) {

        return false;

    }

    @Override
    public void logCompressedDiagnostic() {

        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");

    }

    @Override
    public boolean cancel(LayoutNode layoutNode) {

        // Cancels unless the node has a config that is marked exclusive.
        ConfigHolder config = layoutNode.config();

        return !(config != null && config.isExclusive);

    }

    @Override
    public void onResult(int i, Object obj) {

        String str;

        // Maps profile-install result codes to their log names. Code 9 and unknown codes log an
        // empty message.
        switch (i) {

            case 1:

                str = "RESULT_INSTALL_SUCCESS";

                break;

            case 2:

                str = "RESULT_ALREADY_INSTALLED";

                break;

            case 3:

                str = "RESULT_UNSUPPORTED_ART_VERSION";

                break;

            case 4:

                str = "RESULT_NOT_WRITABLE";

                break;

            case 5:

                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";

                break;

            case 6:

                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";

                break;

            case 7:

                str = "RESULT_IO_EXCEPTION";

                break;

            case 8:

                str = "RESULT_PARSE_EXCEPTION";

                break;

            case 10:

                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";

                break;

            case 11:

                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";

                break;

            default:

                str = "";

        }

        // For codes 6, 7 and 8, obj is logged as the Throwable, so it must be a Throwable or null
        // there. All other codes log at debug level with obj ignored.
        if (i == 6 || i == 7 || i == 8) {

            Log.e("ProfileInstaller", str, (Throwable) obj);

        } else {

            Log.d("ProfileInstaller", str);

        }

    }

    /**
     * Fills rect with the whole display size from the view's resources, anchored at 0,0, whatever
     * the view's own bounds.
     */
    public void fillScreenRect(View view, Rect rect) {

        Resources resources = view.getResources();

        DisplayMetrics displayMetrics = resources.getDisplayMetrics();

        rect.set(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);

    }

    @Override
    public String toString() {

        switch (this.kind) {

            case 2:

                return "CompositionErrorContext";

            case 29: {

                // Kind 29 labels itself with its identity hash in hex plus the simple name of
                // CreationValue.
                int hashCode = hashCode();

                Radix.check(16);

                String s = Integer.toString(hashCode, 16);

                return Strings.concat("CreationExtras.Key@", s, "<", ClassRefs.of(CreationValue.class).simpleName(), ">");

            }

            default:

                return super.toString();

        }

    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {

        // The unchecked cast lets any Throwable escape without a throws clause. The
        // RuntimeException return type lets callers write throw sneakyThrow(th).
        throw (T) thrown;

    }

}
