/*
 * Static helpers that work in a few groups. The Parcel readers go through a field header that
 * gives each field's size. readObjectHeader returns the end position that enforceFullyRead checks
 * later, and every field reader jumps to the end of its field so the Parcel position stays
 * aligned. Run helpers share one run model: runs are built with appendRange, VCNs are assigned
 * from prefix sums in buildPrefixRuns, and sliceRuns and fillFromQueue split runs at a cluster
 * count. The rest locate a metadata box in a mapped font buffer, apply text spans, measure UTF-8
 * length, read bounded system properties, parse attribute-list records, draw shapes and emit two
 * composable blocks.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.LocaleList;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LocaleSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import com.ralsafen.ntfsforge.R;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Subclasses supply setVisible and setInteractive. Every other member is static and needs no
 * instance.
 */
public abstract class NumberUtils {


    public abstract void setVisible(boolean z);

    public abstract void setInteractive(boolean z);


    /**
     * Walks a table directory to the 'meta' table, then walks that table's map to an emoji box,
     * and returns a TableReader placed on the root table found there. Throws IOException if either
     * lookup fails or the directory claims more than 100 tables.
     */
    public static TableReader findMetadataBox(MappedByteBuffer byteBuffer) throws IOException {
        long headerOffset = -1;

        // The duplicate has its own position, limit and byte order, so the caller's buffer is not
        // moved. Per the ByteBuffer contract its order starts as BIG_ENDIAN, so the directory
        // fields below are read big-endian.
        ByteBuffer moovBuffer = byteBuffer.duplicate();

        ByteBuffer2 reader = new ByteBuffer2(moovBuffer);
        ByteBuffer readerBuffer = (ByteBuffer) reader.buffer;
        reader.skipBytes(4);


        // Masking with 0xFFFF reads the 16-bit count as unsigned, so a stored 0xFFFF becomes 65535
        // and is then rejected by the limit below.
        int count = moovBuffer.getShort() & 0xFFFF;

        if (count > 100)
            throw new IOException("Cannot read metadata.");


        reader.skipBytes(6);

        // Each record is consumed as a 4-byte tag, 4 skipped bytes, a 32-bit offset and 4 more
        // skipped bytes, 16 bytes in all. This keeps the position on the next record even when the
        // tag does not match.
        for (int i = 0; i < count; i++) {
            int id = moovBuffer.getInt();
            reader.skipBytes(4);
            // The offset is widened to long and masked, so it is treated as unsigned.
            long offset = readerBuffer.getInt() & 0xffffffffL;
            reader.skipBytes(4);

            // 0x6D657461 is the 'meta' table tag
            if (1835365473 == id) {
                headerOffset = offset;
                break;
            }
        }


        // headerOffset stays -1 when no record matched, and control then falls through to the
        // IOException at the end.
        if (headerOffset != -1) {

            // The table offset is absolute, so it is turned into a forward distance from wherever
            // the directory walk stopped.
            reader.skipBytes((int) (headerOffset - moovBuffer.position()));

            // Twelve header bytes sit before the 32-bit count of map entries.
            reader.skipBytes(12);

            long numBoxes = readerBuffer.getInt() & 0xffffffffL;

            // Each map entry is read as tag, offset and a discarded third int, 12 bytes in all.
            // Non-matching entries are therefore stepped over whole.
            for (int i = 0; i < numBoxes; i++) {
                int boxType = moovBuffer.getInt();
                long relativeBoxOffset = readerBuffer.getInt() & 0xffffffffL;
                readerBuffer.getInt();

                // 0x456D6A69 'Emji' and 0x656D6A69 'emji'
                if (1164798569 == boxType ||
                        1701669481 == boxType) {

                    ((Buffer) moovBuffer).position((int) (headerOffset + relativeBoxOffset));

                    TableReader tableReader = new TableReader();
                    // From here on every read is little-endian, which differs from the big-endian
                    // directory reads above.
                    moovBuffer.order(ByteOrder.LITTLE_ENDIAN);
                    // The absolute getInt does not move the position. The root offset is added to
                    // the current position to find the table.
                    int rootOffset = moovBuffer.getInt(moovBuffer.position());
                    int tablePosition = moovBuffer.position() + rootOffset;
                    tableReader.buffer = moovBuffer;
                    tableReader.position = tablePosition;
                    // The int stored at the table is a signed distance that is subtracted from the
                    // table position to reach its vtable. The vtable's first short is then stored
                    // as vtableSize.
                    int vtableStart = tableReader.vtableStart = tablePosition - moovBuffer.getInt(tablePosition);
                    tableReader.vtableSize = ((ByteBuffer) tableReader.buffer).getShort(vtableStart);

                    return tableReader;

                }

            }

        }

        throw new IOException("Cannot read metadata.");

    }

    /**
     * Any non-zero int reads as true. The header must declare exactly 4 bytes, or
     * validateFieldSize throws.
     */
    public static boolean readBoolean(Parcel parcel, int i) {
        validateFieldSize(parcel, i, 4);
        return parcel.readInt() != 0;
    }

    /**
     * A declared size of 0 means the field holds no value and null is returned without reading.
     */
    public static IBinder readStrongBinder(Parcel parcel, int i) {
        int readFieldSize = readFieldSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (readFieldSize == 0) {
            return null;
        }
        IBinder readStrongBinder = parcel.readStrongBinder();
        // The position is set to start plus declared size whatever readStrongBinder consumed, so
        // the next field header is always read from the right place.
        parcel.setDataPosition(dataPosition + readFieldSize);
        return readStrongBinder;
    }

    public static int readInt(Parcel parcel, int i) {
        validateFieldSize(parcel, i, 4);
        return parcel.readInt();
    }

    public static long readLong(Parcel parcel, int i) {
        validateFieldSize(parcel, i, 8);
        return parcel.readLong();
    }

