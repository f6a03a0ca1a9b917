/*
 * Static helpers with no shared state, mostly independent of each other. Several pack two 32-bit
 * values into one long: packRange builds such ranges and coerceRange clamps them, and
 * rectFromOffsetAndSize unpacks float pairs. toIdString renders segment ids for the expression and
 * glyph converters, while parseIdPair reads the same colon form back. isPowerOfTwo and
 * parseRecordSize support the boot-sector check in parseBootSector. rethrowUnchecked lets
 * createInstance, mapFileReadOnly and sendPendingIntent pass checked exceptions through unchanged.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import com.ralsafen.ntfsforge.R;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class CommonHelpers {
    public static final float DEFAULT_FRACTION = 0.38f;

    // Both arguments pack two floats as raw bits: high word x, low word y.
    public static final FloatRect rectFromOffsetAndSize(long offset, long size) {
        // Example: an offset holding the bits of 2f and 3f and a size holding 10f and 4f give left
        // 2, top 3, right 12 and bottom 7. The size is added to the origin, so the rectangle holds
        // edges, not width and height.
        int leftBits = (int) (offset >> 32);
        float leftX = Float.intBitsToFloat(leftBits);
        int topBits = (int) (offset & 4294967295L);
        float topY = Float.intBitsToFloat(topBits);
        float rightX = Float.intBitsToFloat((int) (size >> 32)) + leftX;
        float bottomY = Float.intBitsToFloat((int) (size & 4294967295L)) + topY;
        return new FloatRect(leftX, topY, rightX, bottomY);
    }

    // Depth-first search along the node chain for the first node of kind 8.
    public static final HitTestResult findTargetNode(LayoutNode frame, boolean isTouchEvent) {
        // The outer loop follows sibling links from the chain head and is entered only when the
        // head's aggregate mask has bit 8. It ends at the first node whose aggregate mask lacks
        // that bit.
        Node2 node = frame.nodeChain.head;
        Node2 target = null;
        if ((node.aggregateChildKindSet & 8) != 0) {
            search:
            for (; node != null; node = node.child) {
                if ((node.kindSet & 8) != 0) {
                    Node2 current = node;
                    // pending is a stack of branches still to explore. It is created only when a
                    // node has a second matching child, so a chain with one match per level never
                    // allocates.
                    MutableNodeList pending = null;
                    while (current != null) {
                        if (!(current instanceof NodeWithChildren)) {
                            target = current;
                            break search;
                        }
                        if ((current.kindSet & 8) != 0 && current instanceof NodeWithChildren) {
                            Node2 childNode = ((NodeWithChildren) current).firstChild;
                            int matches = 0;
                            for (; childNode != null; childNode = childNode.child) {
                                if ((childNode.kindSet & 8) != 0) {
                                    matches++;
                                    // The first matching child is held in current without touching
                                    // the stack. Once a second match appears, the held child and
                                    // every later match are pushed instead.
                                    if (matches == 1) {
                                        current = childNode;
                                    } else {
                                        if (pending == null) {
                                            pending = new MutableNodeList(new Node2[16]);
                                        }
                                        if (current != null) {
                                            pending.add(current);
                                            current = null;
                                        }
                                        pending.add(childNode);
                                    }
                                }
                            }
                            // Exactly one match means current already points at it, so the search
                            // descends directly. With zero or several matches, the next node comes
                            // from the top of pending.
                            if (matches == 1) {
                                continue;
                            }
                        }
                        current = ByteWriter.pop(pending);
                    }
                }
                if ((node.aggregateChildKindSet & 8) == 0) {
                    break;
                }
            }
        }
        Node2 child = target.child;
        // When the frame supplies no modifier config, a fresh ConfigHolder is used, so the result
        // never carries a null config.
        ConfigHolder modifierConfig = frame.getModifierConfig();
        if (modifierConfig == null) {
            modifierConfig = new ConfigHolder();
        }
        return new HitTestResult(child, isTouchEvent, frame, modifierConfig);
    }

    /**
     * Start goes in the high 32 bits and end, masked to its low 32 bits, in the low word. For
     * example, packRange(3, 7) is 3 shifted left by 32, plus 7. Negative inputs are reported
     * through Preconditions.require before packing.
     */
    public static final long packRange(int start, int end) {
        if (start < 0 || end < 0) {
            Preconditions.require("start and end cannot be negative. [start: " + start + ", end: " + end + "]");
        }
        return (end & 4294967295L) | (((long) start) << 32);
    }

    /** packRange under the name the text editing helpers call it (Compose's TextRange(start, end)). */
    public static final long textRange(int start, int end) {
        return packRange(start, end);
    }

    /**
     * Returns true unless the style's info exists and its emojiSupportMatch value is 1. A missing
     * style or missing info also gives true.
     */
    public static final boolean isNotLtrParagraph(TextLayoutInput textLayoutInput) {
        ParagraphStyleHolder paragraphStyleHolder = textLayoutInput.style;
        ParagraphInfo info;
        EmojiSupportMatch emojiSupportMatch;
        if (paragraphStyleHolder != null && (info = paragraphStyleHolder.info) != null) {
            emojiSupportMatch = new EmojiSupportMatch(info.emojiSupportMatch);
        } else {
            emojiSupportMatch = null;
        }
        return !(emojiSupportMatch != null && emojiSupportMatch.value == 1);
    }

    public static final String collectionToString(Object[] objects, int offset, int count, BackedCollection collection) {
        // The capacity is a rough guess of three characters per element plus the brackets, and the
        // builder grows if needed. An element that is the collection itself prints as a
        // placeholder instead of recursing into its own text, for example "[a, (this
        // Collection)]".
        StringBuilder text = new StringBuilder((count * 3) + 2);
        text.append("[");
        for (int index = 0; index < count; index++) {
            if (index > 0) {
                text.append(", ");
            }
            Object it = objects[offset + index];
            if (it == collection) {
                text.append("(this Collection)");
            } else {
                text.append(it);
            }
        }
        text.append("]");
        return text.toString();
    }

    /**
     * String values are passed through function1 and wrapped as a NumberPropertyValue. Booleans
     * are copied, and colors are stored as their toString text. Any other type reaches
     * Assertions.fail, and null is returned only if that call comes back.
     */
    public static final PropertyValue toPropertyValue(SemanticValue semanticValue, Function1 function1) {
        if (semanticValue instanceof StringValue) {
            return new NumberPropertyValue(function1.apply(((StringValue) semanticValue).value));
        }
        if (semanticValue instanceof BooleanValue) {
            return new BooleanPropertyValue(((BooleanValue) semanticValue).value);
        } else if (semanticValue instanceof ColorValue) {
            return new StringPropertyValue(String.valueOf(((ColorValue) semanticValue).error));
        } else {
            Assertions.fail();
            return null;
        }
    }

    /**
     * Null literals are matched by equality with the singleton rather than by type. Ids are
     * rendered as recordNumber:sequence text through toIdString. Unsupported literal types go to
     * Assertions.fail.
     */
    public static final ExprNode toExprNode(ExprSource exprSource) {
        if (Equality.equal(exprSource, NullLiteral.INSTANCE)) {
            return NullExpr.INSTANCE;
        }
        if (exprSource instanceof IdLiteral) {
            return new IdExpr(toIdString(((IdLiteral) exprSource).id));
        }
        if (exprSource instanceof IntLiteral) {
            return new IntExpr(((IntLiteral) exprSource).value);
        }
        if (exprSource instanceof StringLiteral) {
            return new FailedResult2(((StringLiteral) exprSource).value.toString());
        }
        Assertions.fail();
        return null;
    }

    public static final GlyphInfo toGlyphInfo(GlyphData glyphData) {
        return new GlyphInfo(toIdString(glyphData.segmentId), glyphData.offset, glyphData.length, glyphData.advance, glyphData.ascent, glyphData.descent, glyphData.flags);
    }

    public static void checkNotNull(Object o, String msg) {
        if (o == null) {
            Assertions.failNull(msg);
        }
    }

    /**
     * Clamps each half of a packed range into 0..length on its own, so start is not forced to be
     * at most end. Example: length 5 and packed (2, 9) give (2, 5). A range already inside the
     * bounds is returned as the same long without repacking. A negative length makes both halves
     * negative and trips packRange's check.
     */
    public static final long coerceRange(int length, long packedRange) {
        int clampedEnd;
        int start = (int) (packedRange >> 32);
        if (start < 0) {
            start = 0;
        }
        if (start > length) {
            start = length;
        }
        int end = (int) (packedRange & 4294967295L);
        if (end < 0) {
            clampedEnd = 0;
        } else {
            clampedEnd = end;
        }
        if (clampedEnd > length) {
            clampedEnd = length;
        }
        if (start != ((int) (packedRange >> 32)) || clampedEnd != ((int) (packedRange & 4294967295L))) {
            return packRange(start, clampedEnd);
        }
        return packedRange;
    }

    /**
     * Uses the class's declared no-argument constructor. A missing constructor, or an
     * instantiation or access failure, is logged and gives null. A constructor that exists but is
     * not public throws a RuntimeException. Anything else leaves through the outer catch
     * unchanged, including the InvocationTargetException that wraps an exception from the
     * constructor.
     */
    public static ComponentInstance createInstance(Class cls) {
        try {
            try {
                Constructor<?> noArgConstructor = cls.getDeclaredConstructor();
                if (Modifier.isPublic(noArgConstructor.getModifiers())) {
                    try {
                        Object instance = noArgConstructor.newInstance();
                        return (ComponentInstance) instance;
                    } catch (InstantiationException e) {
                        Logger2.logError("Cannot create an instance of ", cls, e);
                        return null;
                    } catch (IllegalAccessException e2) {
                        Logger2.logError("Cannot create an instance of ", cls, e2);
                        return null;
                    }
                }
                throw new RuntimeException("Cannot create an instance of " + cls);
            } catch (NoSuchMethodException e3) {
                Logger2.logError("Cannot create an instance of ", cls, e3);
                return null;
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Throws the given throwable as it is: the cast to T is erased at run time, so checked
     * exceptions pass without being declared or wrapped. The RuntimeException return type never
     * yields a value. It only lets callers write throw rethrowUnchecked(th), so the compiler sees
     * the path end.
     */
    @SuppressWarnings("unchecked")
    private static final <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * The packed limit caps the offset only when it carries a limit and either exclusiveEnd is set
     * or rtlAdjust is 2, 4 or 5; otherwise the cap is Integer.MAX_VALUE. A current offset equal to
     * the cap is kept. Otherwise the rounded-up density goes to MathUtils.clamp with the current
     * offset and the cap, and the result is repacked with the original flags.
     */
    public static final long adjustScrollOffset(long limit, boolean exclusiveEnd, int rtlAdjust, float density) {
        int maxOffset;
        if ((exclusiveEnd || rtlAdjust == 2 || rtlAdjust == 4 || rtlAdjust == 5) && PackedValues.hasLimit(limit)) {
            maxOffset = PackedValues.limit(limit);
        } else {
            maxOffset = Integer.MAX_VALUE;
        }
        int currentOffset = PackedValues.offset(limit);
        return BlendModeMapper.packBoundedSizesInverse(0, currentOffset == maxOffset ? maxOffset : MathUtils.clamp(FloatConverter.ceilToInt(density), currentOffset, maxOffset), 0, PackedValues.flags(limit));
    }

    public static final MonotonicFrameClock getMonotonicFrameClock(CoroutineContext coroutineContext) {
        // The clock is looked up under Dispatchers.KEY. A context without one reaches
        // Assertions.failMessage, whose text tells callers to supply a clock through withContext.
        MonotonicFrameClock monotonicFrameClock = (MonotonicFrameClock) coroutineContext.get(Dispatchers.KEY);
        if (monotonicFrameClock == null) {
            Assertions.failMessage("A MonotonicFrameClock is not available in this CoroutineContext. Callers should supply an appropriate MonotonicFrameClock using withContext.");
        }
        return monotonicFrameClock;
    }

    public static final ViewParent findViewTreeParent(View parent) {
        // getClass forces a NullPointerException on a null view. Without a real parent, a
        // ViewParent stored in the view_tree_disjoint_parent tag is used; any other tag value
        // gives null.
        parent.getClass();
        ViewParent viewParent = parent.getParent();
        if (viewParent != null) {
            return viewParent;
        }
        Object tag = parent.getTag(R.id.view_tree_disjoint_parent);
        if (tag instanceof ViewParent) {
            return (ViewParent) tag;
        }
        return null;
    }

    public static final Bundle getRequiredBundle(String key, Bundle bundle) {
        // Bundle.getBundle yields null both for a missing key and for a value of another type, so
        // both cases are logged and return null.
        Bundle savedBundle = bundle.getBundle(key);
        if (savedBundle != null) {
            return savedBundle;
        }
        Logger2.logMessage(HashingUtils.concat("No valid saved state was found for the key '", key, "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."));
        return null;
    }

    public static boolean isPowerOfTwo(long j) {
        // j & (j - 1) clears the lowest set bit, so it is zero only when a single bit is set: 8 &
        // 7 is 0, but 12 & 11 is 8. The j > 0 test rules out zero and all negatives, including
        // Long.MIN_VALUE, whose only bit is the sign bit.
        return j > 0 && (j & (j - 1)) == 0;
    }

    public static boolean isPunctuation(int i) {
        // Accepts the seven punctuation categories that Character.getType reports: connector,
        // dash, start, end, other, initial quote and final quote.
        int type = Character.getType(i);
        return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21;
    }

    /**
     * Maps the whole content read-only. Closing the descriptor and stream on return leaves the
     * mapping valid, because a MappedByteBuffer does not depend on its channel once created. A
     * null descriptor or any IOException, such as a missing file, gives null; other throwables are
     * rethrown unchanged.
     */
    public static MappedByteBuffer mapFileReadOnly(Context context, Uri uri) {
        try {
            ContentResolver contentResolver = context.getContentResolver();
            try (ParcelFileDescriptor descriptor = contentResolver.openFileDescriptor(uri, "r", null)) {
                if (descriptor == null) {
                    return null;
                }
                try (FileInputStream stream = new FileInputStream(descriptor.getFileDescriptor())) {
                    FileChannel channel = stream.getChannel();
                    long size = channel.size();
                    return channel.map(FileChannel.MapMode.READ_ONLY, 0L, size);
                }
            } catch (IOException e) {
                return null;
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Moves the group at start, with its nested groups and their elements, from source into target
     * at target's cursor, and returns the anchors that moved with it. Each group is a record of
     * five ints in data, so group i starts at i * 5. Example: a group at 10 inserted at cursor 3
     * gives delta -7. Every moved record's slot 2 except the first, and every moved anchor's
     * offset, shifts by -7.
     */
    public static List moveRange(GapBuffer source, int start, GapBuffer target, boolean viaCursor, boolean advanceTarget, boolean removeSource) {
        int groupLength = source.groupLengthAt(start);
        int groupEnd = start + groupLength;
        int dataStart = source.offsetAt(start);
        int dataEnd = source.offsetAt(groupEnd);
        int dataLength = dataEnd - dataStart;
        // This reads whether the first record carries the masked bits before anything moves; if
        // so, target's marker is restored at the end.
        boolean hasMark = start >= 0 && (source.data[(source.rankAt(start) * 5) + 1] & 201326592) != 0;
        target.reserveRange(groupLength);
        target.reserveElements(dataLength, target.cursor);
        // The source gap is moved out of the range first, so the records from start to groupEnd
        // and the elements from dataStart to dataEnd are contiguous for the bulk copies below.
        if (source.gapStart < groupEnd) {
            source.moveGapStart(groupEnd);
        }
        if (source.gapEnd < dataEnd) {
            source.ensureGapEnd(dataEnd, groupEnd);
        }
        int[] array = target.data;
        int insertIndex = target.cursor;
        ArrayUtils.copyInts(source.data, array, insertIndex * 5, start * 5, groupEnd * 5);
        int elementCursor = target.elementCursor;
        System.arraycopy(source.elements, dataStart, target.elements, elementCursor, dataLength);
        int marker = target.marker;
        // The moved root's slot 2 takes target's marker, while nested records keep their relative
        // slot 2 value, shifted by delta in the loop.
        array[(insertIndex * 5) + 2] = marker;
        int delta = insertIndex - start;
        int insertEnd = insertIndex + groupLength;
        int offsetShift = elementCursor - target.offsetOf(insertIndex, array);
        int boundary = target.boundary;
        int limit = target.limit;
        int length = target.elements.length;
        int index = insertIndex;
        while (index < insertEnd) {
            if (index != insertIndex) {
                array[(index * 5) + 2] = array[(index * 5) + 2] + delta;
            }
            int elementOffset = target.offsetOf(index, array) + offsetShift;
            // Slot 4 is recomputed from each record's element offset moved to its new place.
            // gapEnd is passed only while index has not passed boundary, and boundary advances
            // whenever index reaches it.
            array[(index * 5) + 4] = GapBuffer.computeOffset(elementOffset, boundary < index ? 0 : target.gapEnd, limit, length);
            if (index == boundary) {
                boundary++;
            }
            index++;
        }
        target.boundary = boundary;
        // Anchors are located by binary search, so the slice from start to groupEnd is found
        // directly. It is shifted by delta, inserted into target's list at the position for
        // target's cursor, and then cleared from source.
        int firstAnchor = IndexUtils.binarySearchOrInsert(source.anchors, start, source.totalLength());
        int lastAnchor = IndexUtils.binarySearchOrInsert(source.anchors, groupEnd, source.totalLength());
        List anchors = EmptyList.INSTANCE;
        if (firstAnchor < lastAnchor) {
            ArrayList sourceAnchors = source.anchors;
            ArrayList movedAnchors = new ArrayList(lastAnchor - firstAnchor);
            for (int j = firstAnchor; j < lastAnchor; j++) {
                Anchor anchor = (Anchor) sourceAnchors.get(j);
                anchor.offset += delta;
                movedAnchors.add(anchor);
            }
            anchors = movedAnchors;
            target.anchors.addAll(IndexUtils.binarySearchOrInsert(target.anchors, target.cursor, target.totalLength()), movedAnchors);
            sourceAnchors.subList(firstAnchor, lastAnchor).clear();
        }
        if (!anchors.isEmpty()) {
            HashMap sourceSpans = source.spans;
            HashMap targetSpans = target.spans;
            if (sourceSpans != null && targetSpans != null) {
                int size = anchors.size();
                for (int anchorIndex = 0; anchorIndex < size; anchorIndex++) {
                    Anchor movedAnchor = (Anchor) anchors.get(anchorIndex);
                    SpanLink spanLink = (SpanLink) sourceSpans.remove(movedAnchor);
                    if (spanLink != null) {
                        targetSpans.put(movedAnchor, spanLink);
                    }
                }
            }
        }
        int previousMarker = target.marker;
        target.setMarker(marker);
        int gapIndex = source.findGapIndex(start, source.data);
        boolean removedAnchors;
        // With removeSource, the group is also dropped from source. Either source's cursor is
        // moved to it, stepping around the gap found for start, or anchors in the range are
        // removed and the rest fixed. Both paths report whether anchors were removed, and that is
        // only logged.
        if (!removeSource) {
            removedAnchors = false;
        } else if (viaCursor) {
            boolean hasGap = gapIndex >= 0;
            if (hasGap) {
                source.pushGap();
                source.moveCursor(gapIndex - source.cursor);
                source.pushGap();
            }
            source.moveCursor(start - source.cursor);
            removedAnchors = source.removeMarkedAnchors();
            if (hasGap) {
                source.popGap();
                source.skip();
                source.popGap();
                source.skip();
            }
        } else {
            removedAnchors = source.removeAnchorsInRange(start, groupLength);
            source.fixAnchors(dataStart, dataLength, start - 1);
        }
        if (removedAnchors) {
            DebugLog.log("Unexpectedly removed anchors");
        }
        int totalCount = target.totalCount;
        int groupFlags = array[(insertIndex * 5) + 1];
        // totalCount grows by one when a flag bit is set in the root's slot 1, and otherwise by
        // the count held in that slot's lower bits.
        target.totalCount = totalCount + ((groupFlags & 1073741824) != 0 ? 1 : groupFlags & 67108863);
        // advanceTarget leaves target's cursors just past the inserted records and elements.
        if (advanceTarget) {
            target.cursor = insertEnd;
            target.elementCursor = elementCursor + dataLength;
        }
        if (hasMark) {
            target.restoreMarker(marker);
        }
        return anchors;
    }

    public static final SegmentId parseIdPair(String str) {
        // Needs exactly two colon-separated parts. Each must be a number whose canonical decimal
        // text equals the part, so forms like "007" or "+5" give null. The first part must be
        // non-negative and the second within 0..65535. Example: "42:3" gives SegmentId(3, 42),
        // while "42:70000" and "42" give null.
        List tokens = StringHelpers.split(str, new char[]{':'});
        if (tokens.size() == 2) {
            String firstText = (String) tokens.get(0);
            Long firstValue = NumberParser.parseLong(firstText);
            if (firstValue == null || !Equality.equal(String.valueOf(firstValue.longValue()), firstText)) {
                firstValue = null;
            }
            if (firstValue != null) {
                if (firstValue.longValue() < 0) {
                    firstValue = null;
                }
                if (firstValue != null) {
                    long component1 = firstValue;
                    String secondText = (String) tokens.get(1);
                    Long secondValue = NumberParser.parseLong(secondText);
                    if (secondValue == null || !Equality.equal(String.valueOf(secondValue.longValue()), secondText)) {
                        secondValue = null;
                    }
                    if (secondValue != null) {
                        long component2 = secondValue.longValue();
                        if (0 > component2 || component2 >= 65536) {
                            secondValue = null;
                        }
                        if (secondValue != null) {
                            return new SegmentId((int) secondValue.longValue(), component1);
                        }
                    }
                }
            }
        }
        return null;
    }

    public static NtfsBootSector parseBootSector(byte[] bootSector) throws NtfsException {
        // Checks the volume geometry and returns null after reporting the first inconsistency. An
        // impossible sector size or record-size byte throws instead. All multi-byte fields are
        // read little-endian.
        if (bootSector.length < 512) {
            Logger2.reportFormatError(Format.formatSize(bootSector.length, "boot sector of ", " bytes"));
            return null;
        }
        long bytesPerSector = (int) ByteReader.readLittleEndian(11, 2, false, bootSector);
        // The sector size must be a power of two from 256 through 4096.
        if (!isPowerOfTwo(bytesPerSector) || 256 > bytesPerSector || bytesPerSector >= 4097) {
            throw new NtfsException(bytesPerSector + " bytes per sector");
        }
        // Values above 128 give the sectors per cluster as 2 to the power of (256 - value).
        int rawSectorsPerCluster = bootSector[13] & 0xff;
        long sectorsPerCluster;
        if (rawSectorsPerCluster <= 128) {
            sectorsPerCluster = rawSectorsPerCluster;
        } else {
            // Example: raw 244 gives shift 12, so 4096 sectors per cluster. With 512-byte sectors
            // that is a 2097152-byte cluster, the largest accepted. Shifts of 63 or more give 0
            // rather than a wrapped shift count, and 0, like a raw 0, fails the power-of-two
            // check.
            int shift = 256 - rawSectorsPerCluster;
            sectorsPerCluster = shift < 63 ? 1L << shift : 0L;
        }
        long clusterSize = bytesPerSector * sectorsPerCluster;
        if (!isPowerOfTwo(sectorsPerCluster) || 1 > clusterSize || clusterSize >= 2097153) {
            Logger2.reportFormatError(Format.formatPerCluster(clusterSize, "cluster of ", " bytes"));
            return null;
        }
        // The field at offset 40 counts sectors, so dividing by sectorsPerCluster gives clusters.
        // The upper bound keeps totalClusters times clusterSize within a long.
        long totalClusters = ByteReader.readLittleEndian(40, 8, false, bootSector) / sectorsPerCluster;
        long mftCluster = ByteReader.readLittleEndian(48, 8, false, bootSector);
        long mirrorCluster = ByteReader.readLittleEndian(56, 8, false, bootSector);
        if (totalClusters <= 0 || totalClusters > Long.MAX_VALUE / clusterSize) {
            Logger2.reportFormatError(HashingUtils.joinLong(clusterSize, " bytes", Format.formatRange(totalClusters, "volume of ", " clusters of ")));
            return null;
        } else if (1 > mftCluster || mftCluster >= totalClusters) {
            Logger2.reportFormatError(HashingUtils.joinLong(totalClusters, " clusters", Format.formatRange(mftCluster, "MFT at ", " of ")));
            return null;
        } else if (1 > mirrorCluster || mirrorCluster >= totalClusters) {
            Logger2.reportFormatError(HashingUtils.joinLong(totalClusters, " clusters", Format.formatRange(mirrorCluster, "MFT mirror at ", " of ")));
            return null;
        } else {
            // Bytes 64 and 68 are signed, so values above 127 arrive negative and select the
            // power-of-two form in parseRecordSize. A size rejected there yields 0 in the result
            // rather than null.
            int mftRecordSize = parseRecordSize(bootSector[64], clusterSize, "MFT record");
            return new NtfsBootSector((int) bytesPerSector, clusterSize, totalClusters, mftCluster, mirrorCluster, mftRecordSize, parseRecordSize(bootSector[68], clusterSize, "index block"), ByteReader.readLittleEndian(72, 8, false, bootSector));
        }
    }

    public static final void fillNulls(Object[] objects, int from, int to) {
        // getClass forces a NullPointerException on a null array. Slots from from inclusive to to
        // exclusive are cleared, and nothing happens when from >= to.
        objects.getClass();
        while (from < to) {
            objects[from] = null;
            from++;
        }
    }

    // Positive values count clusters; negative values give the size as a power of two.
    public static int parseRecordSize(int size, long clusterSize, String recordName) throws NtfsException {
        // Example: size 1 with 4096-byte clusters gives 4096, and size -10 gives 1 << 10 = 1024.
        // Zero and values below -63 throw. Other results outside the powers of two from 512
        // through 65536 are logged and return 0, which also catches 1L << 63 turning negative.
        long value;
        if (size == 0 || size < -63) {
            throw new NtfsException(recordName + " size byte " + size);
        } else if (size > 0) {
            value = ((long) size) * clusterSize;
        } else {
            value = 1L << (-size);
        }
        if (!isPowerOfTwo(value) || 512 > value || value >= 65537) {
            Logger2.logSize(recordName, " of ", value, " bytes");
            return 0;
        }
        return (int) value;
    }

    public static final String toIdString(SegmentId id) {
        // getClass forces a NullPointerException on a null id before the recordNumber:sequence
        // text is built.
        id.getClass();
        return id.recordNumber + ":" + id.sequence;
    }

    public static void sendPendingIntent(PendingIntent pendingIntent) {
        try {
            // Below API level 34 the intent is sent plainly, and a CanceledException there leaves
            // through rethrowUnchecked instead of being logged. From 34 on, it is sent with basic
            // ActivityOptions whose background-start setting depends on the level, and
            // cancellation is only logged.
            if (Build.VERSION.SDK_INT < 34) {
                pendingIntent.send();
                return;
            }
            try {
                ActivityOptions options = ActivityOptions.makeBasic();
                if (Build.VERSION.SDK_INT >= 36) {
                    ActivityOptionsHelper.disableBackgroundStart(options);
                } else {
                    ActivityOptionsHelper.allowBackgroundStart(options);
                }
                ActivityOptionsHelper.sendPendingIntent(pendingIntent, options.toBundle());
            } catch (PendingIntent.CanceledException e) {
                Log.e("TextClassification", "error sending pendingIntent: " + pendingIntent + " error: " + e);
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    // Retries while the field still holds the expected value.
    public static boolean compareAndSetLoop(AtomicReferenceFieldUpdater updater, AtomicHolder holder, Object expected, Object update) {
        // Returns true on the first successful swap, and false once a read shows some other value,
        // meaning another thread changed the field first.
        do {
            if (updater.compareAndSet(holder, expected, update)) {
                return true;
            }
        } while (updater.get(holder) == expected || updater.get(holder) == expected);
        return false;
    }

    /** Rect(offset, size): the rectangle at a packed offset with a packed float size (U). */
    public static RectValue rectOf(long offset, long size) {
        float left = Float.intBitsToFloat((int) (offset >> 32));
        float top = Float.intBitsToFloat((int) offset);
        return new RectValue(left, top, left + Float.intBitsToFloat((int) (size >> 32)), top + Float.intBitsToFloat((int) size));
    }

    /**
     * The children of node in order (LayoutNode.children); includeDeactivated false leaves out the
     * children not attached to an owner.
     */
    public static final java.util.List<LayoutNode> childrenOf(LayoutNode node, boolean includeDeactivated) {
        java.util.ArrayList<LayoutNode> result = new java.util.ArrayList<>();
        for (LayoutNode child : node.children()) {
            if (includeDeactivated || child.isAttached()) {
                result.add(child);
            }
        }
        return result;
    }
}
