/*
 * Gathers unrelated static helpers that share no state: lenient string formatting, thread and null
 * precondition checks, rectangle and size conversions and per-span text measurement.
 * The largest parts are
 * findOffsetForRect and the parseMftRecord/loadMasterFileTable pair. findOffsetForRect turns a
 * screen rectangle into a text offset by combining per-character edges, bidi runs and segment
 * boundaries. parseMftRecord decodes an NTFS file record into attributes, and loadMasterFileTable
 * then checks the record's unnamed data attribute as the master file table. lenientFormat relies
 * on safeToString, so a throwing toString in one argument cannot abort the whole format. The
 * abstract methods are left to subclasses, and none of the static helpers here call them.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.view.View;

import java.nio.charset.Charset;
import java.text.Bidi;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.xmlpull.v1.XmlPullParser;

public abstract class AppUtils implements NodeStore
{
    /**
     * Returns o.toString(), or "null" for a null reference. If toString throws, the exception is
     * logged at WARNING and a placeholder is returned instead, so callers such as lenientFormat
     * never fail because of one bad argument.
     */
    public static String safeToString(Object o)
    {
        if (o == null) {
            return "null";
        }

        try {
            return o.toString();
        } catch (Exception e) {
            // The fallback identity is the class name, "@" and the hex identity hash, the same
            // shape Object.toString produces. It is built without calling the failing method, and
            // the extra 1 in the capacity covers the "@".
            String s = o.getClass().getName();
            String hexString = Integer.toHexString(System.identityHashCode(o));
            int length = s.length();
            int length2 = String.valueOf(hexString).length();
            StringBuilder sb = new StringBuilder(length + 1 + length2);
            sb.append(s);
            sb.append("@");
            sb.append(hexString);
            String identityString = sb.toString();
            // Logs under a fixed logger name with a fixed source class and method name, so the
            // warning lands in the same logger whichever caller formatted the value.
            String name = "com.google.common.base.Strings";
            Logger.getLogger(name).logp(Level.WARNING, name, "lenientToString", "Exception during lenientFormat for ".concat(identityString), e);

            String s3 = e.getClass().getName();
            // 8 is the length of "<" plus " threw ", and the extra 1 is the closing ">". For class
            // Foo with identity hash 1a2b throwing IllegalStateException, the result is "<Foo@1a2b
            // threw java.lang.IllegalStateException>".
            int i3 = identityString.length() + 8;
            int j = s3.length();
            StringBuilder sb2 = new StringBuilder(i3 + j + 1);
            HashingUtils.appendAll(sb2, "<", identityString, " threw ", s3);
            return sb2.append(">").toString();
        }
    }

    /**
     * Throws IllegalStateException when the calling thread's Looper is not the handler's. A thread
     * with no Looper is reported as "null current looper".
     */
    public static void checkCurrentLooper(Handler handler)
    {
        Looper currentLooper = Looper.myLooper();
        if (currentLooper != handler.getLooper()) {
            String valueOf;
            if (currentLooper != null) {
                valueOf = currentLooper.getThread().getName();
            } else {
                valueOf = "null current looper";
            }

            String handlerLooperThreadName = handler.getLooper().getThread().getName();
            int i = String.valueOf(handlerLooperThreadName).length();
            // 35 is the combined length of "Must be called on " and " thread, but got ", and the
            // extra 1 is the trailing ".", so the builder never has to grow.
            int capacity = String.valueOf(valueOf).length() + (i + 35) + 1;
            StringBuilder sb = new StringBuilder(capacity);
            HashingUtils.appendAll(sb, "Must be called on ", handlerLooperThreadName, " thread, but got ", valueOf);
            String message = sb.append(".").toString();
            throw new IllegalStateException(message);
        }
    }

    /**
     * Hands the fixed text "null reference" to BlendColorSpace.fail for a null argument and does
     * nothing otherwise.
     */
    public static void checkNotNull(Object x)
    {
        if (x == null) {
            BlendColorSpace.fail("null reference");
        }
    }

    /**
     * Like checkNotNull, but the caller supplies the message, which is used only when x is null.
     */
    public static void checkNotNullWithMessage(Object x, String message)
    {
        if (x == null) {
            BlendColorSpace.fail(message);
        }
    }

    /**
     * Accepts 1 and above. Zero or a negative value goes to Logger2.fatalMessage with the value
     * appended, for example "Expected positive parallelism level, but got 0".
     */
    public static final void requirePositiveParallelism(int parallelism)
    {
        if (parallelism >= 1) {
            return;
        }
        Logger2.fatalMessage(Format.formatPair("Expected positive parallelism level, but got ", parallelism));
    }

    /**
     * Builds a SavedState from serialized and falls back to defaultBundle only when serialized is
     * null. An empty serialized bundle is used as it is and is not replaced by the default.
     */
    public static SavedState restoreBundle(Bundle serialized, Bundle defaultBundle)
    {
        Bundle map = serialized != null ? serialized : defaultBundle;

        // With neither bundle present, the result wraps EmptyValues.EMPTY instead of a built map.
        if (map == null) {
            SavedState saved = new SavedState();
            new LinkedHashMap<>();
            saved.container = new ItemContainer(EmptyValues.EMPTY);
            return saved;
        }

        ClassLoader classLoader = SavedState.class.getClassLoader();
        classLoader.getClass();
        // The class loader is set before map.size() and map.get. Those calls unparcel the bundle,
        // so custom Parcelable values resolve with the loader of SavedState's class.
        map.setClassLoader(classLoader);

        int size = map.size();
        java.util.LinkedHashMap kotlinMap = new java.util.LinkedHashMap(size);
        // Every key is copied with its raw value in keySet iteration order, into a builder sized
        // to the bundle's entry count.
        for (final String key : map.keySet())
        {
            // getClass on the key throws NullPointerException for a null key, which aborts the
            // copy.
            key.getClass();

            Object value = map.get(key);
            kotlinMap.put(key, value);
        }
        java.util.Map mutableMap = java.util.Collections.unmodifiableMap(kotlinMap);
        SavedState savedState = new SavedState();
        new LinkedHashMap<>();
        savedState.container = new ItemContainer(mutableMap);
        return savedState;
    }

    /**
     * Two floats are packed in one long, width in the high 32 bits and height in the low 32 bits.
     * Each is divided by 2 and repacked; for example, 10.0 by 4.0 becomes 5.0 by 2.0.
     */
    public static final long halveSize(long packedIntBits)
    {
        float halfWidth = Float.intBitsToFloat((int) (packedIntBits >> 32)) / 2.0F;
        float halfHeight = Float.intBitsToFloat((int) (packedIntBits & 4294967295L)) / 2.0F;
        long highBits = Float.floatToRawIntBits(halfWidth);
        // Masking stops the height's int bits from sign-extending into the high word when the
        // height's sign bit is set, which would overwrite the width.
        return Float.floatToRawIntBits(halfHeight) & 4294967295L | highBits << 32;
    }

    /**
     * Measures the bounding box of text from start to end. For a Spanned with metric-affecting
     * span changes in that range, it measures each span segment with its own paint and combines
     * the results. Otherwise it makes a single getTextBounds call with paint.
     */
    public static final Rect measureTextBounds(TextPaint paint, CharSequence text, int start, int end)
    {
        if (text instanceof Spanned) {
            Spanned spanned = (Spanned) text;

            // check if there are any transitions.
            if (spanned.nextSpanTransition(start - 1, end, MetricAffectingSpan.class) != end) {
                // The result's left stays 0 and its right is the sum of segment widths. Top and
                // bottom take the extreme values and start at 0, so the box always includes the
                // baseline. Example: segments 30 wide with top -10 and 20 wide with top -14 give
                // right 50 and top -14.
                Rect bounds = new Rect();

                final Rect tempRect = new Rect();
                final TextPaint tempPaint = new TextPaint();
                int nextSpanTransition;
                int spanStart = start;
                // measure bounds of each span individually, and come up with a sum
                for (; spanStart < end; spanStart = nextSpanTransition) {
                    nextSpanTransition = spanned.nextSpanTransition(spanStart, end, MetricAffectingSpan.class);
                    MetricAffectingSpan[] spans = spanned.getSpans(spanStart, nextSpanTransition, MetricAffectingSpan.class);
                    // tempPaint is reset from paint for every segment, so one segment's span
                    // changes never carry into the next.
                    tempPaint.set(paint);
                    for (MetricAffectingSpan span : spans) {
                        // Zero-length spans are skipped, so a span covering no characters cannot
                        // change the measuring paint.
                        if (spanned.getSpanStart(span) != spanned.getSpanEnd(span)) {
                            span.updateMeasureState(tempPaint);
                        }
                    }
                    tempPaint.getTextBounds(text, spanStart, nextSpanTransition, tempRect);
                    bounds.right += tempRect.width();
                    bounds.top = Math.min(bounds.top, tempRect.top);
                    bounds.bottom = Math.max(bounds.bottom, tempRect.bottom);
                }
                return bounds;
            }
        }

        final Rect bounds = new Rect();
        paint.getTextBounds(text, start, end, bounds);
        return bounds;
    }

    /**
     * offsets holds two floats per character counted from runStartIndex: the left edge at the even
     * index and the right edge at the odd index. This returns the right edge of character i; for
     * example, i 5 with runStartIndex 3 reads offsets[5].
     */
    public static final float getRunEdge(int i, int runStartIndex, float[] offsets)
    {
        int offsetIndex = (i - runStartIndex) * 2 + 1;
        return offsets[offsetIndex];
    }

    public static final Class toBoxedClass(TypeRef $this$box)
    {
        // getClass throws NullPointerException for a null receiver before the type is read.
        $this$box.getClass();
        Class clazz = $this$box.type;

        // If not primitive, return the class itself
        if (!clazz.isPrimitive()) {
            // A non-primitive type is returned unchanged. Each primitive, including void, maps to
            // its wrapper class below.
            return clazz;
        }

        // Map primitive types to their boxed equivalents
        switch (clazz.getName()) {
            case "boolean":
                return Boolean.class;
            case "byte":
                return Byte.class;
            case "char":
                return Character.class;
            case "short":
                return Short.class;
            case "int":
                return Integer.class;
            case "long":
                return Long.class;
            case "float":
                return Float.class;
            case "double":
                return Double.class;
            case "void":
                return Void.class;
            default:
                return clazz;
        }
    }

    /**
     * Returns the value only when getSource returns a TaggedValue; any other source, including
     * null, gives null.
     */
    public static final Object getTagValue(ValueHolder $this$tag)
    {
        Object source = $this$tag.getSource();
        TaggedValue tagged;
        if (source instanceof TaggedValue) {
            tagged = (TaggedValue) source;
        } else {
            tagged = null;
        }

        if (tagged != null) {
            return tagged.value;
        } else {
            return null;
        }
    }

    /**
     * On one line, finds the first (findFirst) or last text segment whose box satisfies predicate
     * against screenRect, scanning bidi runs forward or backward. Returns the segment's start
     * offset when findFirst is set and its end offset otherwise, or -1 when nothing matches. Line
     * geometry comes from layout, character edges from textLayout, bidi runs from layerLayoutInfo
     * and segment bounds from segmentIterator.
     */
    public static final int findOffsetForRect(TextLayoutHolder textLayout, Layout layout, LayoutHelper layerLayoutInfo, int line, RectF screenRect, BoundaryIterator segmentIterator, ChangeListener predicate, boolean findFirst)
    {
        int lineTop = layout.getLineTop(line);
        int lineBottom = layout.getLineBottom(line);
        int lineStart = layout.getLineStart(line);
        int lineEnd = layout.getLineEnd(line);
        // An empty line, where start equals end, skips all work and returns -1.
        if (lineStart != lineEnd) {
            // Two slots per character of the line: the left edge at 2k and the right edge at 2k+1
            // for the character at lineStart + k.
            int offsetsSize = (lineEnd - lineStart) * 2;
            final float[] offsets = new float[offsetsSize];

            final Layout textLayout2 = textLayout.layout;
            int i = textLayout2.getLineStart(line);
            int k = textLayout.lineEndOffset(line);
            // The fill range comes from textLayout's own layout and lineEndOffset, and the array
            // must have room for two edges for every character in that range.
            if (offsetsSize < (k - i) * 2) {
                ArgumentChecks.fail("array.size - arrayStart must be greater or equal than (endOffset - startOffset) * 2");
            }

            HorizontalOffsets horizontalHelper = new HorizontalOffsets(textLayout);

            boolean isLtrLine = textLayout2.getParagraphDirection(line) == Layout.DIR_LEFT_TO_RIGHT;
            int offsetIndex = 0;
            for (; i < k; i++) {
                boolean isRtl = textLayout2.isRtlCharAt(i);

                float left;
                float right;

                // Which horizontal position becomes the left edge and which the right depends on
                // the paragraph direction and the character's own direction. For a right-to-left
                // character, the position at i lands on the right and the one at i + 1 on the
                // left; for a left-to-right character it is the other way round.
                if (isLtrLine && !isRtl) {
                    left = horizontalHelper.offsetOf(i, false, false, true);
                    right = horizontalHelper.offsetOf(i + 1, true, true, true);
                } else if (isLtrLine && isRtl) {
                    right = horizontalHelper.offsetOf(i, false, false, false);
                    left = horizontalHelper.offsetOf(i + 1, true, true, false);
                } else if (isRtl) {
                    right = horizontalHelper.offsetOf(i, false, false, true);
                    left = horizontalHelper.offsetOf(i + 1, true, true, true);
                } else {
                    left = horizontalHelper.offsetOf(i, false, false, false);
                    right = horizontalHelper.offsetOf(i + 1, true, true, false);
                }

                offsets[offsetIndex] = left;
                offsets[offsetIndex + 1] = right;
                offsetIndex += 2;
            }

            final Layout layerTextLayout = (Layout) layerLayoutInfo.layout;

            final int layerLineStart = layerTextLayout.getLineStart(line);
            int layerLineEnd = layerTextLayout.getLineEnd(line);

            // The paragraph run holding the line start supplies its Bidi, which is narrowed to
            // this line using positions relative to runStart. Each resulting line run is shifted
            // back to text offsets by adding layerLineStart.
            final int runIndex = layerLayoutInfo.runIndexFor(layerLineStart, false);
            int runStart = layerLayoutInfo.runStartOf(runIndex);

            final Bidi lineBidi = layerLayoutInfo.bidiFor(runIndex);

            Bidi bidi;
            final BidiRun[] runs;
            if (lineBidi != null && (bidi = lineBidi.createLineBidi(layerLineStart - runStart, layerLineEnd - runStart)) != null) {
                final int runCount = bidi.getRunCount();
                runs = new BidiRun[runCount];
                for (int i2 = 0; i2 < runCount; ++i2) {
                    int offset = layerLineStart;
                    // An odd embedding level marks a right-to-left run. Example: a line at offset
                    // 40 whose Bidi has a level-1 run from 3 to 8 yields BidiRun(43, 48, rtl
                    // true).
                    runs[i2] = new BidiRun(bidi.getRunStart(i2) + offset, bidi.getRunLimit(i2) + offset, (bidi.getRunLevel(i2) & 1) == 1);
                }
            } else {
                // Without a Bidi, the whole line becomes one run whose direction is that of its
                // first character.
                boolean rtl = layerTextLayout.isRtlCharAt(layerLineStart);
                runs = new BidiRun[]{new BidiRun(layerLineStart, layerLineEnd, rtl)};
            }

            final IntProgression indices;
            // findFirst visits runs from index 0 upward, otherwise from the last index down to 0.
            // The guard below keeps an empty run array from being indexed.
            if (findFirst) {
                indices = new IntRange(0, runs.length - 1, 1);
            } else {
                indices = new IntProgression(runs.length - 1, 0, -1);
            }

            final int first = indices.first;
            final int last = indices.last;
            final int step = indices.step;
            if ((step > 0 && first <= last) || (step < 0 && last <= first)) {
                int position = first;

                while (true) {
                    final BidiRun run = runs[position];
                    final boolean rtl2 = run.rtl;
                    int start2 = run.start;
                    int end2 = run.end;

                    // runLeft and runRight are the visual extents of the run. For a left-to-right
                    // run they are the left edge of its first character and the right edge of its
                    // last; for a right-to-left run, the left edge of its last character and the
                    // right edge of its first.
                    final float runLeft;
                    final float runRight;
                    if (rtl2) {
                        runLeft = offsets[(end2 - 1 - lineStart) * 2];
                    } else {
                        runLeft = offsets[(start2 - lineStart) * 2];
                    }

                    if (rtl2) {
                        runRight = getRunEdge(start2, lineStart, offsets);
                    } else {
                        runRight = getRunEdge(end2 - 1, lineStart, offsets);
                    }

                    final float rectLeft = screenRect.left;
                    if (findFirst) {
                        forward: {
                            // A run that does not overlap the rectangle horizontally is skipped;
                            // the labeled block then falls through and sets start2 to -1.
                            if (runRight >= rectLeft) {
                                final float rectRight = screenRect.right;
                                if (runLeft <= rectRight) {
                                    int hitOffset;
                                    // If the rectangle starts at or before the run's visual start
                                    // edge (left for left-to-right, right for right-to-left), the
                                    // hit is the run's first character; otherwise a binary search
                                    // finds it.
                                    if (!rtl2 && rectLeft <= runLeft || rtl2 && rectRight >= runRight) {
                                        hitOffset = start2;
                                    } else {
                                        // The search keeps low at a character whose edge has not
                                        // yet passed the rectangle's leading side and high at one
                                        // whose edge has. Example: a left-to-right run 10..20,
                                        // lineStart 10, left edges 0, 10 … 90 and rect.left 55.
                                        // Mid 15 (edge 50) sets low, 17 (70) sets high, 16 (60)
                                        // sets high, ending at low 15, the character spanning 50
                                        // to 60.
                                        int high = end2;
                                        int low = start2;
                                        while (high - low > 1) {
                                            final int mid = (high + low) / 2;
                                            final float edge = offsets[(mid - lineStart) * 2];
                                            if (!rtl2 && edge > screenRect.left || rtl2 && edge < screenRect.right) {
                                                high = mid;
                                                continue;
                                            }
                                            low = mid;
                                        }
                                        // For a right-to-left run the comparison is mirrored, so
                                        // the hit is high rather than low.
                                        hitOffset = rtl2 ? high : low;
                                    }

                                    // runEndAt gives the segment end for the hit character, and
                                    // runStartAt gives the start paired with that end. A -1 end,
                                    // or a segment starting at or past the run end, falls through
                                    // to -1.
                                    int segmentEnd = segmentIterator.runEndAt(hitOffset);
                                    if (segmentEnd != -1) {
                                        int segmentStart = segmentIterator.runStartAt(segmentEnd);
                                        if (segmentStart < end2) {
                                            // The segment is clipped to the run, so its box uses
                                            // only the edges of characters in this run.
                                            if (segmentStart >= start2) {
                                                start2 = segmentStart;
                                            }

                                            if (segmentEnd > end2) {
                                                segmentEnd = end2;
                                            }

                                            // The box spans the full line height; only its left
                                            // and right change from one segment to the next.
                                            final RectF boundingRect = new RectF(0.0F, (float) lineTop, 0.0F, (float) lineBottom);

                                            while (true) {
                                                if (rtl2) {
                                                    boundingRect.left = offsets[(segmentEnd - 1 - lineStart) * 2];
                                                } else {
                                                    boundingRect.left = offsets[(start2 - lineStart) * 2];
                                                }

                                                float edgeRight;
                                                if (rtl2) {
                                                    edgeRight = getRunEdge(start2, lineStart, offsets);
                                                } else {
                                                    // Decrementing turns the exclusive segment end into
                                                    // the index of the last character for the
                                                    // left-to-right right edge. segmentEnd is recomputed
                                                    // from start2 before it is used again.
                                                    segmentEnd--;
                                                    edgeRight = getRunEdge(segmentEnd, lineStart, offsets);
                                                }
                                                boundingRect.right = edgeRight;

                                                // A match leaves the labeled block with start2 at
                                                // this segment's start, which becomes the return
                                                // value.
                                                if ((Boolean) predicate.test(boundingRect, screenRect)) {
                                                    break forward;
                                                }

                                                // Moves on to the next segment start. A -1 or a
                                                // start at or past the run end ends this run with no
                                                // match.
                                                start2 = segmentIterator.nextRunStart(start2);
                                                if (start2 == -1 || start2 >= end2) {
                                                    break;
                                                }

                                                segmentEnd = segmentIterator.runEndAt(start2);
                                                if (segmentEnd > end2) {
                                                    segmentEnd = end2;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            start2 = -1;
                        }
                    } else {
                        // Mirrors the forward search: the hit sits near the rectangle's trailing
                        // side, segments are walked toward the run start, and the result is a
                        // segment end.
                        backward: {
                            if (runRight >= rectLeft) {
                                final float rectRight = screenRect.right;
                                if (runLeft <= rectRight) {
                                    int hitOffset;
                                    // If the rectangle reaches or passes the run's visual end
                                    // edge, the hit is the run's last character.
                                    if (!rtl2 && rectRight >= runRight || rtl2 && rectLeft <= runLeft) {
                                        hitOffset = end2 - 1;
                                    } else {
                                        int high = end2;
                                        int low = start2;
                                        while (high - low > 1) {
                                            final int mid = (high + low) / 2;
                                            final float edge = offsets[(mid - lineStart) * 2];
                                            if (!rtl2 && edge > screenRect.right || rtl2 && edge < screenRect.left) {
                                                high = mid;
                                                continue;
                                            }
                                            low = mid;
                                        }
                                        hitOffset = rtl2 ? high : low;
                                    }

                                    // runStartAt is asked about hitOffset + 1, one past the hit
                                    // character, and runEndAt about the start it returns. The
                                    // segment is then clipped to the run's start2 and end2.
                                    int segmentStart = segmentIterator.runStartAt(hitOffset + 1);
                                    if (segmentStart != -1) {
                                        int segmentEnd = segmentIterator.runEndAt(segmentStart);
                                        if (segmentEnd > start2) {
                                            if (segmentStart < start2) {
                                                segmentStart = start2;
                                            }

                                            if (segmentEnd <= end2) {
                                                end2 = segmentEnd;
                                            }

                                            final RectF boundingRect = new RectF(0.0F, (float) lineTop, 0.0F, (float) lineBottom);

                                            while (true) {
                                                if (rtl2) {
                                                    boundingRect.left = offsets[(end2 - 1 - lineStart) * 2];
                                                } else {
                                                    boundingRect.left = offsets[(segmentStart - lineStart) * 2];
                                                }

                                                if (rtl2) {
                                                    boundingRect.right = getRunEdge(segmentStart, lineStart, offsets);
                                                } else {
                                                    boundingRect.right = getRunEdge(end2 - 1, lineStart, offsets);
                                                }

                                                // A match leaves the block with end2 at this
                                                // segment's exclusive end; that value is then copied
                                                // into start2 and returned.
                                                if ((Boolean) predicate.test(boundingRect, screenRect)) {
                                                    break backward;
                                                }

                                                // Steps back to the previous segment end. A -1, or
                                                // an end at or before the run start, ends this run
                                                // with no match.
                                                end2 = segmentIterator.prevRunEnd(end2);
                                                if (end2 == -1 || end2 <= start2) {
                                                    break;
                                                }

                                                segmentStart = segmentIterator.runStartAt(end2);
                                                if (segmentStart < start2) {
                                                    segmentStart = start2;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Reached only when no segment matched, so the copy into start2 just
                            // below yields -1.
                            end2 = -1;
                        }
                        start2 = end2;
                    }

                    // A non-negative start2 is a match in this run. Otherwise the next run in scan
                    // order is tried until the last index has been handled.
                    if (start2 >= 0) {
                        return start2;
                    }

                    if (position == last) {
                        return -1;
                    }

                    position = position + step;
                }
            }
        }

        return -1;
    }

    /**
     * True when the parser's current element carries the named attribute in the Android resource
     * namespace. An empty value still counts as present, because only null means absent.
     */
    public static boolean hasAndroidAttribute(XmlPullParser $this$has, String name)
    {
        String namespace = "http://schemas.android.com/apk/res/android";

        final String value = $this$has.getAttributeValue(namespace, name);

        return value != null;
    }

    /**
     * True when some annotation's item is a UrlAnnotation and its range overlaps 0 to the text
     * length by RangeUtils.overlaps. A null list, or annotations of other kinds, give false.
     * Elements are read by index and cast to TextRange, so every element must be one.
     */
    public static final boolean hasInlineContent(AnnotatedText $this$hasInlineContent)
    {
        int length = $this$hasInlineContent.text.length();

        List annotations = $this$hasInlineContent.annotations;
        if (annotations != null) {
            int size = annotations.size();

            for (int i = 0; i < size; ++i) {
                AnnotatedRange range = (AnnotatedRange) annotations.get(i);

                if (range.item instanceof UrlAnnotation && RangeUtils.overlaps(0, length, range.start, range.end)) {
                    return true;
                }
            }
        }

        return false;
    }

    /** Draws the node's layout node again (DelegatableNode.invalidateDraw). */
    public static void invalidate(Node2 node) {
        ByteWriter.invalidateDraw(node);
    }

    public static final void invalidateNode(Node2 $this$invalidateFocusTarget)
    {
        // Invalidates the owner that ChannelUtils.requireOwner finds for the node; the node itself
        // is not changed here.
        ByteWriter.invalidateNode($this$invalidateFocusTarget);
    }

    /**
     * An unspecified color is never dark. Otherwise each channel passes through the color space's
     * transfer function and is weighted 0.2126 (red), 0.7152 (green) and 0.0722 (blue). The sum is
     * clamped to 0..1 and counts as dark at 0.5 or below. Example, with a transfer mapping 0 to 0
     * and 1 to 1: pure green gives 0.7152, not dark; pure blue gives 0.0722, dark.
     */
    public static final boolean isDarkColor(long $this$isDark)
    {
        if (!ColorCodec.sameColor($this$isDark, ColorCodec.UNSPECIFIED)) {
            final ColorSpace2 colorSpace = ColorCodec.colorSpaceOf($this$isDark);
            // A color whose space has a different model goes to StateChecks.fail with the model's
            // name. The cast below requires an RgbColorSpace.
            if (!ByteReader2.longEquals(colorSpace.model, 12884901888L)) {
                StateChecks.fail("The specified color must be encoded in an RGB color space. The supplied color space is "
                        .concat(ByteReader2.modelName(colorSpace.model)));
            }

            final Transfer function = ((RgbColorSpace) colorSpace).transfer;
            final double r = function.apply(ColorCodec.red($this$isDark));
            final double g = function.apply(ColorCodec.green($this$isDark));

            float luminance = (float) (function.apply(ColorCodec.blue($this$isDark)) * 0.0722 + (g * 0.7152 + r * 0.2126));

            if (luminance < 0.0F) {
                luminance = 0.0F;
            }

            if ((luminance > 1.0F ? 1.0F : luminance) <= 0.5) {
                return true;
            }
        }

        return false;
    }

    /**
     * Picks the record's data attribute for the master file table and checks it against the boot
     * sector; every rejection logs a warning through Logger2 and returns null. Candidates are the
     * attributes that attributesNamed returns for name "" and type 128.
     */
    public static NtfsNonResidentAttribute loadMasterFileTable(NtfsFileRecord $this$loadMasterFileTable, NtfsBootSector boot, boolean allVcns)
    {
        byte[] FILE = NtfsFileRecord.FILE_SIGNATURE;

        ArrayList candidates = $this$loadMasterFileTable.attributesNamed("", 128);
        ArrayList filtered = new ArrayList<>();

        int index = 0;
        int size = candidates.size();
        while (index < size) {
            NtfsAttribute attribute = (NtfsAttribute) candidates.get(index);
            ++index;
            boolean startsAtZero;
            // Without allVcns, only non-resident attributes whose startVcn is 0 pass the filter.
            // With allVcns every candidate passes, so several extents may remain.
            if (!(attribute instanceof NtfsNonResidentAttribute) ? false : ((NtfsNonResidentAttribute) attribute).startVcn == 0L) {
                startsAtZero = true;
            } else {
                startsAtZero = false;
            }

            if (allVcns || startsAtZero) {
                filtered.add(attribute);
            }
        }

        // Whatever ListUtils.singleElement returns is used only if it is a non-resident attribute.
        // Any other result is reported as having no single non-resident unnamed data attribute.
        Object single = ListUtils.singleElement(filtered);
        NtfsNonResidentAttribute mft;
        if (single instanceof NtfsNonResidentAttribute) {
            mft = (NtfsNonResidentAttribute) single;
        } else {
            mft = null;
        }

        if (mft != null) {
            long initialized = mft.initializedSize;
            List runs = mft.runs;
            long startVcn = mft.startVcn;
            // A table that does not begin at VCN 0 is rejected, with its start VCN in the message;
            // this can happen only when allVcns let a later extent through.
            if (startVcn == 0L) {
                if (mft.isCompressed() || mft.isEncrypted()) {
                    Logger2.warn("$MFT $DATA is compressed, encrypted or sparse");
                    return null;
                }

                if (runs == null || !runs.isEmpty()) {
                    Iterator iterator = runs.iterator();
                    while (iterator.hasNext()) {
                        DataRun next = (DataRun) iterator.next();
                        // A run with a null lcn rejects the table with the same message as a
                        // compressed or encrypted attribute.
                        if (next.lcn == null) {
                            Logger2.warn("$MFT $DATA is compressed, encrypted or sparse");
                            return null;
                        }
                    }
                }

                // The first run must start at the cluster the boot sector gives in mftLcn. A
                // missing first run, or one with a null lcn, fails the comparison.
                DataRun firstRun = (DataRun) ListUtils.firstElement(runs);

                boolean equal = false;
                if (firstRun != null) {
                    Long lcn = firstRun.lcn;
                    long mftLcn = boot.mftLcn;
                    if (lcn != null && lcn == mftLcn) {
                        equal = true;
                    }
                }

                if (!equal) {
                    Logger2.warn("$MFT does not start where the boot sector says");
                    return null;
                }

                long dataSize = mft.dataSize;
                // The table must hold at least boot.recordBytes of data, and the value in
                // initialized, which is the initialized size, must be at least dataSize. Example:
                // recordBytes 1024 with dataSize and initialized size both 262144 passes.
                if (dataSize >= boot.recordBytes && initialized >= dataSize) {
                    return mft;
                }

                Logger2.warn(HashingUtils.finishWithLong(initialized, " initialized", Format.formatLongs(dataSize, "$MFT of ", " bytes, ")));
                return null;
            }

            Logger2.warn(HashingUtils.concatLong(startVcn, "$MFT $DATA starts at VCN "));
            return null;
        }

        Logger2.warn("$MFT has no single non-resident unnamed $DATA");
        return null;
    }

    /**
     * Decodes one file-record buffer into an NtfsFileRecord: it checks the header, hands the
     * buffer to NtfsRecords.applyFixups and walks the attribute list up to its end marker. Many
     * structural problems log a warning and return null. Sizes that pass the buffer or volume, bad
     * VCN mappings and bad run headers throw NtfsException. Any throwable is rethrown unchanged.
     */
    public static NtfsFileRecord parseMftRecord(long record, long volumeSize, byte[] data)
    {
        try {
            // 48 bytes is the smallest buffer that holds every header field read below, the last
            // being the record number at offset 44.
            if (data.length >= 48) {
                byte[] signature = NtfsFileRecord.FILE_SIGNATURE;
                if (Arrays.equals(ArrayUtils.copyRange(data, 0, signature.length), signature)) {
                    // Header fields are read with ByteReader.readField(offset, byte count, flag,
                    // buffer), and every header field here passes false for the flag.
                    int usaOffset = (int) ByteReader.readField(4, 2, false, data);
                    int usaCount = (int) ByteReader.readField(6, 2, false, data);
                    // One update-sequence entry is needed per 512-byte sector, plus one. A
                    // 1024-byte record must therefore declare usaCount 3; any other count is
                    // rejected.
                    if (usaCount - 1 == data.length / 512) {
                        NtfsRecords records = NtfsRecords.INSTANCE;
                        // applyFixups receives the buffer before any further field is read, and a
                        // false result is reported as a torn record.
                        if (NtfsRecords.applyFixups(data)) {
                            // The record number is checked only when the update-sequence array
                            // starts at offset 48 or later, and it is compared with the low 32
                            // bits of record. Example: record 0x100000005 matches a stored 5.
                            if (usaOffset >= 48) {
                                long recordNumber = ByteReader.readField(44, 4, false, data);
                                if (recordNumber != (record & 4294967295L)) {
                                    Logger2.warnValue(Format.formatLongs(record, "record ", " says it is record "), recordNumber);
                                    return null;
                                }
                            }

                            // A used size beyond the buffer throws rather than returning null.
                            long usedSize = ByteReader.readField(24, 4, false, data);
                            if (usedSize > data.length) {
                                int length = data.length;
                                String message = Format.formatLongs(record, "record ", " uses ").append(usedSize).append(" of ")
                                        .append(length).append(" bytes").toString();
                                throw new NtfsException(message);
                            }

                            int attributeOffset = (int) ByteReader.readField(20, 2, false, data);
                            long baseReference = ByteReader.readField(32, 8, false, data);
                            int flags = (int) ByteReader.readField(22, 2, false, data);
                            int sequenceNumber = (int) ByteReader.readField(16, 2, false, data);
                            int hardLinkCount = (int) ByteReader.readField(18, 2, false, data);
                            // The base reference packs a 48-bit record number under a 16-bit
                            // sequence number, so 0x0003000000000010 gives base record 16 and base
                            // sequence 3.
                            long baseRecord = baseReference & 0xFFFFFFFFFFFFL;
                            int used = (int) usedSize;
                            int baseSequence = (int) (baseReference >>> 48);
                            ArrayList attributes = new ArrayList<>();
                            // The first attribute must be 8-byte aligned and start inside the used
                            // part; otherwise the record is rejected.
                            if (attributeOffset % 8 == 0 && attributeOffset < used) {
                                while (true) {
                                    int lengthOffset = attributeOffset + 4;
                                    // At least four bytes must remain for the next type field.
                                    // When they do not, the list has ended without a marker and
                                    // the record is rejected.
                                    if (lengthOffset > used) {
                                        break;
                                    }

                                    // 0xFFFFFFFF marks the end of the attribute list
                                    if (ByteReader.readField(attributeOffset, 4, false, data) == 4294967295L) {
                                        return new NtfsFileRecord(record, flags, sequenceNumber, hardLinkCount, baseRecord, baseSequence, attributes);
                                    }

                                    // Each attribute needs a 24-byte common header inside the used
                                    // size. Its declared length must be at least 24, a multiple of
                                    // 8, and fit within used, so every step of the loop stays
                                    // aligned and inside the record.
                                    int headerEnd = attributeOffset + 24;
                                    if (headerEnd <= used) {
                                        long lengthField = ByteReader.readField(lengthOffset, 4, false, data);
                                        if (lengthField >= 24L && lengthField % 8L == 0L && attributeOffset + lengthField <= used) {
                                            int attributeLength = (int) lengthField;
                                            long typeBits = 0L;
                                            // The type is assembled from four bytes, least
                                            // significant first; bytes 30 00 00 00 give type 48.
                                            for (int n = 0; n < 4; n++) {
                                                typeBits |= (data[attributeOffset + n] & 0xFFL) << n * 8;
                                            }
                                            int attributeType = (int) typeBits;
                                            // Byte 9 holds the name length in UTF-16 code units,
                                            // so the name takes twice that many bytes, starting at
                                            // the offset stored in bytes 10 and 11.
                                            int nameLength = data[attributeOffset + 9] & 0xFF;

                                            String name;
                                            if (nameLength != 0) {
                                                int nameOffsetPosition = attributeOffset + 10;
                                                long offsetBits = 0L;
                                                for (int n = 0; n < 2; n++) {
                                                    offsetBits |= (data[nameOffsetPosition + n] & 0xFFL) << n * 8;
                                                }
                                                int nameOffset = (int) offsetBits;

                                                // The name must start after the 24-byte header and
                                                // end inside the attribute. A 4-unit name at offset
                                                // 64 needs an attribute length of at least 72.
                                                if (nameOffset < 24) {
                                                    Logger2.warn(Format.formatAt(attributeOffset, "attribute name at ", " overruns"));
                                                    return null;
                                                }
                                                final int nameByteLength = nameLength * 2;
                                                if (nameByteLength + nameOffset > attributeLength) {
                                                    Logger2.warn(Format.formatAt(attributeOffset, "attribute name at ", " overruns"));
                                                    return null;
                                                }

                                                Charset charset = Charsets.UTF16LE;
                                                name = new String(data, nameOffset + attributeOffset, nameByteLength, charset);
                                            } else {
                                                name = "";
                                            }

                                            int attributeFlags = (int) ByteReader.readField(attributeOffset + 12, 2, false, data);
                                            int attributeId = (int) ByteReader.readField(attributeOffset + 14, 2, false, data);

                                            Object attribute;
                                            // A nonzero byte 8 marks a non-resident attribute,
                                            // whose fixed header runs through the initialized size
                                            // at offset 56 and so needs 64 bytes.
                                            if (data[attributeOffset + 8] != 0) {
                                                if (attributeLength < 64) {
                                                    Logger2.warn(HashingUtils.joinInts("non-resident attribute at ", attributeOffset, " is ", attributeLength, " bytes"));
                                                    return null;
                                                }

                                                long startVcn = ByteReader.readField(attributeOffset + 16, 8, false, data);
                                                long lastVcn = ByteReader.readField(headerEnd, 8, false, data);
                                                int runListOffset = (int) ByteReader.readField(attributeOffset + 32, 2, false, data);

                                                // The run list must start after that 64-byte header
                                                // and no later than the end of the attribute.
                                                if (runListOffset < 64 || runListOffset > attributeLength) {
                                                    Logger2.warn(Format.formatNumbers("run list at ", runListOffset, " overruns attribute at ", attributeOffset));
                                                    return null;
                                                }

                                                long allocatedSize = ByteReader.readField(attributeOffset + 40, 8, false, data);
                                                long dataSize = ByteReader.readField(attributeOffset + 48, 8, false, data);
                                                long initializedSize = ByteReader.readField(attributeOffset + 56, 8, false, data);

                                                int position = runListOffset + attributeOffset;
                                                int runListEnd = attributeOffset + attributeLength;

                                                // Rechecked in absolute positions: the run list must
                                                // lie inside the buffer and must not start past its
                                                // own end, otherwise an exception is thrown.
                                                if (position < 0 || runListEnd > data.length || position > runListEnd) {
                                                    int length = data.length;
                                                    String message = Format.formatRange("run list ", position, "..", runListEnd, " of ")
                                                            .append(length).toString();
                                                    throw new NtfsException(message);
                                                }

                                                ArrayList runs = new ArrayList<>();
                                                // lcn carries over between runs because each run's
                                                // offset field is added to the previous LCN. vcn
                                                // starts at startVcn and grows by each run's length.
                                                long lcn = 0L;
                                                long vcn = startVcn;
                                                while (position < runListEnd) {
                                                    byte header = data[position];
                                                    if (header == 0) {
                                                        break;
                                                    }

                                                    int headerBits = header & 0xFF;
                                                    // The header's low nibble is the size of the length
                                                    // field and its high nibble the size of the offset
                                                    // field. Example: header 0x21 means a 1-byte length
                                                    // and a 2-byte offset, so the run takes 4 bytes.
                                                    int lengthSize = header & 0xF;
                                                    int offsetSize = headerBits >>> 4;
                                                    // A zero-size length field, or a field wider than 8
                                                    // bytes, cannot be read and falls to the exception
                                                    // below.
                                                    if (lengthSize != 0 && (lengthSize <= 8 && offsetSize <= 8)) {
                                                        int lengthStart = position + 1;
                                                        int offsetStart = lengthStart + lengthSize;
                                                        // Both fields must end inside the run list, and the
                                                        // run length must be positive.
                                                        if (offsetStart + offsetSize <= runListEnd) {
                                                            long runLength = ByteReader.readField(lengthStart, lengthSize, true, data);
                                                            if (runLength > 0L) {
                                                                Long runLcn;
                                                                if (offsetSize == 0) {
                                                                    // a run without an offset is sparse
                                                                    runLcn = null;
                                                                } else {
                                                                    lcn = ByteReader.readField(offsetStart, offsetSize, true, data) + lcn;
                                                                    // The absolute LCN may not be negative, and the run
                                                                    // must end within volumeSize. The check is written
                                                                    // as a subtraction so the sum is never formed.
                                                                    if (lcn < 0L || runLength > volumeSize - lcn) {
                                                                        String message = Format.formatLongs(lcn, "run ", "+").append(runLength)
                                                                                .append(" lies off the volume of ").append(volumeSize).toString();
                                                                        throw new NtfsException(message);
                                                                    }
                                                                    runLcn = lcn;
                                                                }

                                                                // Adding runLength to vcn must not pass
                                                                // Long.MAX_VALUE; the check is written as a
                                                                // subtraction, so it cannot overflow itself.
                                                                if (vcn <= Long.MAX_VALUE - runLength) {
                                                                    runs.add(new DataRun(vcn, runLength, runLcn));
                                                                    vcn += runLength;
                                                                    // Incrementing lengthSize counts the header byte, so
                                                                    // position moves past the header, the length and the
                                                                    // offset; for header 0x21 it moves by 4.
                                                                    lengthSize++;
                                                                    position += lengthSize + offsetSize;
                                                                    continue;
                                                                }

                                                                Logger2.warn("run list overflows the VCN space");
                                                                return null;
                                                            }

                                                            Logger2.warnRange("run at ", position, " has length ", runLength);
                                                            return null;
                                                        }

                                                        Logger2.warn(Format.formatAt(position, "run at ", " overruns the list"));
                                                        return null;
                                                    }

                                                    // Reached for a header with a zero length size or an
                                                    // oversized field; the header appears in hex in the
                                                    // exception.
                                                    CharsKt.checkRadix(16);
                                                    String hex = Integer.toString(headerBits, 16);
                                                    hex.getClass();
                                                    String message = "run header 0x" + hex + " at " + position;
                                                    throw new NtfsException(message);
                                                }

                                                // Byte 34 holds the compression unit stored on the
                                                // attribute.
                                                int compressionUnit = data[attributeOffset + 34] & 0xFF;
                                                attribute = new NtfsNonResidentAttribute(attributeType, name, attributeFlags, attributeId, startVcn, lastVcn, allocatedSize, dataSize, initializedSize, runs, compressionUnit);

                                                // The covered VCNs must agree with the header. The
                                                // value from the last run, or startVcn when there
                                                // are no runs, must equal lastVcn + 1, and startVcn
                                                // may not be negative.
                                                DataRun lastRun = (DataRun) ListUtils.lastElement(runs);
                                                long mappedEnd;
                                                if (lastRun != null) {
                                                    mappedEnd = lastRun.lastVcn();
                                                } else {
                                                    mappedEnd = startVcn;
                                                }

                                                if (startVcn < 0L || mappedEnd != lastVcn + 1L) {
                                                    StringBuilder builder = HashingUtils.startBuilder("attribute at ", attributeOffset, " maps VCNs ", startVcn);
                                                    HashingUtils.appendLongBetween(builder, " until ", mappedEnd, " but declares ");
                                                    String message = builder.append(startVcn).append("..").append(lastVcn).toString();
                                                    throw new NtfsException(message);
                                                }

                                                // Sizes must satisfy 0 <= initializedSize <=
                                                // dataSize; allocatedSize is not checked here.
                                                if (dataSize < 0L || 0L > initializedSize || initializedSize > dataSize) {
                                                    String message = HashingUtils.startBuilder("attribute at ", attributeOffset, " declares data ", dataSize)
                                                            .append(", initialized ").append(initializedSize).toString();
                                                    throw new NtfsException(message);
                                                }
                                            } else {
                                                // A resident value has a 4-byte length at offset 16
                                                // and a 2-byte offset at 20. It must start after the
                                                // 24-byte header and end inside the attribute, and
                                                // its bytes are then copied out.
                                                long valueLength = ByteReader.readField(attributeOffset + 16, 4, false, data);
                                                int valueOffset = (int) ByteReader.readField(attributeOffset + 20, 2, false, data);

                                                if (valueOffset < 24 || valueOffset + valueLength > attributeLength) {
                                                    Logger2.warn(HashingUtils.finishWithInt(HashingUtils.startBuilder("resident value ", valueOffset, "+", valueLength),
                                                            " overruns attribute at ", attributeOffset));
                                                    return null;
                                                }

                                                int valueStart = valueOffset + attributeOffset;
                                                byte[] value = ArrayUtils.copyRange(data, valueStart, (int) valueLength + valueStart);
                                                attribute = new NtfsResidentAttribute(attributeType, name, attributeFlags, attributeId, value);
                                            }

                                            attributes.add(attribute);
                                            // The attribute length is a positive multiple of 8, so
                                            // moving by it keeps alignment and always advances the
                                            // loop.
                                            attributeOffset += attributeLength;
                                            continue;
                                        }

                                        Logger2.warn(HashingUtils.finishWithInt(HashingUtils.startBuilder("attribute at ", attributeOffset, " of length ", lengthField), " overruns ", used));
                                        return null;
                                    }

                                    Logger2.warn(Format.formatNumbers("attribute header at ", attributeOffset, " overruns ", used));
                                    return null;
                                }

                                // Reached when the loop stops because four bytes for the next type
                                // no longer fit within the used size.
                                Logger2.warn(Format.formatAt(used, "attribute list runs past ", " without an end marker"));
                                return null;
                            }

                            Logger2.warn(Format.formatNumbers("first attribute at ", attributeOffset, " of ", used));
                            return null;
                        }

                        Logger2.warn(Format.formatVolumeRecord(record, "record ", " is torn"));
                        return null;
                    }

                    Logger2.warn(Format.formatCount("record ", usaCount, " has an update sequence array of ", record));
                    return null;
                }
            }

            Logger2.warn(Format.formatVolumeRecord(record, "record ", " has no FILE magic"));
            return null;
        } catch (Throwable thrown) {
            // sneakyRethrow lets checked exceptions escape undeclared and unwrapped. Writing throw
            // before the call lets Java treat the catch block as ending the method.
            throw sneakyRethrow(thrown);
        }
    }

    public static boolean isDataPresent(JournalSource $this$isDataPresent)
    {
        // Calls readBlockAt with 1 and the length minus one, and reports whether
        // GptHeaders.parseHeader returns a result for the bytes read. A Failure4 result counts as
        // no data; any other result type goes to BlendColorSpace.unreachable and gives false.
        ReadResult readResult = $this$isDataPresent.readBlockAt(1, $this$isDataPresent.getLength() - 1L);
        byte[] data;
        if (readResult instanceof SuccessResult) {
            data = ((SuccessResult) readResult).data;
        } else {
            if (!(readResult instanceof Failure4)) {
                BlendColorSpace.unreachable();
                return false;
            }
            data = null;
        }
        return (data != null ? GptHeaders.parseHeader(data) : null) != null;
    }

    /**
     * Subtracts a without going below 0, and Integer.MAX_VALUE comes back unchanged whatever a is.
     * Example: 5 minus 8 gives 0, 5 minus 3 gives 2.
     */
    public static final int saturatedSubtract(int $this$saturatedSubtract, int a)
    {
        if ($this$saturatedSubtract == Integer.MAX_VALUE) {
            return $this$saturatedSubtract;
        }

        int result = $this$saturatedSubtract - a;
        return result < 0 ? 0 : result;
    }

    public static final Rect toAndroidRect(BoundsRect $this$toAndroidRect)
    {
        // Field-for-field copy with no normalization, so an inverted rectangle stays inverted.
        return new Rect(
                $this$toAndroidRect.left,
                $this$toAndroidRect.top,
                $this$toAndroidRect.right,
                $this$toAndroidRect.bottom
        );
    }

    public static final RectF toAndroidRectF(FloatRect $this$toAndroidRectF)
    {
        // Field-for-field copy into a RectF, in left, top, right, bottom order.
        return new RectF(
                $this$toAndroidRectF.left,
                $this$toAndroidRectF.top,
                $this$toAndroidRectF.right,
                $this$toAndroidRectF.bottom
        );
    }

    public static final FloatRect fromAndroidRectF(RectF $this$toFloatRect)
    {
        // Field-for-field copy back from a RectF, with no normalization.
        return new FloatRect(
                $this$toFloatRect.left,
                $this$toFloatRect.top,
                $this$toFloatRect.right,
                $this$toFloatRect.bottom
        );
    }

    /** toRectCopy of androidx Insets (EdgeInsets): the four sides in a RectCopy. */
    public static final RectCopy toRectCopy(EdgeInsets insets) {
        return new RectCopy(insets.left, insets.top, insets.right, insets.bottom);
    }

    public static final RectCopy toRectCopy(IntInsets $this$toRectCopy)
    {
        // Copies the four insets into a RectCopy in left, top, right, bottom order.
        return new RectCopy($this$toRectCopy.left, $this$toRectCopy.top, $this$toRectCopy.right, $this$toRectCopy.bottom);
    }

    /**
     * Replaces each "%s" in template with the next argument in order. Each argument goes through
     * safeToString, so null prints "null" and a throwing toString prints a placeholder.
     * Placeholders beyond the argument count stay as literal "%s", and no other % sequence is
     * special. Examples: ("%s + %s", 1) gives "1 + %s"; ("x=%s", 1, 2, 3) gives "x=1 [2, 3]".
     */
    public static String lenientFormat(String template, Object... args)
    {
        int argCount = args.length;

        // Reserves 16 characters per argument on top of the template; longer values simply make
        // the builder grow.
        int builderLength = (template.length() + (argCount * 16));

        StringBuilder builder = new StringBuilder(builderLength);

        int templateStart = 0;
        int i = 0;

        while (i < args.length) {
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }

            builder.append(template, templateStart, placeholderStart);
            builder.append(safeToString(args[i++]));
            // Skipping the two characters of "%s" makes the next search start after this
            // placeholder.
            templateStart = placeholderStart + 2;
        }

        // Appends the template text after the last replaced placeholder, including any "%s" left
        // unreplaced.
        builder.append(template, templateStart, template.length());

        // arguments without a placeholder are appended in brackets
        if (i < args.length) {
            builder.append(" [");
            builder.append(safeToString(args[i++]));

            while (i < args.length) {
                builder.append(", ");
                builder.append(safeToString(args[i++]));
            }
            builder.append(']');
        }

        return builder.toString();
    }

    /**
     * Abstract operations left to subclasses; nothing else in this class calls them.
     */
    public abstract ListenerNode takeListeners(FutureNode future);

    public abstract WaiterNode takeWaiters(FutureNode future);

    public abstract void putNext(WaiterNode waiter, WaiterNode next);

    public abstract void putThread(WaiterNode waiter, Thread thread);

    public abstract boolean casListeners(FutureNode future, ListenerNode expect, ListenerNode update);

    public abstract boolean casValue(FutureHolder future, Object expect, Object update);

    public abstract boolean casWaiters(FutureHolder future, WaiterNode expect, WaiterNode update);

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T
    {
        // The cast to T is unchecked and erased, so thrown leaves exactly as it came in, and the
        // method never returns normally.
        throw (T) thrown;
    }
}