    /**
     * Decodes the field size from a header int. If the upper 16 bits are not all ones, they are
     * the size: 0x0004xxxx gives 4. If they are 0xFFFF, the size is the next int in the parcel.
     */
    public static int readFieldSize(Parcel parcel, int i) {
        int i2;
        if ((i & 0xFFFF0000) != -65536) {
            i2 = (char) (i >> 16);
        } else {
            i2 = parcel.readInt();
        }
        // The size must be non-negative and fit inside the remaining data. Otherwise a
        // ParcelException is thrown before any field bytes are touched.
        if (i2 < 0 || parcel.dataPosition() + i2 > parcel.dataSize()) {
            StringBuilder sb = new StringBuilder(20 + String.valueOf(i2).length());
            sb.append("Invalid field size: ");
            sb.append(i2);
            throw new ParcelException(sb.toString(), parcel);
        }
        return i2;
    }


    /**
     * Splits runs at clusterCount. Example: runs (vcn 0, len 10, lcn 100) and (vcn 10, len 5, lcn
     * 200) with clusterCount 12 give head (0,10,100) and (10,2,200), and tail (202,3). When
     * clusterCount covers every run, the runs are rebuilt and padded instead.
     */
    public static final qv1 sliceRuns(List<ClusterRange> runs, long clusterCount) {
        // The total length of all runs decides which branch runs. A clusterCount equal to the
        // total takes the rebuild path below.
        if (clusterCount < runs.stream().mapToLong(run -> run.length).sum()) {
            ArrayList headRuns = new ArrayList();
            ArrayList tailRuns = new ArrayList();

            for (Iterator iterator = runs.iterator(); iterator.hasNext(); ) {
                ClusterRange currentRun = (ClusterRange) iterator.next();

                // Intersect the run with the first clusterCount clusters (by VCN).

                long uncoveredWindowLength = clusterCount - currentRun.vcn;

                // The run's share of the window is clusterCount minus its VCN, clamped to
                // 0..length. A run starting at or past clusterCount yields 0 and adds nothing to
                // the head.
                long intersectionLength = IntRanges.clamp(uncoveredWindowLength, 0L, currentRun.length);

                if (intersectionLength > 0) {
                    headRuns.add(new ClusterRange(currentRun.vcn, intersectionLength, currentRun.lcn));
                }

                Long LCN = currentRun.lcn;
                // Sparse runs (null lcn) never enter the tail, and a run fully inside the window
                // leaves nothing over.
                if (LCN == null || intersectionLength >= currentRun.length) {
                    continue;
                }

                // Add the remaining part of the run to tailRuns.
                long tailRunLCN = LCN + intersectionLength;
                long tailRunLength = currentRun.length - intersectionLength;

                tailRuns.add(new qv1(tailRunLCN, tailRunLength));
            }

            return new qv1(headRuns, tailRuns);
        }

        // If clusterCount is greater than or equal to the total length of all runs
        ArrayList headCopy = new ArrayList();
        // appendRange merges each run with the previous one when their LCNs continue, so two runs
        // like (lcn 100, len 10) and (lcn 110, len 5) become one run of 15.
        for (ClusterRange run : runs) {
            appendRange(headCopy, run.lcn, run.length);
        }

        // Clusters beyond the runs' total are padded with a sparse run. For example, a total of 15
        // and a clusterCount of 20 append a null-LCN run of 5. buildPrefixRuns then renumbers VCNs
        // from 0 in list order.
        long remainingVCN = clusterCount - runs.stream().mapToLong(run -> run.length).sum();
        if (remainingVCN > 0L) {
            appendRange(headCopy, null, remainingVCN);
        }

        // Build prefix runs and return
        return new qv1(buildPrefixRuns(headCopy), ac0.f);
    }


    /**
     * Returns a size scaled against baseFontSize, or NaN for a unit type it does not handle.
     */
    public static final float resolveTextSize(long fontSize, float baseFontSize, LocalOwner localDensity) {
        long fontSizeType = TextUnitUtils.getTypeOf(fontSize);

        float fontSizeValue;
        if (TextUnitTypes.sameType(fontSizeType, 4294967296L)) {

            // At a font scale of 1.05 or below, the first unit type is converted straight to
            // pixels. Above it, the size is taken as a ratio of the base size converted into the
            // same unit.
            if (localDensity.getFontScale() > 1.05d) {

                long sp = localDensity.convertFromPixels(baseFontSize);
                // Dividing the two values in the same unit gives a unitless ratio, which is
                // multiplied by baseFontSize below. For example, a value of 14 against a base of
                // 16 in that unit gives 0.875 times baseFontSize.
                fontSizeValue = TextUnitUtils.getUnitValue(fontSize) / TextUnitUtils.getUnitValue(sp);
            } else {
                return localDensity.convertToPixels(fontSize);
            }

        } else if (TextUnitTypes.sameType(fontSizeType, 8589934592L)) {

            // The second unit type is already a multiplier. A value of 1.5 with baseFontSize 16
            // returns 24.
            fontSizeValue = TextUnitUtils.getUnitValue(fontSize);

        } else {
            return Float.NaN;
        }

        return fontSizeValue * baseFontSize;

    }


    /**
     * No span is added when color equals 16. Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text
     * inserted at either edge stays outside the span.
     */
    public static final void setForegroundColor(Spannable spannable, long color, int start, int end) {

        if (color != 16L) {
            spannable.setSpan(new ForegroundColorSpan(ComposeRuntimeUtils.colorToArgbInt(color)), start, end, 33);
        }

    }


