/*
 * Collects static helpers for a Compose-based Android UI: big-endian byte encoding of tagged
 * strings, packing and blending of 64-bit color values, surrounding-text setup for input methods,
 * the composable text emitters, a shared-flow factory, theme color selection, lifecycle-bound
 * state collection and EXIF thumbnail lookup. The text path runs from annotatedText or plainText.
 * annotatedText either lays text out itself or passes the work to linkedAnnotatedText, translating
 * its per-parameter change bitmask into the callee's slot order. The color helpers share one
 * layout. 8-bit channels sit in the upper 32 bits; otherwise three half floats, a 10-bit alpha and
 * a 6-bit space id are used. The abstract instance members declare an Intent-based request and
 * result contract for subclasses.
 */
package unnamed

import com.ralsafen.ntfsforge.R
import android.content.Context
import android.content.Intent
import android.media.ExifInterface
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.DragEvent
import android.view.inputmethod.EditorInfo
import java.io.IOException
import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import kotlin.coroutines.coroutineContext

abstract class ComposeRuntimeUtils {
    companion object {
        @JvmField
        val defaultHashSeed: fv = fv(1240429016, false, hv(3));


        /**
         * REMOVED_TASK, CLOSED_EMPTY and NO_VALUE are three separate j2 objects, each built once
         * here with its own label.
         */
        @JvmField
        val removedTaskMarker: j2 = j2("REMOVED_TASK", 1);

        @JvmField
        val closedEmptyMarker: j2 = j2("CLOSED_EMPTY", 1);

        @JvmField
        val zeroHashHolder: ia1 = ia1(13);

        /**
         * Has zero elements, so the one instance can be handed to every caller and none of them
         * can store anything into it.
         */
        @JvmField
        val emptyStackTrace: Array<StackTraceElement?> = arrayOf()

        @JvmField
        val defaultIntArray: qx0 = qx0(2)

        @JvmField
        val noValueMarker: j2 = j2("NO_VALUE", 1)

        @JvmField
        val pairRegistryA: sq2 = sq2(ai2(17), zt2(4));


        @JvmField
        val pairRegistryB: sq2 = sq2(ai2(18), ai2(19));

        @JvmField
        val pairRegistryC: sq2 = sq2(ai2(20), ai2(21));

        @JvmField
        val pairRegistryD: sq2 = sq2(ai2(22), ai2(23));

        @JvmField
        val pairRegistryE: sq2 = sq2(ai2(24), ai2(25));

        @JvmField
        val pairRegistryF: sq2 = sq2(ai2(26), ai2(27));

        @JvmField
        val pairRegistryG: sq2 = sq2(ai2(28), ai2(29));

        @JvmField
        val pairRegistryH: sq2 = sq2(zt2(0), zt2(1));

        @JvmField
        val pairRegistryI: sq2 = sq2(zt2(2), zt2(3));

        /**
         * A size fits only when width lies within gx.j(constraints)..gx.h(constraints) and height
         * within gx.i..gx.g, all bounds inclusive. For example, with width bounds 10..100, widths
         * 10 and 100 pass, while 9 and 101 return false before the height is read.
         */
        @JvmStatic
        fun fitsConstraints(
            width: Int,
            height: Int,
            constraints: Long
        ): Boolean {
            val minWidth: Int = gx.j(constraints)
            if (width > gx.h(constraints) || minWidth > width) {
                return false
            }
            val minHeight: Int = gx.i(constraints)
            return if (height <= gx.g(constraints) && minHeight <= height) true else false
        }

        /**
         * Builds a buffer of 2n+8 bytes for a string of n chars. Bytes 0-1 hold 2n+6, the count of
         * bytes that follow them. Bytes 2-5 hold the low 32 bits of value, bytes 6-7 hold n, and
         * each char follows as two big-endian bytes. For "ab" the buffer is 12 bytes and starts
         * 0x00 0x0A.
         */
        @JvmStatic
        fun encodeTaggedString(value: Long, text: String): ByteArray {
            val output = ByteArray(text.length * 2 + 8)
            writeShortBigEndian(output, 0, text.length * 2 + 6)
            writeLongBigEndian(value, 2, output)
            writeStringUtf16(output, 6, text)
            return output
        }

        /**
         * Both inputs are converted with gt.a into ColorSpaces.x before their four channels are read, so
         * the blend always happens in that space. The packed result is converted back with gt.a
         * using gt.f(b), so the output follows the second argument.
         */
        @JvmStatic
        fun lerpColor(a: Long, b: Long, alpha: Float): Long {
            val space = ColorSpaces.x
            val colorA = gt.a(a, space)
            val colorB = gt.a(b, space)
            val a0 = gt.d(colorA)
            val r0 = gt.h(colorA)
            val g0 = gt.g(colorA)
            val b0 = gt.e(colorA)
            val a1 = gt.d(colorB)
            val r1 = gt.h(colorB)
            val g1 = gt.g(colorB)
            val b1 = gt.e(colorB)
            // The fraction is clamped to 0..1 before use, so 1.5 behaves as 1.0 and -0.2 as 0.0.
            var fraction = alpha
            if (fraction < 0.0f) {
                fraction = 0.0f
            }
            if (fraction > 1.0f) {
                fraction = 1.0f
            }
            return gt.a(
                packColorToLong(
                    y11.L(r0, r1, fraction),
                    y11.L(g0, g1, fraction),
                    y11.L(b0, b1, fraction),
                    y11.L(a0, a1, fraction),
                    space
                ), gt.f(b)
            )
        }

        /**
         * Inputs are raw ARGB values held in the low 32 bits of a Long, as the ThemePalette fields
         * are, not the shifted form. Only red, green and blue are blended, and argbToLong forces
         * the result's alpha to 0xFF. For example, 0xFF000000 toward 0xFFFFFFFF at 0.5 gives
         * round(127.5) = 128 per channel, so 0xFF808080 shifted left by 32.
         */
        @JvmStatic
        fun interpolateColorLong(b: Long, color: Long, factor: Float): Long {
            return argbToLong(
                lerpColorChannel(
                    b,
                    color,
                    factor,
                    16
                ),                                     // Red
                lerpColorChannel(
                    b,
                    color,
                    factor,
                    8
                ),                                     // Green
                lerpColorChannel(b, color, factor, 0)  // Blue
            )
        }

        /**
         * Takes the byte at shift (16, 8 or 0) from each value and moves from b's byte toward
         * color's by factor, rounding to the nearest integer. factor is not clamped here; for
         * example, bytes 100 and 200 with factor 0.25 give 125.
         */
        @JvmStatic
        fun lerpColorChannel(b: Long, color: Long, factor: Float, shift: Int): Int {
            val cb = ((b shr shift) and 0xFFL).toFloat()
            val cc = ((color shr shift) and 0xFFL).toFloat()
            return Math.round((cc - cb) * factor + cb)
        }

        /**
         * Accumulates values with few allocations. The first value is stored bare, the second
         * turns it into an ArrayList of capacity 4, and later ones are appended to that same list
         * in place. Any ArrayList passed as o is treated as the accumulator and mutated. A null o
         * returns t as is, even when t is null.
         */
        @JvmStatic
        fun appendToList(o: Any?, t: Any?): Any? {
            if (o == null) {
                return t
            }
            if (o is ArrayList<*>) {
                (o as ArrayList<Any?>).add(t)
                return o
            }
            val arrayList = ArrayList<Any?>(4)
            arrayList.add(o)
            arrayList.add(t)
            return arrayList
        }

        /**
         * Writes only the low 16 bits of number, high byte first, and drops higher bits, so
         * 0x12345 writes 0x23 0x45. Both index and index+1 must lie inside buffer.
         */
        @JvmStatic
        fun writeShortBigEndian(buffer: ByteArray, index: Int, number: Int) {
            buffer[index] = (number ushr 8).toByte()
            buffer[index + 1] = number.toByte()
        }

        /**
         * Writes four bytes at index from the low 32 bits of value with two calls. (value ushr 16)
         * supplies bits 16-31 and value.toInt() supplies bits 0-15, each cut to 16 bits by
         * writeShortBigEndian. For 0x1122334455 the bytes are 0x22 0x33 0x44 0x55; the upper bits
         * never reach the buffer.
         */
        @JvmStatic
        fun writeLongBigEndian(value: Long, index: Int, output: ByteArray) {
            writeShortBigEndian(output, index, (value ushr 16).toInt())
            writeShortBigEndian(
                output,
                index + 2,
                value.toInt()
            )
        }

        /**
         * Writes a two-byte prefix holding the char count (not the byte count), then every UTF-16
         * code unit as two big-endian bytes, so 2 + 2n bytes must be free from index. Surrogate
         * pairs are written as their two units. A length above 65535 loses its high bits in the
         * prefix.
         */
        @JvmStatic
        fun writeStringUtf16(output: ByteArray, index: Int, str: String) {
            writeShortBigEndian(output, index, str.length)
            var offset = index + 2
            var i = 0
            while (i < str.length) {
                writeShortBigEndian(
                    output,
                    offset,
                    str.get(i).code
                )
                i++
                offset += 2
            }
        }

        /**
         * On API 30 and later the work goes to t1.i. Below that, the text around the selection is
         * stored in editorInfo's extras through putSurroundingText, capped at 2048 chars.
         * Out-of-range selections and the listed input variations store null text with a 0..0
         * selection instead.
         */
        @JvmStatic
        fun setInitialSurroundingText(
            editorInfo: EditorInfo,
            text: CharSequence
        ) {
            if (Build.VERSION.SDK_INT >= 30) {
                t1.i(editorInfo, text)
                return
            }

            if (Build.VERSION.SDK_INT >= 30) {
                t1.i(editorInfo, text)
                return
            }

            // initialSelStart and initialSelEnd may come in either order; start and end are their
            // min and max, so a selection of 10..4 is handled as 4..10.
            val selStart: Int = editorInfo.initialSelStart
            val selEnd: Int = editorInfo.initialSelEnd
            val start: Int = if (selStart > selEnd) selEnd else selStart
            val end: Int = if (selStart > selEnd) selStart else selEnd
            val length: Int = text.length
            // A negative start or an end past the text leaves no valid range to report, so null
            // text is stored.
            if (start < 0 || end > length) {
                putSurroundingText(editorInfo, null as CharSequence?, 0, 0)
                return
            }

            // Password-like inputs never expose their text.
            val variation: Int = editorInfo.inputType and 4095
            if (variation == 129 || variation == 225 || variation == 18) {
                putSurroundingText(editorInfo, null as CharSequence?, 0, 0)
                return
            }

            // Texts up to 2048 chars are reported whole, so start and end serve directly as
            // offsets.
            if (length <= 2048) {
                putSurroundingText(editorInfo, text, start, end)
                return
            }

            val selLength: Int
            // A selection longer than 1024 chars is left out of the excerpt. selLength becomes 0
            // and the selection later collapses to a point between the before and after parts.
            if (end - start > 1024) {
                selLength = 0
            } else {
                selLength = end - start
            }

            // budget is what remains of the 2048 limit after the selection. At most 80% of it goes
            // before the selection and the after part gets the rest; budget the after part cannot
            // use flows back to the before part. Example: length 5000, selection 3000..3010 gives
            // budget 2038 and an 80% share of 1630. afterLength is min(1990, 408) = 408 and
            // beforeLength is min(3000, 1630) = 1630, so the excerpt covers 1370..3418. With
            // selection 4900..4900 the after part is 100 and the before part grows to 1948.
            val budget: Int = 2048 - selLength
            val afterLength: Int = Math.min(text.length - end, budget - Math.min(start, (budget.toDouble() * 0.8).toInt()))
            val beforeLength: Int = Math.min(start, budget - afterLength)
            var beforeStart: Int = start - beforeLength
            val trimmedBeforeLength: Int
            // Starting the excerpt on a low surrogate would split a pair, so the start moves one
            // char right and the before part shrinks by one.
            if (Character.isLowSurrogate(text.get(beforeStart))) {
                ++beforeStart
                trimmedBeforeLength = beforeLength - 1
            } else {
                trimmedBeforeLength = beforeLength
            }

            var trimmedAfterLength: Int = afterLength
            // Likewise the excerpt must not end on a high surrogate whose partner lies outside it,
            // so the after part loses its last char.
            if (Character.isHighSurrogate(text.get(end + afterLength - 1))) {
                trimmedAfterLength = afterLength - 1
            }

            val totalLength: Int = selLength + trimmedBeforeLength + trimmedAfterLength
            val surrounding: CharSequence
            // When the selection was dropped, the excerpt is the before part joined to the after
            // part with the selected text removed. Otherwise one contiguous slice covers before,
            // selection and after. Example: length 3000 and selection 100..2000 give before 100
            // and after 1000. The excerpt is then text[0,100) plus text[2000,3000), with head and
            // end both 100.
            if (selLength != end - start) {
                surrounding = TextUtils.concat(
                    *arrayOf<CharSequence>(
                        text.subSequence(
                            beforeStart,
                            beforeStart + trimmedBeforeLength
                        ), text.subSequence(end, end + trimmedAfterLength)
                    )
                )
            } else {
                surrounding = text.subSequence(beforeStart, beforeStart + totalLength)
            }

            // Offsets are relative to the excerpt: the selection starts right after the before
            // part and ends selLength chars later.
            putSurroundingText(editorInfo, surrounding, trimmedBeforeLength, selLength + trimmedBeforeLength)
        }

        /**
         * On API 35 and later fb0.a is called. On every level the flag is also written into
         * extras, creating the Bundle if it is missing; there is no early return, so both happen
         * on newer levels.
         */
        @JvmStatic
        fun setStylusHandwritingEnabled(
            editorInfo: EditorInfo,
            enabled: Boolean
        ) {
            if (Build.VERSION.SDK_INT >= 35) {
                fb0.a(editorInfo, enabled)
            }
            if (editorInfo.extras == null) {
                editorInfo.extras = Bundle()
            }
            editorInfo.extras.putBoolean(
                "androidx.core.view.inputmethod.EditorInfoCompat.STYLUS_HANDWRITING_ENABLED",
                enabled
            )
        }

        /**
         * Stores three entries in extras, creating the Bundle if needed. The text is copied into a
         * new SpannableStringBuilder, so later edits to the caller's text do not alter the stored
         * excerpt; null is stored as a null entry. offset is saved as the selection head and
         * length as the selection end. Both are positions within the excerpt, not a start and a
         * count.
         */
        @JvmStatic
        fun putSurroundingText(
            editorInfo: EditorInfo,
            text: CharSequence?,
            offset: Int,
            length: Int
        ) {
            if (editorInfo.extras == null) {
                editorInfo.extras = Bundle()
            }
            val builder: SpannableStringBuilder?
            if (text != null) {
                builder = SpannableStringBuilder(text)
            } else {
                builder = null
            }

            editorInfo.extras.putCharSequence(
                "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT",
                builder
            )
            editorInfo.extras.putInt(
                "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD",
                offset
            )
            editorInfo.extras.putInt(
                "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END",
                length
            )
        }

        /**
         * Builds a dk2 from the text arguments and chains it after rf1.a through modifier.c, so
         * rf1.a always comes first. dk2 takes its arguments in a different order from this
         * method's parameters (resolver third, onTextLayout fourth). A change to either list has
         * to keep that mapping.
         */
        @JvmStatic
        fun textModifier(
            modifier: uf1,
            text: sa,
            style: wn2,
            onTextLayout: kr0?,
            overflow: Int,
            softWrap: Boolean,
            maxLines: Int,
            minLines: Int,
            resolver: lo0,
            placeholders: List<*>?,
            onPlaceholderLayout: kr0?,
            onTextChange: kr0?
        ): uf1 {
            val element = dk2(
                text, style, resolver, onTextLayout, overflow, softWrap, maxLines, minLines, placeholders,
                onPlaceholderLayout, onTextChange
            )
            return modifier.c(rf1.a).c(element)
        }

        /**
         * The result has 2n+10 bytes. Bytes 0-1 hold the low 16 bits of type, bytes 2-3 stay zero,
         * bytes 4-7 hold the low 32 bits of value, and bytes 8-9 hold n, with the chars from byte
         * 10. Unlike encodeTaggedString, no byte count is written.
         */
        @JvmStatic
        fun encodeTaggedIntString(type: Int, value: Long, str: String): ByteArray {
            val output = ByteArray(str.length * 2 + 10)
            writeShortBigEndian(output, 0, type)
            writeLongBigEndian(value, 4, output)
            writeStringUtf16(output, 8, str)
            return output
        }

        /**
         * Converts color with gt.a into ColorSpaces.e and returns the upper 32 bits, the half colorFromArgb
         * fills; the lower 32 bits are discarded.
         */
        @JvmStatic
        fun colorToArgbInt(color: Long): Int {
            return (gt.a(color, ColorSpaces.e) ushr 32).toInt()
        }

        /**
         * The long carries two float bit patterns, x in the upper 32 bits and y in the lower, the
         * layout dragPosition builds. Equal values print one number, otherwise both. NaN never
         * equals itself, so a NaN pair always takes the elliptical branch, while 0.0 and -0.0
         * compare equal.
         */
        @JvmStatic
        fun cornerRadiusToString(packedValue: Long): String {
            val x = Float.fromBits((packedValue shr 32).toInt())
            val y = Float.fromBits((packedValue and 0xffffffffL).toInt())
            return if (x == y) {
                sl0.A("CornerRadius.circular(", f21.O(x), ")")
            } else {
                t31.p("CornerRadius.elliptical(", f21.O(x), ", ", f21.O(y), ")")
            }
        }

        /**
         * changed holds a 3-bit slot per parameter, starting at bit 1 in order: text, modifier,
         * style, onTextLayout, overflow, softWrap, maxLines, minLines, inlineContent. changed1
         * holds one slot for a trailing null argument. A slot the caller left at zero is filled
         * with 4 or 2 from the composer check on that argument. The merged mask decides whether
         * the body runs and which cache entries are rebuilt.
         */
        @JvmStatic
        fun annotatedText(
            text: sa,
            modifier: uf1,
            style: wn2,
            onTextLayout: kr0?,
            overflow: Int,
            softWrap: Boolean,
            maxLines: Int,
            minLines: Int,
            inlineContent: Map<Any?, Any?>?,
            composer: js0,
            changed: Int,
            changed1: Int
        ) {
            composer.W(-1343466571)
            var dirty: Int
            // Example: with changed = 0, slot 0 becomes 2 when composer.f(text) is false and 4
            // when it is true. A non-zero slot from the caller is kept as given.
            if ((changed and 6) == 0) {
                dirty = (if (composer.f(text)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.f(style)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.h(onTextLayout)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.d(overflow)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.g(softWrap)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.d(maxLines)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composer.d(minLines)) 8388608 else 4194304)
            }
            // 0x30000000 fills slot 9, which no parameter uses here, with a pattern whose bit 28
            // is set, so that slot never makes the gate below true.
            val dirtyAll = (if ((0x6000000 and changed) == 0) {
                dirty or (if (composer.h(inlineContent)) 67108864 else 33554432)
            } else {
                dirty
            }) or 0x30000000
            val dirty1: Int
            // Bit 3 of changed1 selects composer.h instead of composer.f for this null argument.
            if ((changed1 and 6) == 0) {
                dirty1 = changed1 or (if (if ((changed1 and 8) == 0) composer.f(null) else composer.h(null)) 4 else 2)
            } else {
                dirty1 = changed1
            }
            // The mask 0x12492493 picks bit 0 and the low bit of every slot's pattern. It equals
            // 0x12492492 only when bit 0 is clear and every slot carries a pattern with that bit
            // set, such as 2. So if all nine parameters came back 2 and dirty1 ends in 2, the
            // second argument is false; a single 4 anywhere makes it true. When composer.N returns
            // false, composer.Q() runs instead of the body.
            if (composer.N(dirtyAll and 1, (0x12492493 and dirtyAll) != 306783378 || (dirty1 and 3) != 2)) {
                bt.x0(minLines, maxLines)
                if (composer.j(gb2.a) != null) {
                    k91.p()
                    return
                }
                composer.V(1588900273)
                composer.p(false)
                // An annotation counts as inline content only when its item is a zg2, its tag
                // equals the inline-content tag and AnnotatedStringKt.b accepts its range against 0..length. The
                // scan stops at the first match.
                val length = text.g.length
                val annotations: List<*>? = text.f
                var hasInline = false
                if (annotations != null) {
                    val size = annotations.size
                    for (i in 0 until size) {
                        val range = annotations[i] as ra
                        if (range.a is zg2 && "androidx.compose.foundation.text.inlineContent" == range.d
                            && AnnotatedStringKt.b(0, length, range.b, range.c)
                        ) {
                            hasInline = true
                            break
                        }
                    }
                }
                val hasLinks = l31.o(text)
                val resolver = composer.j(rw.k) as lo0
                // Without inline content or links, the node is emitted here with e6.f and no
                // placeholders or callbacks. Otherwise the layout is done by linkedAnnotatedText.
                if (!hasInline && !hasLinks) {
                    composer.V(1589148149)
                    ri.a(text, style, resolver, null, softWrap, composer)
                    val textModifier = textModifier(
                        modifier, text, style, onTextLayout, overflow, softWrap, maxLines, minLines, resolver,
                        null, null, null
                    )
                    val measurePolicy = e6.f
                    val hash = composer.T.hashCode()
                    val materialized = bt.h0(composer, textModifier)
                    val locals = composer.l()
                    composer.Y()
                    if (composer.S) {
                        composer.k(k51.U)
                    } else {
                        composer.i0()
                    }
                    qc2.D(s62.n, composer, measurePolicy)
                    qc2.D(s62.m, composer, locals)
                    qc2.y(composer)
                    qc2.D(s62.l, composer, materialized)
                    qc2.D(s62.o, composer, hash)
                    composer.p(true)
                    composer.p(false)
                } else {
                    composer.V(1590195670)
                    // (dirtyAll and 0xe) == 4 means the text slot holds 4. In that case, or when
                    // composer.K() returns cw.a, a new holder from qc2.u(text) is stored;
                    // otherwise the holder from the earlier pass is reused. Its current value, not
                    // text, is what gets passed on.
                    val textChanged = (dirtyAll and 0xe) == 4
                    var cachedState = composer.K()
                    val empty = cw.a
                    if (textChanged || cachedState === empty) {
                        cachedState = qc2.u(text)
                        composer.f0(cachedState)
                    }
                    val textState = cachedState as mi1
                    val current = textState.value as sa
                    val stateChanged = composer.f(textState)
                    // The g9 callback wraps textState and is rebuilt whenever
                    // composer.f(textState) is true, so callback and holder stay paired.
                    var cachedCallback = composer.K()
                    if (stateChanged || cachedCallback === empty) {
                        cachedCallback = g9(textState, 2)
                        composer.f0(cachedCallback)
                    }
                    val onTextChange = cachedCallback as kr0
                    // Translates dirtyAll into linkedAnnotatedText's slot order: modifier, text,
                    // onTextLayout, hasInlineContent, inlineContent, style, overflow, softWrap,
                    // maxLines, minLines. Slot k sits at bits 3k+1..3k+3. shr 3 moves modifier
                    // from slot 1 to 0 and onTextLayout from 3 to 2, and shr 12 moves
                    // inlineContent from 8 to 4. shl 9 moves style from 2 to 5, and shl 6 moves
                    // overflow, softWrap, maxLines and minLines up two slots each. The text and
                    // hasInlineContent slots stay 0, so the callee checks them itself.
                    val shifted = dirtyAll shl 6
                    // In the second mask, shr 21 carries slot 9 of dirtyAll (the forced
                    // 0x30000000) into slot 2 of the callee's changed1. shl 12 carries dirty1's
                    // slot 0 into slot 4; both target the callee's trailing null arguments.
                    linkedAnnotatedText(
                        modifier, current, onTextLayout, hasInline, inlineContent, style, overflow, softWrap,
                        maxLines, minLines, resolver, onTextChange, composer,
                        ((dirtyAll shr 3) and 0x38e) or ((dirtyAll shr 12) and 0xe000) or ((dirtyAll shl 9) and 0x70000)
                                or (0x380000 and shifted) or (0x1c00000 and shifted) or (0xe000000 and shifted)
                                or (shifted and 0x70000000),
                        ((dirtyAll shr 21) and 0x380) or (0xe000 and (dirty1 shl 12))
                    )
                    composer.p(false)
                }
            } else {
                composer.Q()
            }
            // The scope returned by composer.r() gets an li holding every argument with the
            // original changed and changed1, not the computed masks.
            val scope = composer.r()
            if (scope != null) {
                scope.d = li(
                    text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, inlineContent,
                    changed, changed1
                )
            }
        }

        /**
         * String variant of the text emitter. defaults marks arguments left to their defaults: 0x8
         * the slot-3 null argument, 0x10 overflow, 0x20 softWrap, 0x80 minLines and 0x200 the
         * trailing slot; maxLines has no default bit. A defaulted slot is forced to pattern 6
         * instead of being checked. Inside the body, overflow then becomes 1, softWrap true and
         * minLines 1.
         */
        @JvmStatic
        fun plainText(
            text: String,
            modifier: uf1,
            style: wn2,
            overflow: Int,
            softWrap: Boolean,
            maxLines: Int,
            minLines: Int,
            composer: js0,
            changed: Int,
            defaults: Int
        ) {
            var overflowValue = overflow
            var softWrapValue = softWrap
            var minLinesValue = minLines
            composer.W(-1040751001)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.f(text)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.f(style)) 256 else 128)
            }
            if ((defaults and 8) != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.h(null)) 2048 else 1024)
            }
            val overflowDefault = defaults and 0x10
            if (overflowDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.d(overflowValue)) 16384 else 8192)
            }
            val softWrapDefault = defaults and 0x20
            if (softWrapDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.g(softWrapValue)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.d(maxLines)) 1048576 else 524288)
            }
            val minLinesDefault = defaults and 0x80
            if (minLinesDefault != 0) {
                dirty = dirty or 0xc00000
            } else if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composer.d(minLinesValue)) 8388608 else 4194304)
            }
            // Slot 8 has no parameter here and is forced to 6 up front. 0x36000000 also forces
            // slot 9 when its default bit is set; otherwise bit 30 of changed chooses composer.h
            // or composer.f for that null argument.
            var dirtyAll = 0x6000000 or dirty
            if ((defaults and 0x200) != 0) {
                dirtyAll = dirty or 0x36000000
            } else if ((0x30000000 and changed) == 0) {
                dirtyAll = dirtyAll or
                        (if (if ((0x40000000 and changed) == 0) composer.f(null) else composer.h(null)) 536870912 else 268435456)
            }
            // Same gate as in annotatedText: the body runs unless bit 0 is clear and every slot's
            // low pattern bit is set.
            if (composer.N(dirtyAll and 1, (0x12492493 and dirtyAll) != 306783378)) {
                // Defaults are applied only after the gate, so the mask above reflects the default
                // bits rather than these resolved values.
                if (overflowDefault != 0) {
                    overflowValue = 1
                }
                if (softWrapDefault != 0) {
                    softWrapValue = true
                }
                if (minLinesDefault != 0) {
                    minLinesValue = 1
                }
                bt.x0(minLinesValue, maxLines)
                if (composer.j(gb2.a) != null) {
                    k91.p()
                    return
                }
                composer.V(357055103)
                composer.p(false)
                val resolver = composer.j(rw.k) as lo0
                // A layout task goes to the executor from composer.j(ri.a) only when one is
                // present and ri.b accepts the text length. The task's outcome is not awaited, and
                // each branch pairs its composer.V with composer.p(false).
                val executor = composer.j(ri.a) as Executor?
                if (executor != null && ri.b(text.length)) {
                    composer.V(-1250263182)
                    val layoutDirection = composer.j(rw.n) as t41
                    val density = composer.j(rw.h) as j30
                    try {
                        executor.execute(qi(style, layoutDirection, text, density, resolver, softWrapValue))
                    } catch (e: RejectedExecutionException) {
                        // Prefetching is optional; a busy executor is ignored.
                    }
                    composer.p(false)
                } else {
                    composer.V(-1248455541)
                    composer.p(false)
                }
                composer.V(358076243)
                composer.p(false)
                // Unlike annotatedText, this path chains an sn2 straight onto modifier, without
                // rf1.a or textModifier.
                val textModifier = modifier.c(
                    sn2(text, style, resolver, overflowValue, softWrapValue, maxLines, minLinesValue)
                )
                val measurePolicy = e6.f
                val hash = composer.T.hashCode()
                val materialized = bt.h0(composer, textModifier)
                val locals = composer.l()
                composer.Y()
                if (composer.S) {
                    composer.k(k51.U)
                } else {
                    composer.i0()
                }
                qc2.D(s62.n, composer, measurePolicy)
                qc2.D(s62.m, composer, locals)
                qc2.y(composer)
                qc2.D(s62.l, composer, materialized)
                qc2.D(s62.o, composer, hash)
                composer.p(true)
            } else {
                composer.Q()
            }
            // ki receives the values after defaults were applied, together with the original
            // changed and defaults masks.
            val scope = composer.r()
            if (scope != null) {
                scope.d = ki(
                    text, modifier, style, overflowValue, softWrapValue, maxLines, minLinesValue, changed, defaults
                )
            }
        }

        @JvmStatic
        fun solidBorder(width: Float, color: Long): lm {
            return lm(width, pf2(color))
        }

        /**
         * Clamping counterpart of packColorToLong with the same 64-bit layout. When colorSpace.c()
         * is true, each channel is clamped to 0..1 and scaled to 0..255 with +0.5 rounding into
         * the upper 32 bits. Otherwise the space must report three components and an id other than
         * -1. Each channel is clamped to colorSpace.b(i)..colorSpace.a(i) and stored as a half
         * float, alpha takes 10 bits and the id 6.
         */
        @JvmStatic
        fun packClampedColor(red: Float, green: Float, blue: Float, alpha: Float, colorSpace: pt): Long {
            var redValue = red
            var greenValue = green
            val blueValue = blue
            var alphaValue = alpha
            val isSrgb = colorSpace.c()
            var clamped = 0.0f
            if (isSrgb) {
                if (alphaValue < 0.0f) {
                    alphaValue = 0.0f
                }
                // Example: alpha 1.2 clamps to 1.0 and gives 255 in the top byte. Red 0.5 gives
                // 127.5 + 0.5 = 128, so 0x80 in bits 16-23 of the Int, which become bits 48-55 of
                // the result.
                val withAlpha = ((if (alphaValue > 1.0f) 1.0f else alphaValue) * 255.0f + 0.5f).toInt() shl 24
                if (redValue < 0.0f) {
                    redValue = 0.0f
                }
                val withRed = withAlpha or
                        (((if (redValue > 1.0f) 1.0f else redValue) * 255.0f + 0.5f).toInt() shl 16)
                if (greenValue < 0.0f) {
                    greenValue = 0.0f
                }
                val withGreen = withRed or
                        (((if (greenValue > 1.0f) 1.0f else greenValue) * 255.0f + 0.5f).toInt() shl 8)
                // clamped stays 0 when blue is negative and is capped at 1 below, so the blue byte
                // runs 0..255. This branch returns, so on the other path clamped is still 0 when
                // it is reused for alpha.
                if (!(blueValue < 0.0f)) {
                    clamped = blueValue
                }
                return (withGreen or ((if (!(clamped > 1.0f)) clamped else 1.0f) * 255.0f + 0.5f).toInt())
                    .toLong() shl 32
            }
            // The component count is read from the upper 32 bits of colorSpace.b, and the layout
            // has room for exactly three half-float channels.
            if ((colorSpace.b shr 32).toInt() != 3) {
                wz0.a("Color only works with ColorSpaces with 3 components")
            }
            val spaceId = colorSpace.c
            if (spaceId == -1) {
                wz0.a("Unknown color space, please use a color space in ColorSpaces")
            }

            // Each component is clamped to the color space range and stored as a half float.
            var redClamped = colorSpace.b(0)
            val redMax = colorSpace.a(0)
            if (!(redValue < redClamped)) {
                redClamped = redValue
            }
            // Converts the raw float bits to a half float. The 8-bit exponent is rebiased by 112
            // (127 minus 15) and the mantissa keeps its top 10 bits. Bit 12, the highest dropped
            // bit, rounds up by adding 1. Example: 1.0f has bits 0x3F800000 and exponent 127,
            // giving rebiased 15 and a half of 15 shl 10 = 0x3C00; 0.5f gives 0x3800.
            val redBits = (if (!(redClamped > redMax)) redClamped else redMax).toRawBits()
            val redSign = redBits ushr 31
            val redExponent = (redBits ushr 23) and 0xff
            val redMantissa = redBits and 0x7fffff
            // An all-ones exponent keeps half exponent 31, and any non-zero mantissa is reduced to
            // the single bit 512, so it stays non-zero.
            val redHalf: Int = if (redExponent == 255) {
                (if (redMantissa != 0) 512 else 0) or ((redSign shl 15) or (31 shl 10))
            } else {
                val exponent = redExponent - 112
                if (exponent >= 31) {
                    (redSign shl 15) or (49 shl 10)
                } else if (exponent <= 0) {
                    // Rebiased exponents from -10 to 0 produce subnormal halves. The implicit
                    // leading 1 (0x800000) is restored and the mantissa shifted right by 1 -
                    // exponent before rounding. Smaller exponents give a signed zero.
                    val mantissa = if (exponent >= -10) {
                        val shifted = (redMantissa or 0x800000) shr (1 - exponent)
                        (if ((shifted and 0x1000) != 0) shifted + 8192 else shifted) shr 13
                    } else {
                        0
                    }
                    mantissa or (redSign shl 15)
                } else {
                    val mantissa = redMantissa shr 13
                    if ((redBits and 0x1000) != 0) {
                        (((exponent shl 10) or mantissa) + 1) or (redSign shl 15)
                    } else {
                        mantissa or ((redSign shl 15) or (exponent shl 10))
                    }
                }
            }

            // Green and blue repeat the red steps against their own component bounds.
            var greenClamped = colorSpace.b(1)
            val greenMax = colorSpace.a(1)
            if (!(greenValue < greenClamped)) {
                greenClamped = greenValue
            }
            val greenBits = (if (!(greenClamped > greenMax)) greenClamped else greenMax).toRawBits()
            val greenSign = greenBits ushr 31
            val greenExponent = (greenBits ushr 23) and 0xff
            val greenMantissa = greenBits and 0x7fffff
            val greenHalf: Int = if (greenExponent == 255) {
                (if (greenMantissa != 0) 512 else 0) or ((greenSign shl 15) or (31 shl 10))
            } else {
                val exponent = greenExponent - 112
                if (exponent >= 31) {
                    (greenSign shl 15) or (49 shl 10)
                } else if (exponent <= 0) {
                    val mantissa = if (exponent >= -10) {
                        val shifted = (greenMantissa or 0x800000) shr (1 - exponent)
                        (if ((shifted and 0x1000) != 0) shifted + 8192 else shifted) shr 13
                    } else {
                        0
                    }
                    mantissa or (greenSign shl 15)
                } else {
                    val mantissa = greenMantissa shr 13
                    if ((greenBits and 0x1000) != 0) {
                        (((exponent shl 10) or mantissa) + 1) or (greenSign shl 15)
                    } else {
                        mantissa or ((greenSign shl 15) or (exponent shl 10))
                    }
                }
            }

            var blueClamped = colorSpace.b(2)
            val blueMax = colorSpace.a(2)
            if (!(blueValue < blueClamped)) {
                blueClamped = blueValue
            }
            val blueBits = (if (!(blueClamped > blueMax)) blueClamped else blueMax).toRawBits()
            val blueSign = blueBits ushr 31
            val blueExponent = (blueBits ushr 23) and 0xff
            val blueMantissa = 0x7fffff and blueBits
            val blueHalf: Int = if (blueExponent == 255) {
                (if (blueMantissa != 0) 512 else 0) or ((blueSign shl 15) or (31 shl 10))
            } else {
                val exponent = blueExponent - 112
                if (exponent >= 31) {
                    (blueSign shl 15) or (49 shl 10)
                } else if (exponent <= 0) {
                    val mantissa = if (exponent >= -10) {
                        val shifted = (blueMantissa or 0x800000) shr (1 - exponent)
                        (if ((shifted and 0x1000) != 0) shifted + 8192 else shifted) shr 13
                    } else {
                        0
                    }
                    mantissa or (blueSign shl 15)
                } else {
                    val mantissa = blueMantissa shr 13
                    if ((blueBits and 0x1000) != 0) {
                        (((exponent shl 10) or mantissa) + 1) or (blueSign shl 15)
                    } else {
                        mantissa or ((blueSign shl 15) or (exponent shl 10))
                    }
                }
            }

            // Alpha is clamped to 0..1, scaled to 0..1023 and stored in bits 6-15; the halves
            // occupy bits 48, 32 and 16 upward. The space id fills bits 0-5, so ids above 63 lose
            // their high bits. Example: alpha 0.5 gives 512, i.e. 512 shl 6 = 0x8000.
            if (!(alphaValue < 0.0f)) {
                clamped = alphaValue
            }
            return (spaceId.toLong() and 0x3fL) or
                    (((redHalf.toShort().toLong() and 0xffffL) shl 48)
                            or ((greenHalf.toShort().toLong() and 0xffffL) shl 32)
                            or ((blueHalf.toShort().toLong() and 0xffffL) shl 16)
                            or ((((if (!(clamped > 1.0f)) clamped else 1.0f) * 1023.0f + 0.5f).toInt().toLong()
                            and 0x3ffL) shl 6))
        }

        /**
         * The Int is sign-extended to a Long, but the shift pushes those extension bits out, so
         * the upper 32 bits are exactly argb and the lower 32 are zero.
         */
        @JvmStatic
        fun colorFromArgb(argb: Int): Long {
            return argb.toLong() shl 32
        }

        /**
         * Expects ARGB in the low 32 bits, as in the ThemePalette values; anything above bit 31 is
         * shifted out of the result.
         */
        @JvmStatic
        fun colorFromArgbLong(argb: Long): Long {
            return argb shl 32
        }

        /**
         * Each channel is masked to 8 bits and alpha is fixed at 0xff, so (0x12, 0x34, 0x156)
         * gives 0xFF123456 before the shift. Out-of-range values wrap rather than clamp.
         */
        @JvmStatic
        fun argbToLong(red: Int, green: Int, blue: Int): Long {
            return colorFromArgb(
                ((red and 0xff) shl 16) or 0xff000000.toInt() or ((green and 0xff) shl 8) or (blue and 0xff)
            )
        }

        /**
         * Lays out annotated text that has links or inline content. Its changed slots run
         * modifier, text, onTextLayout, hasInlineContent, inlineContent, style, overflow,
         * softWrap, maxLines, minLines. changed1 covers resolver, two null arguments, onTextChange
         * and a last null argument whose check bit 15 selects. Each cached object is rebuilt only
         * when its slot or check reports a change or the cache returns cw.a.
         */
        @JvmStatic
        fun linkedAnnotatedText(
            modifier: uf1,
            text: sa,
            onTextLayout: kr0?,
            hasInlineContent: Boolean,
            inlineContent: Map<Any?, Any?>?,
            style: wn2,
            overflow: Int,
            softWrap: Boolean,
            maxLines: Int,
            minLines: Int,
            resolver: lo0,
            onTextChange: kr0?,
            composer: js0,
            changed: Int,
            changed1: Int
        ) {
            composer.W(-2118572703)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.f(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(text)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(onTextLayout)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.g(hasInlineContent)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.h(inlineContent)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.f(style)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.d(overflow)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.g(softWrap)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composer.d(maxLines)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composer.d(minLines)) 536870912 else 268435456)
            }
            var dirty1: Int
            if ((changed1 and 6) == 0) {
                dirty1 = changed1 or (if (composer.h(resolver)) 4 else 2)
            } else {
                dirty1 = changed1
            }
            if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (composer.h(null)) 32 else 16)
            }
            if ((changed1 and 0x180) == 0) {
                dirty1 = dirty1 or (if (composer.h(null)) 256 else 128)
            }
            if ((changed1 and 0xc00) == 0) {
                dirty1 = dirty1 or (if (composer.h(onTextChange)) 2048 else 1024)
            }
            val dirtyAll = if ((changed1 and 0x6000) == 0) {
                dirty1 or (if (if ((0x8000 and changed1) == 0) composer.f(null) else composer.h(null)) 16384 else 8192)
            } else {
                dirty1
            }
            // Besides the same test as annotatedText on dirty, this gate masks dirtyAll with
            // 0x2493. Bit 0 of dirtyAll must be clear and each of its five slots must carry the
            // low pattern bit before composer.N gets false.
            if (composer.N(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirtyAll and 0x2493) != 9362)) {
                val hasLinks = l31.o(text)
                val empty = cw.a
                val linkScope: jn2?
                if (hasLinks) {
                    composer.V(145641571)
                    // (dirty and 0x70) == 32 means the text slot holds 4. The jn2 is then rebuilt
                    // from the new text; otherwise the cached one is reused.
                    val textChanged = (dirty and 0x70) == 32
                    var cached = composer.K()
                    if (textChanged || cached === empty) {
                        cached = jn2(text)
                        composer.f0(cached)
                    }
                    linkScope = cached as jn2
                    composer.p(false)
                } else {
                    composer.V(145707228)
                    composer.p(false)
                    linkScope = null
                }
                val textProvider: zq0
                // With links, the provider wraps linkScope and text through o4. It is rebuilt when
                // the text slot holds 4 or composer.f(linkScope) is true. Without links it wraps
                // only the text through u7.
                if (l31.o(text)) {
                    composer.V(145905443)
                    val providerChanged = ((dirty and 0x70) == 32) or composer.f(linkScope)
                    var cached = composer.K()
                    if (providerChanged || cached === empty) {
                        cached = o4(7, linkScope, text)
                        composer.f0(cached)
                    }
                    textProvider = cached as zq0
                    composer.p(false)
                } else {
                    composer.V(146002721)
                    val textChanged = (dirty and 0x70) == 32
                    var cached = composer.K()
                    if (textChanged || cached === empty) {
                        cached = u7(6, text)
                        composer.f0(cached)
                    }
                    textProvider = cached as zq0
                    composer.p(false)
                }
                val placeholders: qv1
                var onPlaceholderLayout: kr0?
                if (hasInlineContent) {
                    if (inlineContent != null) {
                        if (!inlineContent.isEmpty()) {
                            // inlineRanges keeps only annotations that pass the same test as
                            // annotatedText's scan. Each is rebuilt with the zg2's a value as item
                            // and its original range and tag.
                            val length = text.g.length
                            val annotations: List<*>? = text.f
                            val inlineRanges: List<*>
                            if (annotations != null) {
                                val ranges = ArrayList<Any?>(annotations.size)
                                inlineRanges = ranges
                                val size = annotations.size
                                for (i in 0 until size) {
                                    val range = annotations[i] as ra
                                    val item = range.a
                                    val end = range.c
                                    val start = range.b
                                    val tag = range.d
                                    if (item is zg2 && "androidx.compose.foundation.text.inlineContent" == tag
                                        && AnnotatedStringKt.b(0, length, start, end)
                                    ) {
                                        val alternateText = (range.a as zg2).a
                                        ranges.add(ra(start, end, alternateText, tag))
                                    }
                                }
                            } else {
                                inlineRanges = ac0.f
                            }
                            val placeholderList = ArrayList<Any?>()
                            val inlineList = ArrayList<Any?>()
                            val size = inlineRanges.size
                            for (i in 0 until size) {
                                if (inlineContent[(inlineRanges[i] as ra).a] != null) {
                                    k91.p()
                                    return
                                }
                            }
                            placeholders = qv1(placeholderList, inlineList)
                        } else {
                            // Both a null and an empty inlineContent map take va.a as the
                            // placeholder pair.
                            placeholders = va.a
                        }
                    } else {
                        placeholders = va.a
                    }
                    onPlaceholderLayout = null
                } else {
                    onPlaceholderLayout = null
                    // Without inline content both lists are null, so no placeholder list reaches
                    // ri.a or textModifier and the closing va.a call is skipped.
                    placeholders = qv1(null, null)
                }
                val placeholderList = placeholders.f as List<*>?
                val inlineList = placeholders.g as List<*>?
                val layoutState: mi1?
                if (hasInlineContent) {
                    // The layout holder is created once, only when the cache returns cw.a; unlike
                    // the other cached values, no input forces a rebuild.
                    composer.V(146318828)
                    var cached = composer.K()
                    if (cached === empty) {
                        cached = qc2.u(null)
                        composer.f0(cached)
                    }
                    layoutState = cached as mi1
                    composer.p(false)
                } else {
                    composer.V(146406588)
                    composer.p(false)
                    layoutState = null
                }
                if (hasInlineContent) {
                    composer.V(146499837)
                    val stateChanged = composer.f(layoutState)
                    var cached = composer.K()
                    if (stateChanged || cached === empty) {
                        cached = g9(layoutState, 3)
                        composer.f0(cached)
                    }
                    onPlaceholderLayout = cached as kr0
                    composer.p(false)
                } else {
                    composer.V(146571260)
                    composer.p(false)
                }
                // Shifts the text slot (bits 4-6) down to slot 0 (bits 1-3) so va.a receives the
                // text's change bits in its own first position.
                val textChangedFlags = (dirty shr 3) and 0xe
                ri.a(text, style, resolver, placeholderList, softWrap, composer)
                // The text given to textModifier is the value returned by textProvider.a(), not
                // the text parameter.
                val currentText = textProvider.a() as sa
                // The mi layout callback is rebuilt when composer.h(linkScope) is true or the
                // onTextLayout slot (bits 7-9) holds 4.
                val layoutChanged = composer.h(linkScope) or ((dirty and 0x380) == 256)
                var cachedLayout = composer.K()
                if (layoutChanged || cachedLayout === empty) {
                    cachedLayout = mi(linkScope, onTextLayout, 0)
                    composer.f0(cachedLayout)
                }
                val textModifier = textModifier(
                    modifier, currentText, style, cachedLayout as kr0, overflow, softWrap, maxLines, minLines,
                    resolver, placeholderList, onPlaceholderLayout, onTextChange
                )
                // Without inline content the measure policy is s91 over ni(linkScope, 0). With it,
                // d8(1, ...) combines ni(linkScope, 1) with g(layoutState, 7), each provider
                // cached against its own check.
                val measurePolicy: Any
                if (!hasInlineContent) {
                    composer.V(147779703)
                    val linksChanged = composer.h(linkScope)
                    var cachedProvider = composer.K()
                    if (linksChanged || cachedProvider === empty) {
                        cachedProvider = ni(linkScope, 0)
                        composer.f0(cachedProvider)
                    }
                    val linksProvider = cachedProvider as zq0
                    measurePolicy = s91(linksProvider)
                    composer.p(false)
                } else {
                    composer.V(147956465)
                    val linksChanged = composer.h(linkScope)
                    var cachedProvider = composer.K()
                    if (linksChanged || cachedProvider === empty) {
                        cachedProvider = ni(linkScope, 1)
                        composer.f0(cachedProvider)
                    }
                    val linksProvider = cachedProvider as zq0
                    val stateChanged = composer.f(layoutState)
                    var cachedState = composer.K()
                    if (stateChanged || cachedState === empty) {
                        cachedState = g(layoutState, 7)
                        composer.f0(cachedState)
                    }
                    val layoutProvider = cachedState as zq0
                    val policy = d8(1, linksProvider, layoutProvider)
                    composer.p(false)
                    measurePolicy = policy
                }
                val hash = composer.T.hashCode()
                val locals = composer.l()
                val materialized = bt.h0(composer, textModifier)
                composer.Y()
                if (composer.S) {
                    composer.k(k51.U)
                } else {
                    composer.i0()
                }
                qc2.D(s62.n, composer, measurePolicy)
                qc2.D(s62.m, composer, locals)
                qc2.D(s62.o, composer, hash)
                qc2.y(composer)
                qc2.D(s62.l, composer, materialized)
                // After the node calls, linkScope.a and va.a run only when their inputs exist.
                // Each branch pairs a composer.V key with composer.p(false), and the final
                // composer.p(true) follows both.
                if (linkScope == null) {
                    composer.V(-433557001)
                } else {
                    composer.V(-291080374)
                    linkScope.a(0, composer)
                }
                composer.p(false)
                if (inlineList == null) {
                    composer.V(-433506223)
                } else {
                    composer.V(-433506222)
                    va.a(text, inlineList, composer, textChangedFlags)
                }
                composer.p(false)
                composer.p(true)
            } else {
                composer.Q()
            }
            // oi receives every argument with the original changed and changed1.
            val scope = composer.r()
            if (scope != null) {
                scope.d = oi(
                    modifier, text, onTextLayout, hasInlineContent, inlineContent, style, overflow, softWrap,
                    maxLines, minLines, resolver, onTextChange, changed, changed1
                )
            }
        }

        /**
         * mask bit 0 set means replay 0 instead of 1; bit 1 set means extra capacity 0 instead of
         * 16. With neither replay nor extra capacity, only xo.SUSPEND is accepted, and anything
         * else throws IllegalArgumentException. Example: mask 0 gives nd2(1, 17, overflow); mask 3
         * with SUSPEND gives nd2(0, 0, SUSPEND).
         */
        @JvmStatic
        fun sharedFlowWithDefaults(mask: Int, overflow: xo): nd2 {
            var extraCapacity = 0
            val replay: Int
            if ((mask and 1) != 0) {
                replay = 0
            } else {
                replay = 1
            }
            if ((mask and 2) == 0) {
                extraCapacity = 16
            }
            if (replay <= 0 && extraCapacity <= 0 && overflow != xo.SUSPEND) {
                val message = "replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy " +
                        overflow
                throw IllegalArgumentException(message.toString())
            }
            val total = extraCapacity + replay
            // A sum that overflows Int turns negative and is replaced by Int.MAX_VALUE.
            val capacity = if (total < 0) Int.MAX_VALUE else total
            return nd2(replay, capacity, overflow)
        }

        /**
         * Same layout as packClampedColor, but the three channels are not clamped. When
         * colorSpace.c() is true, channels and alpha are scaled to bytes in the upper 32 bits and
         * are expected within 0..1; for example, red 0.5 gives byte 128. Otherwise they become
         * half floats, and only alpha is clamped to 0..1.
         */
        @JvmStatic
        fun packColorToLong(red: Float, green: Float, blue: Float, alpha: Float, colorSpace: pt): Long {
            if (colorSpace.c()) {
                return (((alpha * 255.0f + 0.5f).toInt() shl 24) or ((red * 255.0f + 0.5f).toInt() shl 16)
                        or ((green * 255.0f + 0.5f).toInt() shl 8) or (255.0f * blue + 0.5f).toInt()).toLong() shl 32
            }

            // Components are stored as half floats, alpha as 10 bits and the color space id as 6 bits.
            val redBits = red.toRawBits()
            val redSign = redBits ushr 31
            val redExponent = (redBits ushr 23) and 0xff
            val redMantissa = redBits and 0x7fffff
            // Conversion steps match packClampedColor's: rebias the exponent by 112, keep the top
            // 10 mantissa bits and round on bit 12.
            val redHalf: Int = if (redExponent == 255) {
                (if (redMantissa != 0) 512 else 0) or ((redSign shl 15) or (31 shl 10))
            } else {
                val exponent = redExponent - 112
                if (exponent >= 31) {
                    (redSign shl 15) or (49 shl 10)
                } else if (exponent <= 0) {
                    val mantissa = if (exponent >= -10) {
                        val shifted = (redMantissa or 0x800000) shr (1 - exponent)
                        (if ((shifted and 0x1000) != 0) shifted + 8192 else shifted) shr 13
                    } else {
                        0
                    }
                    mantissa or (redSign shl 15)
                } else {
                    val mantissa = redMantissa shr 13
                    if ((redBits and 0x1000) != 0) {
                        (((exponent shl 10) or mantissa) + 1) or (redSign shl 15)
                    } else {
                        mantissa or ((redSign shl 15) or (exponent shl 10))
                    }
                }
            }

            val greenBits = green.toRawBits()
            val greenSign = greenBits ushr 31
            val greenExponent = (greenBits ushr 23) and 0xff
            val greenMantissa = greenBits and 0x7fffff
            val greenHalf: Int = if (greenExponent == 255) {
                (if (greenMantissa != 0) 512 else 0) or ((greenSign shl 15) or (31 shl 10))
            } else {
                val exponent = greenExponent - 112
                if (exponent >= 31) {
                    (greenSign shl 15) or (49 shl 10)
                } else if (exponent <= 0) {
                    val mantissa = if (exponent >= -10) {
                        val shifted = (greenMantissa or 0x800000) shr (1 - exponent)
                        (if ((shifted and 0x1000) != 0) shifted + 8192 else shifted) shr 13
                    } else {
                        0
                    }
                    mantissa or (greenSign shl 15)
                } else {
                    val mantissa = greenMantissa shr 13
                    if ((greenBits and 0x1000) != 0) {
                        (((exponent shl 10) or mantissa) + 1) or (greenSign shl 15)
                    } else {
                        mantissa or ((greenSign shl 15) or (exponent shl 10))
                    }
                }
            }

            val blueBits = blue.toRawBits()
            val blueSign = blueBits ushr 31
            val blueExponent = (blueBits ushr 23) and 0xff
            val blueMantissa = 0x7fffff and blueBits
            // Blue builds the same half value with its checks in a different order; an exponent of
            // 31 or more takes the final branch.
            val blueHalf: Int = if (blueExponent == 255) {
                (blueSign shl 15) or (31 shl 10) or (if (blueMantissa == 0) 0 else 512)
            } else {
                val exponent = blueExponent - 112
                if (exponent < 31) {
                    if (exponent <= 0) {
                        val mantissa = if (exponent >= -10) {
                            val shifted = (blueMantissa or 0x800000) shr (1 - exponent)
                            (if ((shifted and 0x1000) != 0) shifted + 8192 else shifted) shr 13
                        } else {
                            0
                        }
                        (blueSign shl 15) or mantissa
                    } else {
                        val mantissa = blueMantissa shr 13
                        if ((blueBits and 0x1000) != 0) {
                            (((exponent shl 10) or mantissa) + 1) or (blueSign shl 15)
                        } else {
                            (blueSign shl 15) or (exponent shl 10) or mantissa
                        }
                    }
                } else {
                    (blueSign shl 15) or (49 shl 10)
                }
            }

            // Bit positions: red half 48-63, green 32-47, blue 16-31, alpha 6-15 and space id 0-5.
            // Masking toShort().toLong() with 0xffff keeps each half to 16 bits, so a set sign bit
            // does not spread upward.
            return ((blueHalf.toShort().toLong() and 0xffffL) shl 16) or
                    (((redHalf.toShort().toLong() and 0xffffL) shl 48) or ((greenHalf.toShort().toLong() and 0xffffL) shl 32)) or
                    (((Math.max(0.0f, Math.min(alpha, 1.0f)) * 1023.0f + 0.5f).toInt().toLong() and 0x3ffL) shl 6) or
                    (colorSpace.c.toLong() and 0x3fL)
        }

        /**
         * Returns null without touching measurables when shouldMeasure.a() is false. Otherwise
         * each measurable's l() data must be a pn2 whose link holds a jn2 and an ra. The size
         * comes from the rectangle layout.h gives for the range jn2.c finds. It is 0 by 0 when
         * there is no layout yet (zm2(1)) or no range (zm2(2)). Each measurable is measured with
         * ep.m(width, width, height, height) and paired with the id's h value in a qv1, keeping
         * the input order.
         */
        @JvmStatic
        fun measureLinks(measurables: List<*>, shouldMeasure: zq0): ArrayList<Any?>? {
            if (shouldMeasure.a() as Boolean) {
                val result = ArrayList<Any?>(measurables.size)
                val size = measurables.size
                for (i in 0 until size) {
                    val measurable = measurables[i] as od1
                    val data = measurable.l()
                    val link = (data as pn2).a
                    val scope = link.g as jn2
                    val range = link.h as ra
                    val layout = scope.a.value as fn2?
                    val bounds: id
                    if (layout == null) {
                        bounds = id(0, 0, zm2(1))
                    } else {
                        val linkRange = jn2.c(range, layout)
                        if (linkRange == null) {
                            bounds = id(0, 0, zm2(2))
                        } else {
                            val rect = qc2.A(layout.h(linkRange.b, linkRange.c).c())
                            val rectWidth = rect.d()
                            val rectHeight = rect.b()
                            bounds = id(rectWidth, rectHeight, oj1(20, rect))
                        }
                    }
                    val width = bounds.f
                    val height = bounds.g
                    val placeable = measurable.e(ep.m(width, width, height, height))
                    result.add(ValuePair(placeable, bounds.h as zq0))
                }
                return result
            }
            return null
        }

        /**
         * Example with a buffer of 8: index 13 lands in slot 13 and 7 = 5. The Long is truncated
         * to Int first, which keeps the low bits the mask uses.
         */
        @JvmStatic
        fun storeInRing(buffer: Array<Any?>, index: Long, value: Any?) {
            // The buffer length is a power of two, so the mask wraps the index.
            buffer[index.toInt() and (buffer.size - 1)] = value
        }

        /**
         * Picks the light or dark base scheme from AppColorSchemes. Style ordinal 0 returns it
         * untouched, and ordinals 1-7 override it from a pe holding a dark ThemePalette (f), a
         * light one (g) and an AccentPalette (h). Any other ordinal throws. Palette values are raw
         * ARGB in the low 32 bits and reach fn.a only in shifted form, through colorFromArgbLong
         * or interpolateColorLong.
         */
        @JvmStatic
        fun themedColorScheme(style: ThemeStyle, dark: Boolean): fn {
            val base = if (dark) AppColorSchemes.darkScheme else AppColorSchemes.lightScheme
            val ordinal = style.ordinal
            var palettes: pe? = null
            when (ordinal) {
                0 -> {}
                1 -> palettes = pe(
                    ThemePalette(4279111184L, 4279637528L, 4280427045L, 4281348148L, 4293717230L, 4289309105L,
                        4285493112L),
                    ThemePalette(4294375159L, 4294967295L, 4293388266L, 4293388266L, 4279769115L, 4283585114L,
                        4285624698L), AccentPalette(4287276232L, 4290298582L, 4283062901L, 4285231744L)
                )
                2 -> palettes = pe(
                    ThemePalette(4278190080L, 4278519045L, 4279571733L, 4280558628L, 4294111986L, 4288914339L,
                        4285229931L),
                    ThemePalette(4294967295L, 4294967295L, 4293783021L, 4293783021L, 4278190080L, 4283387727L,
                        4285756275L), AccentPalette(4282090230L, 4287323382L, 4280110808L, 4285343961L)
                )
                3 -> palettes = pe(
                    ThemePalette(4279177750L, 4279638560L, 4280428593L, 4281350212L, 4293455347L, 4289049023L,
                        4285233032L),
                    ThemePalette(4294244089L, 4294967295L, 4293126382L, 4293126382L, 4279507490L, 4283127139L,
                        4285232256L), AccentPalette(4284524026L, 4286436348L, 4280640491L, 4278413729L)
                )
                4 -> palettes = pe(
                    ThemePalette(4279307273L, 4279899152L, 4280951067L, 4282002982L, 4294175716L, 4291080352L,
                        4287132255L),
                    ThemePalette(4294703090L, 4294967295L, 4293978077L, 4293978077L, 4280621587L, 4285158725L,
                        4287263842L), AccentPalette(4292901706L, 4293964410L, 4290007817L, 4288295954L)
                )
                5 -> palettes = pe(
                    ThemePalette(4279372820L, 4279898653L, 4280819244L, 4281805372L, 4294044147L, 4290488001L,
                        4286671752L),
                    ThemePalette(4294571514L, 4294967295L, 4293714927L, 4293714927L, 4280358950L, 4284370277L,
                        4286409860L), AccentPalette(4290807036L, 4294210230L, 4286456526L, 4290648157L)
                )
                6 -> palettes = pe(
                    ThemePalette(4279505420L, 4280031505L, 4280952347L, 4282004774L, 4294110946L, 4290622878L,
                        4286938470L),
                    ThemePalette(4294637550L, 4294967295L, 4293847254L, 4293847254L, 4280426002L, 4284438594L,
                        4286609505L), AccentPalette(4293443706L, 4292447835L, 4288766471L, 4290007817L)
                )
                7 -> palettes = pe(
                    ThemePalette(4278915597L, 4279310868L, 4280035872L, 4280891693L, 4293325032L, 4288919720L,
                        4284907628L),
                    ThemePalette(4294244596L, 4294967295L, 4292996322L, 4292996322L, 4279509016L, 4283063887L,
                        4285169518L), AccentPalette(4283096704L, 4281193663L, 4279599165L, 4279203438L)
                )
                else -> throw NoWhenBranchMatchedException()
            }
            if (palettes == null) {
                return base
            }
            val accents = palettes.h as AccentPalette
            // Dark overrides derive blended tones. surfaceMix moves 70% from surface toward
            // surfaceVariant per channel; for example, channels 0x20 and 0x40 give round(32 + 32 *
            // 0.7) = 54. The onBackground mix moves 60% toward the value whose every byte is 0xff.
            if (dark) {
                val palette = palettes.f as ThemePalette
                val background = palette.background
                val backgroundColor = colorFromArgbLong(background)
                val surface = palette.surface
                val surfaceColor = colorFromArgbLong(surface)
                val surfaceVariant = palette.surfaceVariant
                val surfaceMix = interpolateColorLong(surface, surfaceVariant, 0.7f)
                val surfaceVariantColor = colorFromArgbLong(surfaceVariant)
                val outlineColor = colorFromArgbLong(palette.outline)
                val onBackground = palette.onBackground
                val onBackgroundMix = interpolateColorLong(onBackground, 4294967295L, 0.6f)
                val onBackgroundColor = colorFromArgbLong(onBackground)
                val onSurfaceVariant = palette.onSurfaceVariant
                // The base scheme goes through fn.a twice. The inner call receives the derived
                // neutral values, and the outer call only the two accent colors, with 0L in its
                // other color positions.
                return fn.a(
                    fn.a(
                        base, backgroundColor, surfaceColor, surfaceVariantColor, surfaceMix, outlineColor,
                        onBackgroundMix, onBackgroundColor, interpolateColorLong(onBackground, onSurfaceVariant, 0.45f),
                        colorFromArgbLong(onSurfaceVariant), interpolateColorLong(palette.muted, onSurfaceVariant, 0.35f),
                        colorFromArgbLong(background), 0L, 0L, 134214656
                    ), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, colorFromArgbLong(accents.darkPrimary),
                    colorFromArgbLong(accents.darkSecondary), 33554431
                )
            }
            // Light mode uses different factors: 0.75 for surfaceMix, 0.3 toward muted and 0.2
            // toward onSurfaceVariant. It has no blend toward the all-0xff value.
            val palette = palettes.g as ThemePalette
            val backgroundColor = colorFromArgbLong(palette.background)
            val surface = palette.surface
            val surfaceColor = colorFromArgbLong(surface)
            val surfaceVariant = palette.surfaceVariant
            val surfaceMix = interpolateColorLong(surface, surfaceVariant, 0.75f)
            val surfaceVariantColor = colorFromArgbLong(surfaceVariant)
            val muted = palette.muted
            val mutedMix = interpolateColorLong(surfaceVariant, muted, 0.3f)
            val onBackground = palette.onBackground
            val onBackgroundColor = colorFromArgbLong(onBackground)
            val onSurfaceVariant = palette.onSurfaceVariant
            return fn.a(
                fn.a(
                    base, backgroundColor, surfaceColor, surfaceVariantColor, surfaceMix, mutedMix, onBackgroundColor,
                    interpolateColorLong(onBackground, onSurfaceVariant, 0.2f),
                    interpolateColorLong(onBackground, onSurfaceVariant, 0.2f), colorFromArgbLong(onSurfaceVariant),
                    interpolateColorLong(onSurfaceVariant, muted, 0.4f), 0L, 0L, 0L, 134216704
                ), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, colorFromArgbLong(accents.lightPrimary),
                colorFromArgbLong(accents.lightSecondary), 33554431
            )
        }

        /**
         * Returns a holder first filled with flow.value and keeps a producer, the holder and an
         * effect in the composer's cache. The producer c7 is keyed on lifecycle, STARTED, yb0.f
         * and flow, and is rebuilt when any check on them is true. The holder is made only once.
         * The effect if2 wraps producer and holder and is rebuilt when the producer changes.
         */
        @JvmStatic
        fun collectStateWhileStarted(flow: StateFlow, composer: js0): mi1 {
            val keys = arrayOfNulls<Any>(4)
            keys[0] = flow
            val owner = composer.j(ha1.a) as s81
            val initial = flow.value
            val lifecycle = owner.f()
            keys[1] = lifecycle
            val minState = n81.STARTED
            keys[2] = minState
            val context = yb0.f
            keys[3] = context
            // The checks are joined with or rather than ||, so all four run on every call.
            val changed = composer.h(lifecycle) or composer.d(minState.ordinal) or composer.h(context) or
                    composer.h(flow)
            var cachedProducer = composer.K()
            val empty = cw.a
            if (changed || cachedProducer === empty) {
                val created = c7(lifecycle, minState, context, flow, null, 3)
                composer.f0(created)
                cachedProducer = created
            }
            val producer = cachedProducer as or0
            var cachedState = composer.K()
            if (cachedState === empty) {
                cachedState = qc2.u(initial)
                composer.f0(cachedState)
            }
            val state = cachedState as mi1
            // The keys are copied twice. The loop then compares each of flow, lifecycle, minState
            // and context through composer.f after the count check, again with a non-short-circuit
            // or.
            val keysCopy = Arrays.copyOf(keys, 4)
            val producerChanged = composer.h(producer)
            var cachedEffect = composer.K()
            if (producerChanged || cachedEffect === empty) {
                cachedEffect = if2(producer, state, null, 1)
                composer.f0(cachedEffect)
            }
            val effect = cachedEffect as or0
            val parentContext = composer.R
            val effectKeys = Arrays.copyOf(keysCopy, keysCopy.size)
            var keysChanged = composer.d(effectKeys.size)
            for (key in effectKeys) {
                keysChanged = keysChanged or composer.f(key)
            }
            val launched = composer.K()
            // When nothing changed, the cached value stays and nothing is written. Otherwise n41
            // over composer.R and the effect is stored. The same holder is returned on both paths.
            if (!keysChanged && launched !== empty) {
                return state
            }
            composer.f0(n41(parentContext, effect))
            return state
        }

        /**
         * Source-over blending. The foreground is first converted with gt.a to gt.f(background).
         * alpha_out = alpha_bg * (1 - alpha_fg) + alpha_fg, and each channel is the alpha-weighted
         * sum divided by alpha_out. Example: red 1 at alpha 0.5 over an opaque zero channel gives
         * alpha 1 and red 0.5. When alpha_out is 0, every channel becomes 0, so no division by
         * zero occurs. The result is packed with packColorToLong using gt.f(background).
         */
        @JvmStatic
        fun compositeOver(foreground: Long, background: Long): Long {
            val converted = gt.a(foreground, gt.f(background))
            val backgroundAlpha = gt.d(background)
            val foregroundAlpha = gt.d(converted)
            val remaining = 1.0f - foregroundAlpha
            val alpha = backgroundAlpha * remaining + foregroundAlpha
            val fgRed = gt.h(converted)
            val bgRed = gt.h(background)
            val red = if (alpha == 0.0f) 0.0f else (bgRed * backgroundAlpha * remaining + fgRed * foregroundAlpha) / alpha
            val fgGreen = gt.g(converted)
            val bgGreen = gt.g(background)
            val green =
                if (alpha == 0.0f) 0.0f else (bgGreen * backgroundAlpha * remaining + fgGreen * foregroundAlpha) / alpha
            val fgBlue = gt.e(converted)
            val bgBlue = gt.e(background)
            return packColorToLong(
                red, green,
                if (alpha != 0.0f) (bgBlue * backgroundAlpha * remaining + fgBlue * foregroundAlpha) / alpha else 0.0f,
                alpha, gt.f(background)
            )
        }

        /**
         * The size is read from the new object with copy.b(). Each source.a(i) is then written
         * into it with e(value, i), so source must provide at least that many entries.
         */
        @JvmStatic
        fun copyValues(source: ma): ma {
            val copy = source.c()
            val size = copy.b()
            for (i in 0 until size) {
                copy.e(source.a(i), i)
            }
            return copy
        }

        /**
         * Checks that the node (a Node2) is attached first and calls xz0.b with the attach message
         * when it is not. The lookup then reads local from its layout node's composition locals.
         */
        @JvmStatic
        fun readCompositionLocal(node: Any, local: Any): Any? {
            if (!(node as Node2).isAttached) {
                xz0.b("Cannot read CompositionLocal because the Modifier node is not currently attached.")
            }
            val locals = ByteWriter.layoutNodeOf(node as Node2).compositionLocalMap
            return Composer.localReader.read(locals, local)
        }

        @JvmStatic
        fun packedEquals(first: Long, second: Long): Boolean {
            return first == second
        }

        /**
         * Finds an embedded compressed EXIF thumbnail inside source and returns its rotation,
         * offset and length, or null. ExifInterface reads through a CatalogInputStream limited to
         * the first 1048576 bytes. The thumbnail bytes are never copied; only their range is
         * checked and their first two bytes read.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun findExifThumbnail(source: CatalogSource): ThumbnailLocation? {
            val reader = j90(
                3, source, CatalogSource::class.java, "read",
                "read(JI[B)Lcom/acmeapps/ntfsforge/provider/CatalogResult;", 0, 0, 2
            )
            // Only the first megabyte is handed to the EXIF parser.
            val limit = Math.min(source.size(), 1048576L)
            val stream = CatalogInputStream(reader, limit)
            val exif = ExifInterface(stream)
            var thumbnailRange: LongArray?
            if (exif.hasThumbnail() && exif.isThumbnailCompressed()) {
                try {
                    thumbnailRange = exif.getThumbnailRange()
                } catch (e: IllegalStateException) {
                    thumbnailRange = null
                }
            } else {
                thumbnailRange = null
            }
            if (thumbnailRange != null) {
                var rotation = 0
                val offset = thumbnailRange[0]
                val length = thumbnailRange[1]
                val header = ByteArray(2)
                // offset <= size - length checks the end without adding offset and length, so a
                // very large length cannot overflow the sum. length must be at least 2 so the
                // two-byte read stays inside.
                if (offset >= 0L && length >= 2L && offset <= source.size() - length) {
                    val result = source.read(offset, 2, header)
                    // The thumbnail has to start with the JPEG start-of-image marker.
                    if (result is CatalogResultSuccess && (result.value as Number).toInt() == 2 &&
                        header[0] == (-1).toByte() && header[1] == (-40).toByte()
                    ) {
                        // Orientation codes map to a rotation only: 3 and 4 give 180, 5 and 8 give
                        // 270, and 6 and 7 give 90. Anything else, including a missing tag read as
                        // 0, gives 0. Mirroring is not carried in the result.
                        when (exif.getAttributeInt("Orientation", 0)) {
                            3, 4 -> rotation = 180
                            5, 8 -> rotation = 270
                            6, 7 -> rotation = 90
                            else -> {}
                        }
                        return ThumbnailLocation(rotation, offset, length)
                    }
                }
            }
            return null
        }

        /** measureLinks under ContinuationTask's name: the (placeable, offset provider) pairs or null. */
        @JvmStatic
        fun pairsFor(measurables: List<*>, shouldMeasure: zq0): ArrayList<Any?>? = measureLinks(measurables, shouldMeasure)

        /** The Float converter (pairRegistryA) under the name AnimatedFloatState uses. */
        @JvmField
        val floatConverter: sq2 = pairRegistryA

        /** Color(argb): the ARGB value in the upper 32 bits (colorFromArgbLong). */
        @JvmStatic
        fun shiftLeft32(argb: Long): Long = colorFromArgbLong(argb)

        /** BorderStroke(width, SolidColor(color)) under the Java callers' names (solidBorder). */
        @JvmStatic
        fun borderStroke(width: Float, color: Long): lm = solidBorder(width, color)

        @JvmStatic
        fun createSolidBrush(width: Float, color: Long): lm = solidBorder(width, color)

        /** collectAsStateWithLifecycle under MainActivity's name (collectStateWhileStarted). */
        @JvmStatic
        fun rememberStateFromFlow(flow: StateFlow, composer: js0): mi1 = collectStateWhileStarted(flow, composer)

        /**
         * The provider's name for findExifThumbnail: the same lookup, answered as an ExifThumbnail
         * (offset, length, rotation) or null.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readExifThumbnail(source: CatalogSource): ExifThumbnail? {
            val location = findExifThumbnail(source) ?: return null
            return ExifThumbnail(location.offset, location.length, location.rotation)
        }

        /**
         * Packs the DragEvent's x float bits into the upper 32 bits and y into the lower 32, the
         * layout cornerRadiusToString unpacks. The mask keeps y's sign extension from reaching x's
         * half. Example: x 1.0f and y 0.0f give 0x3F800000_00000000.
         */
        @JvmStatic
        fun dragPosition(event: u2): Long {
            val dragEvent = event.g as DragEvent
            val x = dragEvent.getX()
            val y = dragEvent.getY()
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        }
    }

    /**
     * The base returns null for every context and input; only subclasses that override it supply a
     * u2.
     */
    open fun getSynchronousResult(context: Context, input: Any?): u2? {
        return null
    }

    abstract fun update(value: Int)

    abstract fun parseResult(intent: Intent?, resultCode: Int): Any?

    abstract fun consume(value: Int)

    /**
     * Subclasses build the Intent for a given input here; parseResult receives the returned
     * Intent, possibly null, with its result code.
     */
    abstract fun createIntent(context: Context, input: Any?): Intent
}

// ra is the annotation range (AnnotatedString.Range) the text emitters scan: AnnotatedRange.
typealias ra = AnnotatedRange

// The (start, end, item, tag) order annotatedText rebuilds inline ranges with.
fun ra(start: Int, end: Int, item: Any?, tag: String?): AnnotatedRange = AnnotatedRange(item, start, end, tag)

// xo is the shared flow's buffer-overflow policy (BufferOverflow): OverflowMode.
typealias xo = OverflowMode