    /**
     * The first unit type becomes an absolute pixel span and the second a relative multiplier
     * span. Any other type leaves the text unchanged.
     */
    public static final void setFontSize(Spannable spannable, long fontSize, LocalOwner localDensity, int start, int end) {

        long fontSizeType = TextUnitUtils.getTypeOf(fontSize);

        if (TextUnitTypes.sameType(fontSizeType, 4294967296L)) {

            float px = localDensity.convertToPixels(fontSize);
            // Pixels are rounded to an int, and passing false makes AbsoluteSizeSpan treat the
            // value as pixels, not dip.
            spannable.setSpan(new AbsoluteSizeSpan(ByteReader.roundToInt(px), false), start, end, 33);
            return;
        }
        if (TextUnitTypes.sameType(fontSizeType, 8589934592L)) {
            spannable.setSpan(new RelativeSizeSpan(TextUnitUtils.getUnitValue(fontSize)), start, end, 33);
        }

    }


    /**
     * A null localeSet adds no span. Otherwise the locales are gathered in key order into one
     * LocaleSpan over start..end.
     */
    public static final void setLocales(Spannable spannable, LocaleSet localeSet, int start, int end) {
        if (localeSet != null) {

            List localeKeys = localeSet.keys;
            ArrayList arrayList = new ArrayList(ComposeScreens.sizeOrDefault(localeSet, 10));

            for (Iterator iterator = localeKeys.iterator(); iterator.hasNext(); ) {
                LocaleKey key = (LocaleKey) iterator.next();

                arrayList.add(key.locale);
            }

            // The array keeps the order of localeSet.keys, which becomes the priority order of the
            // LocaleList.
            Object[] objects = arrayList.toArray(new Locale[0]);
            objects = Arrays.copyOf((Locale[]) objects, objects.length);
            LocaleList localeList = new LocaleList((Locale[]) objects);
            spannable.setSpan(new LocaleSpan(localeList), start, end, 33);

        }
    }


    /**
     * Reads the field's size from its header and moves the position past the field body without
     * decoding it.
     */
    public static void skipField(Parcel parcel, int i) {
        int readFieldSize = readFieldSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        parcel.setDataPosition(dataPosition + readFieldSize);
    }


    /**
     * Reads a long system property with an inclusive range check. A missing property gives
     * defaultValue. An unparseable value, or one outside minimum..maximum, throws
     * IllegalStateException.
     */
    public static final long getLongSystemProperty(long defaultValue, long minimum, long maximum, String propertyName) {

        String propertyValue = null;
        try {
            // A SecurityException is treated like an absent property, so the default is used.
            propertyValue = System.getProperty(propertyName);
        } catch (SecurityException ignored) {
        }

        if (propertyValue == null) {
            return defaultValue;
        } else {
            Long longValue = StringUtils2.parseLong(propertyValue);

            if (longValue != null) {

                long longNumber = longValue;
                // Both bounds are inclusive. The default value returned above is not
                // range-checked.
                if (minimum <= longNumber && longNumber <= maximum) {
                    return longNumber;
                }

                StringBuilder sb = new StringBuilder();
                sb.append("System property '").append(propertyName);
                sb.append("' should be in range ").append(minimum).append("..").append(maximum);
                sb.append(", but is '").append(longNumber).append('\'');

                String message = sb.toString();
                throw new IllegalStateException(message.toString());

            } else {
                String message = ("System property '" + propertyName + "' has unrecognized value '" + propertyValue + "'").toString();
                throw new IllegalStateException(message);
            }
        }
    }


    /**
     * The lower bound is always 1. The upper bound is Integer.MAX_VALUE when bit 8 of key is set,
     * otherwise 2097150. For example, key 8 allows up to 2147483647 and key 0 only up to 2097150.
     */
    public static int getIntSystemProperty(int defaultValue, int key, String propertyName) {
        return (int) getLongSystemProperty(defaultValue, 1L, ((8 & key) != 0 ? Integer.MAX_VALUE : 2097150), propertyName);
    }


    /**
     * Moves l clusters from the front of runQueue into arrayList, splitting the last pair taken.
     * Example: l 7 with queue [(100,5),(300,4)] appends (100,5) and (300,2) and leaves (302,2) at
     * the front.
     */
    public static void fillFromQueue(ArrayList arrayList, RunQueue runQueue, long l) {
        long l2 = l;

        while (l2 > 0) {
            qv1 pair = (qv1) runQueue.removeFirst();

            long destinationLCN = ((Number) pair.f).longValue();
            long runLength = ((Number) pair.g).longValue();

            long pull = Math.min(runLength, l2);

            appendRange(arrayList, destinationLCN, pull);

            // A partly used pair goes back to the front with its LCN advanced, so a later call
            // continues exactly where this one stopped.
            if (pull < runLength) {
                runQueue.addFirst(new qv1(destinationLCN + pull, runLength - pull));
            }

            l2 -= pull;
        }
    }


    /**
     * Built only from masks and shifts. Bits under the third mask pass through unchanged, and bits
     * under the first two masks are recombined with one-bit shifts.
     */
    public static final int permuteBitPairs(int value) {
        int i2 = 0x12492492 & value;
        int i3 = 0x24924924 & value;
        return (value & 0xc9249249) | (i2 | (i3 >> 1)) | ((i3 & (i2 << 1)));
    }

    // permuteBitPairs is Compose's updateChangedFlags (the changed mask of a restarted composable
    // group); files call it under these names.

    public static int updateChangedFlags(int flags) {
        return permuteBitPairs(flags);
    }

    public static int updateFlags(int flags) {
        return permuteBitPairs(flags);
    }

    public static int adjustFlags(int flags) {
        return permuteBitPairs(flags);
    }

    public static int readConstant(int flags) {
        return permuteBitPairs(flags);
    }

    public static int toIndex(int flags) {
        return permuteBitPairs(flags);
    }

    public static int changedFlags(int flags) {
        return permuteBitPairs(flags);
    }

    public static int computeFlags(int flags) {
        return permuteBitPairs(flags);
    }

    public static int scramble(int flags) {
        return permuteBitPairs(flags);
    }

    public static int toKey(int flags) {
        return permuteBitPairs(flags);
    }


    /**
     * Reads an object header and returns the absolute end of the object, for a later call to
     * enforceFullyRead. Throws if the header does not match or the end falls outside the parcel.
     */
    public static int readObjectHeader(Parcel parcel) {
        int i = parcel.readInt();
        int readFieldSize = readFieldSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        // The char cast keeps only the low 16 bits of the header int, and these must equal the
        // expected header value.
        if ((char) i != '佅') {
            String message;

            message = "Expected object header. Got 0x";
            message = message.concat(String.valueOf(Integer.toHexString(i)));
            throw new ParcelException(message, parcel);
        }
        int i2 = dataPosition + readFieldSize;
        // The end being less than the start catches int overflow from a huge declared size.
        // Exceeding dataSize catches truncated data.
        if (i2 < dataPosition || i2 > parcel.dataSize()) {
            StringBuilder sb = new StringBuilder(32 + String.valueOf(dataPosition).length() + String.valueOf(i2).length());
            sb.append("Size read is invalid start=");
            sb.append(dataPosition);
            sb.append(" end=");
            sb.append(i2);
            throw new ParcelException(sb.toString(), parcel);
        }
        return i2;
    }


    /**
     * Takes the clipped bounds, passes the top-left and bottom-right corners through h, and
     * rebuilds a rectangle from the two results.
     */
    public static final RectValue getBoundsOf(s41 layoutNode) {

        RectValue boundsInRoot = Checks.getClippedBounds(layoutNode, true);

        long topLeft = layoutNode.h(boundsInRoot.packedTopLeft());
        // Packs right into the high 32 bits and bottom into the low 32 bits, matching the layout
        // of packedTopLeft.
        long bottomRight = layoutNode.h((long) Float.floatToRawIntBits(boundsInRoot.right) << 32 | Float.floatToRawIntBits(boundsInRoot.bottom) & 0xFFFFFFFFL);

        // Unpacks x from the high half and y from the low half of each result.
        return new RectValue(Float.intBitsToFloat((int) (topLeft >> 32)), Float.intBitsToFloat((int) (topLeft & 0xFFFFFFFFL)), Float.intBitsToFloat((int) (bottomRight >> 32)), Float.intBitsToFloat((int) (bottomRight & 0xFFFFFFFFL)));
    }


    /**
     * Multiplies, rotates left by 15, then multiplies again. The products are taken in long and
     * cast to int, which keeps the same low 32 bits as int multiplication would.
     */
    public static int murmurMix(int hash) {
        long hash1 = (hash * 0xcc9e2d51L);
        long hash2 = (Integer.rotateLeft((int) hash1, 15) * 0x1b873593L);
        return (int) hash2;
    }


    /**
     * The declared size must equal i2 exactly. Otherwise a ParcelException reports both sizes, the
     * actual one also in hex.
     */
    public static void validateFieldSize(Parcel parcel, int i, int i2) {
        int readFieldSize = readFieldSize(parcel, i);
        if (readFieldSize != i2) {
            int size = i2;
            String hexSize = Integer.toHexString(readFieldSize);

            StringBuilder sb = new StringBuilder(19 + String.valueOf(size).length() + String.valueOf(readFieldSize).length() + 4 + String.valueOf(hexSize).length() + 1);

            sb.append("Expected size ");
            sb.append(size);
            sb.append(" got ");
            sb.append(readFieldSize);
            sb.append(" (0x");
            sb.append(hexSize);
            sb.append(")");

            throw new ParcelException(sb.toString(), parcel);
        }
    }


    /**
     * Counts UTF-8 bytes without encoding. Throws IllegalArgumentException if the count overflows
     * int.
     */
    public static int utf8Length(String str) {

        int length = str.length();

        // Skip the leading run of ASCII characters, which take one byte each.
        int index;

        // The loop body is empty because the loop only advances index.
        for (index = 0; index < length && str.charAt(index) < '\u0080'; index++) {
        }

        // Start from one byte per character and add the extra bytes below.
        int utf8Length = length;

        for (int i = index; i < length; i++) {
            char c = str.charAt(i);

            // (127 - c) >>> 31 is 1 exactly when c exceeds 127. For example, c 0xE9 gives 127 -
            // 233 = -106, whose sign bit gives 1, while ASCII characters after the prefix add 0.
            if (c < '\u0800') {
                // Branch free: adds one byte for characters in 0x80..0x7FF.
                utf8Length += (127 - c) >>> 31;
            } else {
                // The fallback handles everything from the first character at or above 0x800 to
                // the end, so the loop breaks after it.
                try {
                    utf8Length = computeStringLengthFallback(str, i, length, utf8Length);
                } catch (Utf8SurrogateException e) {
                    // An unpaired surrogate makes the count come from the JDK's UTF-8 encoder,
                    // which substitutes for the bad character instead of failing.
                    return str.getBytes(StandardCharsets.UTF_8).length;
                }

                break;
            }
        }

        // The total can only fall below the character count if the int wrapped. The message adds
        // 2^32 to report the real value.
        if (utf8Length < length) {
            StringBuilder sb = new StringBuilder();
            sb.append("UTF-8 length does not fit in int: ");
            sb.append((long) utf8Length + 4294967296L);

            throw new IllegalArgumentException(sb.toString());
        } else {
            return utf8Length;
        }
    }


    /**
     * Continues the count from startIndex, adding two extra bytes for characters at or above 0x800
     * and checking surrogate pairs. Throws Utf8SurrogateException on an unpaired surrogate.
     */
    private static final int computeStringLengthFallback(String str, int startIndex, int length, int utf8Length) {

        int utf8Length1 = utf8Length;

        for (int i = startIndex; i < length; i++) {
            char c = str.charAt(i);

            if (c < '\u0800') {
                utf8Length1 += (127 - c) >>> 31;
                continue;
            }

            // The extra 2 makes a three-byte character. For a surrogate pair, 2 characters already
            // counted plus 2 gives 4 bytes, and the skipped low surrogate adds nothing more.
            utf8Length1 += 2;

            // Check if we are in a high/low surrogate pair.
            if (c >= '\ud800' && c <= '\udfff') {
                // An unpaired surrogate throws Utf8SurrogateException.
                int codePoint = Character.codePointAt(str, i);

                // Character.codePointAt returns a value of 65536 or above only for a valid
                // high-low pair. A lone high or low surrogate returns itself and triggers the
                // exception.
                if (codePoint < 65536) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Unpaired surrogate at index ");
                    sb.append(i);
                    sb.append(" of ");
                    sb.append(length);
                    throw new Utf8SurrogateException(sb.toString());
                }

                // Skip the low surrogate.
                i++;
            }
        }

        return utf8Length1;
    }


    /**
     * Composable block that shows the drive_recovery text naming RECOVERY_APP, then a chip
     * labelled drive_sibling_get.
     */
    public static final void DriveRecoveryMessage(int i, js0 composer) {

        composer.W(966478335);

        // When N returns false, the body is skipped and Q is called instead.
        if (composer.N(i & 1, i != 0)) {
            Context applicationContext = (Context) composer.j(CompositionLocals.LocalContext);
            SiblingApp recoveryApp = SiblingApps.RECOVERY_APP;

            String stringResourceWithArgs = AppUtilsKt.stringResourceWithArgs(
                    R.string.drive_recovery, new Object[]{ recoveryApp.name }, composer
            );

            wn2 bodyText = ((ThemeValues) composer.j(DefaultLimiterHolder.defaultLimiter)).bodyText;

            PainterComposables.TextComposable(
                    stringResourceWithArgs,
                    null,
                    ((SpeedListState) composer.j(SpeedLocals.LocalSpeed)).speed,
                    0L,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    bodyText,
                    composer,
                    0,
                    0,
                    131066);
            String stringResourceWithArgs2 = AppUtilsKt.stringResourceWithArgs(
                    R.string.drive_sibling_get, new Object[]{ recoveryApp.name }, composer
            );
            boolean changed = composer.h(applicationContext);
            Object rememberedValue = composer.K();

            // A new LinkActionTask built with the context and 7 is made only when the context
            // changed or K returned the EMPTY marker. Otherwise the stored one is reused.
            if (changed || rememberedValue == ComposerConstants.EMPTY) {
                rememberedValue = new LinkActionTask(applicationContext, 7);
                composer.f0(rememberedValue);

            }
            ComponentsKt.SelectableChip(stringResourceWithArgs2, (ActionCallback) rememberedValue, ColorPalette.DEFAULT, null, false, null, composer, 0, 56);

        } else {
            composer.Q();
        }

        k32 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new RecomposeBlock(i, 7);
        }
    }


    /**
     * Composable block for one sibling app: a title with the drive_sibling text and a chip whose
     * action is built from the context and siblingApp.
     */
    public static final void DriveSiblingItem(SiblingApp siblingApp, js0 composer, int i) {

        String name = siblingApp.name;
        composer.W(939360849);
        // Bit 4 is set when h(siblingApp) is true, otherwise bit 2. For example, i 0 with h true
        // gives i2 4, and with h false gives i2 2.
        int i2 = i | (composer.h(siblingApp) ? 4 : 2);

        // (i2 & 3) != 2 is false only when bit 1 is set and bit 0 is clear, as with i2 2.
        if (composer.N(i2 & 1, (i2 & 3) != 2)) {

            Context applicationContext = (Context) composer.j(CompositionLocals.LocalContext);
            String stringResourceWithArgs = AppUtilsKt.stringResourceWithArgs(R.string.drive_sibling, new Object[]{name}, composer);

            wn2 textInput = ((ThemeValues) composer.j(DefaultLimiterHolder.defaultLimiter)).titleText;

            PainterComposables.TextComposable(
                    stringResourceWithArgs,
                    null,
                    ((SpeedListState) composer.j(SpeedLocals.LocalSpeed)).speed,
                    0L,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    textInput,
                    composer,
                    0,
                    0,
                    131066);

            String stringResourceWithArgs2 = AppUtilsKt.stringResourceWithArgs(R.string.drive_sibling_get, new Object[]{name}, composer);

            // By De Morgan, the second term equals (i2 & 0xE) == 4 || h(siblingApp). The
            // TaskRunner3 action is rebuilt when the context or the app changed, or when nothing
            // was stored yet.
            boolean changed = composer.h(applicationContext) | !((i2 & 0xE) != 4 && !composer.h(siblingApp));

            Object rememberedValue = composer.K();
            if (changed || rememberedValue == ComposerConstants.EMPTY) {
                rememberedValue = new TaskRunner3(6, applicationContext, siblingApp);
                composer.f0(rememberedValue);
            }

            ComponentsKt.SelectableChip(stringResourceWithArgs2, (ActionCallback) rememberedValue, ColorPalette.DEFAULT, null, false, null, composer, 0, 56);


        } else {
            composer.Q();
        }

        k32 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ResultCallback(i, 27, siblingApp);
        }

    }


    /**
     * Packs val1's raw bits into the high half and val2's into the low half. packFloats(1f, 2f)
     * gives 0x3F80000040000000, and the raw bits keep NaN payloads.
     */
    public static final long packFloats(float val1, float val2) {
        return(((long) Float.floatToRawIntBits(val1) << 32) | (0xFFFFFFFFL & (long)Float.floatToRawIntBits(val2)));
    }


    /**
     * Returns a new array two longer, with obj at index i and obj2 at i + 1. i must lie in
     * 0..objects.length.
     */
    public static final Object[] insertPair(Object[] objects, int i, Object obj, Object obj2) {
        Object[] objectsArray = new Object[objects.length + 2];

        qf.K0(0,i,6,objects,objectsArray);

        qf.G0(i + 2, i, objects.length, objects, objectsArray);

        objectsArray[i] = obj;
        objectsArray[i + 1] = obj2;
        return objectsArray;
    }

    /**
     * Returns a new array two shorter, without the two slots at i and i + 1.
     */
    public static final Object[] removePair(int i, Object[] objects) {
        Object[] objectsArray = new Object[objects.length - 2];

        qf.K0(0,i,6,objects,objectsArray);
        qf.G0(i,i + 2,objects.length,objects,objectsArray);

        return objectsArray;
    }


    /**
     * Returns a new array one shorter, without the slot at i.
     */
    public static final Object[] removeAt(int i, Object[] objects) {
        Object[] objectsArray = new Object[objects.length - 1];

        qf.K0(0,i,6,objects,objectsArray);
        qf.G0(i,i + 1,objects.length,objects,objectsArray);

        return objectsArray;
    }


    /**
     * Appends a run or extends the last one. With a last run of (len 10, lcn 100), appending lcn
     * 110 len 5 gives (15, 100), while lcn 120 adds a separate entry.
     */
    public static void appendRange(ArrayList runs, Long destinationLCN, long length) {
        ClusterRun2 last = (ClusterRun2) at.P0(runs);

        boolean canMerge = false;

        if (last != null) {
            Long a = last.lcn;
            // Two sparse (null-LCN) runs always merge. A sparse run never merges with an allocated
            // one.
            if (destinationLCN == null) {
                if (a == null) {
                    canMerge = true;
                }
            } else if (a != null && a + last.length == destinationLCN) {
                canMerge = true;
            }
        }

        if (last != null && canMerge) {
            int lastIndex = runs.size() - 1;
            long updatedLength = last.length + length;

            // The last entry is replaced by a new ClusterRun2, not changed in place.
            runs.set(lastIndex, new ClusterRun2(updatedLength, last.lcn));
        } else {
            runs.add(new ClusterRun2(length, destinationLCN));
        }
    }


    /**
     * Edges count as inside. Any NaN coordinate fails the comparisons and gives false.
     */
    public static boolean containsPoint(RectValue rectValue, float px, float py) {
        float left = rectValue.left;
        if (px <= rectValue.right && left <= px) {
            float top = rectValue.top;
            if (py <= rectValue.bottom && top <= py) {
                return true;
            }
        }

        return false;
    }

    /**
     * A size of 0 gives null. Otherwise the bundle is read and the position is set to the field
     * end, whatever readBundle consumed.
     */
    public static Bundle readBundle(Parcel parcel, int i) {
        int readFieldSize = readFieldSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (readFieldSize == 0) {
            return null;
        }
        Bundle readBundle = parcel.readBundle();
        parcel.setDataPosition(dataPosition + readFieldSize);
        return readBundle;
    }

    /**
     * Same size-0 and repositioning rules as readBundle, with the value built by the given
     * creator.
     */
    public static Parcelable readParcelable(Parcel parcel, int i, Parcelable.Creator creator) {
        int readFieldSize = readFieldSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (readFieldSize == 0) {
            return null;
        }
        Parcelable parcelable = (Parcelable) creator.createFromParcel(parcel);
        parcel.setDataPosition(dataPosition + readFieldSize);
        return parcelable;
    }

    /**
     * Same size-0 and repositioning rules as readBundle, applied to a string.
     */
    public static String readString(Parcel parcel, int i) {
        int readFieldSize = readFieldSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (readFieldSize == 0) {
            return null;
        }
        String readString = parcel.readString();
        parcel.setDataPosition(dataPosition + readFieldSize);
        return readString;
    }

    /**
     * Same size-0 and repositioning rules as readBundle, applied to a typed array.
     */
    public static Object[] readTypedArray(Parcel parcel, int i, Parcelable.Creator creator) {
        int readFieldSize = readFieldSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (readFieldSize == 0) {
            return null;
        }
        Object[] createTypedArray = parcel.createTypedArray(creator);
        parcel.setDataPosition(dataPosition + readFieldSize);
        return createTypedArray;
    }

    /**
     * Same size-0 and repositioning rules as readBundle, applied to a typed list.
     */
    public static ArrayList readTypedArrayList(Parcel parcel, int i, Parcelable.Creator creator) {
        int readFieldSize = readFieldSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (readFieldSize == 0) {
            return null;
        }
        ArrayList createTypedArrayList = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(dataPosition + readFieldSize);
        return createTypedArrayList;
    }

    /**
     * Draws a shape in three ways. A KeyHolder is drawn as a plain rectangle. A RectWrapper uses
     * its path when one is set, and a rounded rectangle otherwise. An lu1 draws its path a.
     */
    public static void drawShape(ColorSample canvas, Object shape, long colorIn) {
        long color = colorIn;

        if (shape instanceof KeyHolder) {

            RectValue rect = ((KeyHolder) shape).key;
            float left = rect.left;
            float top = rect.top;

            // The top-left corner is packed with x high and y low. The size is packed the same way
            // from width and height.
            long topLeft = (0xFFFFFFFFL & (long) Float.floatToRawIntBits(top)) | ((long) Float.floatToRawIntBits(left) << 32);
            int intBitsX = Float.floatToRawIntBits(rect.right - left);
            int intBitsY = Float.floatToRawIntBits(rect.bottom - top);
            long size = (0xFFFFFFFFL & intBitsY) | ((long) intBitsX << 32);

            canvas.drawRect(color, topLeft, size, 1.0f, 3);

        } else if (shape instanceof RectWrapper) {

            RectWrapper shape2 = (RectWrapper) shape;

            PathWrapper path = shape2.cleaner;

            // A non-null path takes priority, and the rounded-rectangle fields are then not read.
            if (path != null) {
                canvas.drawPath(path, color, tl0.a);
                return;
            }

            u62 roundRect = AppUtilsKt.toRoundRect(shape2.source);
            float top = roundRect.b;
            float left = roundRect.a;

            long cornerRadiusArray = roundRect.h;
            // Only the high 32 bits of h are read, and that float is used as both halves of the
            // corner radius passed to drawRoundRect.
            float topLeftCorner = Float.intBitsToFloat((int) (cornerRadiusArray >> 32));

            long topStartAndLeft = (Float.floatToRawIntBits(top) & 0xFFFFFFFFL) | ((long) Float.floatToRawIntBits(left) << 32);
            long bottomEndAndWidthHigh = Float.floatToRawIntBits(roundRect.c - left);
            long heightLow = Float.floatToRawIntBits(roundRect.d - top) & 0xFFFFFFFFL;

            long size = heightLow | ((long) bottomEndAndWidthHigh << 32);

            long cornerX = Float.floatToRawIntBits(topLeftCorner);
            long cornerY = (Float.floatToRawIntBits(topLeftCorner) & 0xFFFFFFFFL) | (cornerX << 32);

            canvas.drawRoundRect(color, topStartAndLeft, size, cornerY, tl0.a);

        } else if (shape instanceof lu1) {
            canvas.drawPath(((lu1) shape).a, color, tl0.a);
        } else {
            Diagnostics.unreachable();
        }

    }


    /**
     * With no job in the context, nothing happens. If a job exists and its b() is false, whatever
     * p() returns is thrown.
     */
    public static final void ensureActive(xz context) {
        w21 job = (w21) context.k(EqualityPolicy.JOB_KEY);

        if (job != null && !job.b()) {
            throw job.p();
        }

    }

    /**
     * Any position other than the end returned by readObjectHeader throws, including one short of
     * it.
     */
    public static void enforceFullyRead(Parcel parcel, int i) {
        int dataPosition = parcel.dataPosition();

        if (dataPosition != i) {

            StringBuilder sb = new StringBuilder(26 + String.valueOf(i).length());

            sb.append("Overread allowed size end=");
            sb.append(i);

            throw new ParcelException(sb.toString(), parcel);
        }
    }

    /**
     * Gives each run a VCN equal to the sum of the lengths before it. Lengths [10, 5] give prefix
     * sums [0, 10, 15] and ranges at VCN 0 and VCN 10.
     */
    public static ArrayList buildPrefixRuns(ArrayList clusterRanges) {
        Iterable<Long> iterable;
        Iterator firstLongIt;
        Iterator clusterRangesIt;

        int count = ComposeScreens.sizeOrDefault(clusterRanges, 9);
        if (count == 0) {
            iterable = (Iterable) ComposeScreens.singletonListOf(0L);
        } else {
            ArrayList prefixSums = new ArrayList(count + 1);
            long sum = 0L;
            prefixSums.add(sum);

            for (Object obj : clusterRanges) {
                ClusterRun2 run = (ClusterRun2) obj;
                sum += (run.length);
                prefixSums.add(sum);
            }

            iterable = prefixSums;
        }

        firstLongIt = iterable.iterator();
        clusterRangesIt = clusterRanges.iterator();

        Iterable<Long> firstLongs = iterable;

        List clusterRanges2 = (List) clusterRanges;

        ArrayList clusterRangeList = new ArrayList(Math.min(ComposeScreens.sizeOrDefault(firstLongs, 10), ComposeScreens.sizeOrDefault(clusterRanges2, 10)));

        // Zipping stops at the shorter sequence, so the final total is dropped. An empty input
        // gives an empty list even though the prefix list holds [0].
        while (firstLongIt.hasNext() && clusterRangesIt.hasNext()) {

            long firstLong = ((Number) firstLongIt.next()).longValue();
            ClusterRun2 nextRun = (ClusterRun2) clusterRangesIt.next();
            Long secondLong = nextRun.lcn;

            clusterRangeList.add(new ClusterRange(firstLong, nextRun.length, secondLong));
        }

        return clusterRangeList;

    }


    /**
     * Returns the job from the context. With none, it calls reportMissingContext and returns null
     * only if that call returns.
     */
    public static final w21 getJob(xz context) {
        w21 key = (w21) context.k(EqualityPolicy.JOB_KEY);

        if (key != null) {
            return key;
        }

        Diagnostics.reportMissingContext(context, "Current context doesn't contain Job in it: ");
        return null;
    }


    /**
     * The holder is created on first use and stored in the view's tag, so later calls for the same
     * view return the same holder.
     */
    public static final PoolingContainerHolder getPoolingContainerListenerHolder(View view) {

        PoolingContainerHolder tag = (PoolingContainerHolder) view.getTag(R.id.pooling_container_listener_holder_tag);

        if (tag != null) {
            return tag;
        }

        Object tag2 = new PoolingContainerHolder();
        view.setTag(R.id.pooling_container_listener_holder_tag, tag2);
        return (PoolingContainerHolder) tag2;
    }


    /**
     * Returns the 5 bits starting at startBit. The mask drops any sign bits the arithmetic shift
     * brings in. For example, value 108 with startBit 2 gives 27.
     */
    public static final int extractBits(int value, int startBit) {
        return ((value >> startBit) & 31);
    }


    public static final void cancelScope(Node2 coroutineScope) {
        Coroutines.cancel(coroutineScope.getCoroutineScope(), null);
    }


    /**
     * A MutableJob registers the handler directly. Any other job goes through y with the handler
     * wrapped in an s.
     */
    public static final y40 invokeOnCancellation(w21 job, boolean b, a31 cancelHandler) {

        if (job instanceof MutableJob) {
            return ((MutableJob) job).invokeOnCompletion(b, cancelHandler);
        }

        return job.y(cancelHandler.r(), b, new s(1, cancelHandler, a31.class, "invoke", "invoke(Ljava/lang/Throwable;)V", 0, 0, 6));

    }


    /**
     * A context without a job counts as active.
     */
    public static final boolean isActive(xz context) {
        w21 key = (w21) context.k(EqualityPolicy.JOB_KEY);

        if (key != null) {
            return key.b();
        }

        return true;
    }


    /**
     * Returns false when there is no node or layout node. Otherwise it tests the packed position,
     * x high and y low, against the bounds from getBoundsOf, with edges counted as inside.
     */
    public static final boolean containsLocation(PointerTarget target, boolean axis) {

        NodeRef node = target.node;
        boolean isValid = false;

        if (node != null) {
            s41 node2 = node.getLayoutNode();

            if (node2 != null) {

                RectValue bounds = getBoundsOf(node2);
                long position = target.getPackedPosition(axis);

                float left = bounds.left;
                float right = bounds.right;

                float px = Float.intBitsToFloat((int) (position >> 32));

                if (left <= px && px <= right) {

                    float top = bounds.top;
                    float bottom = bounds.bottom;

                    float py = Float.intBitsToFloat((int) (position & 4294967295L));

                    if (top <= py && py <= bottom) {
                        isValid = true;
                    }
                }
            }
        }

        return isValid;
    }

    /**
     * Walks count records back to back, each length being a 2-byte little-endian value 4 bytes
     * into its record, and returns the offset after the last one. data.getClass() throws
     * NullPointerException for null data.
     */
    public static int sumEntryLengths(int count, byte[] data) {
        data.getClass();

        int position = 0;
        for (int i = 0; i < count; i++) {

            int lengthOffset = position + 4;
            long length = 0L;

            for (int b = 0; b < 2; b++) {
                int currentByte = 255 & data[lengthOffset + b];
                length |= (long)currentByte << (b * 8);
            }

            position += (int)length;

        }

        return position;
    }


    /**
     * Parses consecutive attribute-list records into AttributeListEntry objects. Empty input gives
     * an empty list. Any malformed record logs a message and returns null for the whole list.
     */
    public static ArrayList parseAttributeList(byte[] bytes) {
        bytes.getClass();

        ArrayList list = new ArrayList();

        int position = 0;

        while (position < bytes.length) {
            // At least 0x1a bytes must remain before any header field is read.
            if (position + 0x1a > bytes.length) {
                String message = Messages.formatLengthMessage("attribute list entry at ", position, " overruns ", bytes.length);
                Logs.logWarning(message);
                return null;
            }

            // 2-byte little-endian record length at position + 4
            int recordLength = (int) LeBytes.readLittleEndian(position + 4, 2, false, bytes);

            // A length that is at least 0x1a and a multiple of 8 cannot be below 32. A length of
            // 0x20 at position 0 puts the next record at 0x20.
            if (recordLength < 0x1a || recordLength % 8 != 0 || position + recordLength > bytes.length) {
                String message = Messages.formatLengthMessage("attribute list entry at ", position, " of length ", recordLength);
                Logs.logWarning(message);
                return null;
            }

            int fileNameLength = bytes[(position + 6)] & 0xff;
            int fileNameOffset = bytes[position + 7] & 0xff;


            // The name is counted in 2-byte units and must start after the 0x1a-byte header and
            // end within the record.
            if (fileNameLength > 0 && (fileNameOffset < 0x1a || fileNameOffset + (fileNameLength * 2) > recordLength)) {
                String message = Messages.formatNameMessage(position, "attribute list entry at ", " has a name overrunning it");
                Logs.logWarning(message);
                return null;
            }

            // 8-byte little-endian starting VCN at position + 8
            long lowVcn = LeBytes.readLittleEndian(position + 8, 8, false, bytes);

            // The 8-byte VCN can come out negative, and such entries are rejected.
            if (lowVcn < 0) {
                Logs.logError("attribute list entry at ", position, " starts at VCN ", lowVcn);
                return null;
            }

            // 8-byte little-endian file reference at position + 0x10
            long reference = LeBytes.readLittleEndian(position + 0x10, 8, false, bytes);

            // The low 48 bits give the record number and the high 16 bits the sequence value.
            long fileRecord = reference & 0xffffffffffffL;
            int recordSequence = (int)(reference >>> 48);


            // Create the entry and add it to the list.
            AttributeListEntry entry = new AttributeListEntry(
                    (int) LeBytes.readLittleEndian(position, 4, false, bytes),
                    fileNameLength == 0
                            ? ""
                            : new String(bytes, position + fileNameOffset, fileNameLength * 2, nr.c),
                    lowVcn,
                    fileRecord,
                    recordSequence,
                    (int) LeBytes.readLittleEndian(position + 0x18, 2, false, bytes)
            );

            list.add(entry);

            // Advancing by the validated record length keeps each loop pass at the start of a
            // record.
            position += recordLength;
        }

        return list;
    }


    /** Asks the layout node a modifier node sits in to measure again (no-op while detached; H10). */
    public static void invalidateLayout(Node2 node) {
        if (node.layoutNode instanceof LayoutNode) {
            ((LayoutNode) node.layoutNode).invalidateMeasure();
        }
    }

    /** The node's state changed: its layout node measures (and so places and draws) again. */
    public static void invalidateState(Node2 node) {
        invalidateLayout(node);
    }
}
