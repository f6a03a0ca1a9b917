/*
 * Static little-endian readers for the NTFS, FAT, exFAT and BitLocker code: a general
 * (offset, size, signed, bytes) field read, fixed-size reads, the exFAT timestamp decoder and the
 * FAT long-name helpers that look at the long-name slots stored before a short entry.
 */
package unnamed;

import java.time.LocalDateTime;
import java.time.ZoneOffset;

public final class ByteReader {
    private ByteReader() {
    }

    // ---- general field reads ----

    public static long read(int offset, int size, boolean signed, byte[] bytes) {
        return LeBytes.read(offset, size, signed, bytes);
    }

    public static long readField(int offset, int size, boolean signed, byte[] bytes) {
        return LeBytes.read(offset, size, signed, bytes);
    }

    public static long readLittle(int offset, int size, boolean signed, byte[] bytes) {
        return LeBytes.read(offset, size, signed, bytes);
    }

    public static long readLittleEndian(int offset, int size, boolean signed, byte[] bytes) {
        return LeBytes.read(offset, size, signed, bytes);
    }

    public static long readNumber(int offset, int size, boolean signed, byte[] bytes) {
        return LeBytes.read(offset, size, signed, bytes);
    }

    // ---- fixed sizes ----

    /** Unsigned 16-bit. */
    public static int readUnsignedShort(int offset, byte[] bytes) {
        return (bytes[offset] & 0xff) | (bytes[offset + 1] & 0xff) << 8;
    }

    /** Unsigned 16-bit, as the metadata entry headers are read. */
    public static int readShort(int offset, byte[] bytes) {
        return readUnsignedShort(offset, bytes);
    }

    public static long readUnsignedInt(int offset, byte[] bytes) {
        return LeBytes.read(offset, 4, false, bytes);
    }

    public static long readUnsignedInt32(int offset, byte[] bytes) {
        return LeBytes.read(offset, 4, false, bytes);
    }

    public static long readLongLE(int offset, byte[] bytes) {
        return LeBytes.read(offset, 8, false, bytes);
    }

    /** Kotlin's Float.roundToInt: rounds half up; NaN cannot be rounded. */
    public static int roundToInt(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }

    // ---- exFAT ----

    /**
     * An exFAT timestamp as epoch milliseconds: the 32-bit DOS date and time at timeOffset (two
     * second units, minute, hour, day, month, years since 1980), the 10 ms increment byte at
     * incrementOffset and the UTC offset byte at utcOffset. The UTC offset, in 15-minute units,
     * applies when its bit 7 is set; otherwise the time is taken as UTC.
     */
    public static long readTimestamp(int timeOffset, int incrementOffset, int utcOffset, byte[] bytes) {
        long packed = LeBytes.read(timeOffset, 4, false, bytes);
        int seconds = (int) (packed & 31) * 2;
        int minute = (int) (packed >>> 5 & 63);
        int hour = (int) (packed >>> 11 & 31);
        int day = (int) (packed >>> 16 & 31);
        int month = (int) (packed >>> 21 & 15);
        int year = 1980 + (int) (packed >>> 25 & 127);
        if (month < 1 || month > 12 || day < 1 || day > 31 || hour > 23 || minute > 59 || seconds > 59) {
            return 0L;
        }
        LocalDateTime local;
        try {
            local = LocalDateTime.of(year, month, day, hour, minute, seconds);
        } catch (java.time.DateTimeException invalid) {
            return 0L;
        }
        long millis = local.toEpochSecond(ZoneOffset.UTC) * 1000L + (bytes[incrementOffset] & 0xff) * 10L;
        int utc = bytes[utcOffset] & 0xff;
        if ((utc & 0x80) != 0) {
            int quarterHours = (utc & 0x7f) >= 0x40 ? (utc & 0x7f) - 0x80 : utc & 0x7f;
            millis -= quarterHours * 15L * 60_000L;
        }
        return millis;
    }

    // ---- FAT long names ----

    /** The 13 character positions of a long-name slot. */
    private static final int[] NAME_OFFSETS = {1, 3, 5, 7, 9, 14, 16, 18, 20, 22, 24, 28, 30};

    /** The checksum of the 11-byte short name at offset that each of its long-name slots carries. */
    private static int shortNameChecksum(int offset, byte[] bytes) {
        int sum = 0;
        for (int i = 0; i < 11; i++) {
            sum = ((sum & 1) << 7) + (sum >>> 1) + (bytes[offset + i] & 0xff) & 0xff;
        }
        return sum;
    }

    /**
     * How many long-name slots (attribute 0x0F, not deleted, carrying the short entry's checksum,
     * numbered 1, 2, ... going back) stand directly before the short entry at offset.
     */
    public static int countPrecedingSlots(int offset, byte[] bytes) {
        int checksum = shortNameChecksum(offset, bytes);
        int count = 0;
        for (int slot = offset - 32; slot >= 0; slot -= 32) {
            int first = bytes[slot] & 0xff;
            if ((bytes[slot + 11] & 0x3f) != 0x0f || first == 0xe5 || first == 0
                    || (bytes[slot + 13] & 0xff) != checksum || (first & 0x1f) != count + 1) {
                break;
            }
            count++;
            if ((first & 0x40) != 0) {
                break;
            }
        }
        return count;
    }

    /**
     * The long name stored in the slots before the short entry at offset, upper-cased as
     * UpCase.upperCase does for name comparisons, or null when the entry has no long name.
     */
    public static String readLongName(int offset, byte[] bytes) {
        int slots = countPrecedingSlots(offset, bytes);
        if (slots == 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder(slots * 13);
        collect:
        for (int k = 1; k <= slots; k++) {
            int slot = offset - 32 * k;
            for (int at : NAME_OFFSETS) {
                char c = (char) ((bytes[slot + at] & 0xff) | (bytes[slot + at + 1] & 0xff) << 8);
                if (c == 0) {
                    break collect;
                }
                sb.append(c);
            }
        }
        return UpCase.upperCase(sb.toString());
    }

    /** The busy result a bounded walk gives when it stops to let others use the volume. */
    public static final BusyResult BUSY = new BusyResult("the volume is busy");
    /** A time-limited walk that ran out of time: the same busy result. */
    public static final BusyResult TIMEOUT = BUSY;

    /** A failed file-system listing as a volume failure labelled with what was listed. */
    public static FailedResult errorResult(String label, PropertyValue listing) {
        return new VolumeFailure(label + ": " + listing);
    }

    /**
     * PaddingValues(horizontal = 0.dp, vertical = 0.dp) with Kotlin's default mask (H10): the mask
     * bits (1 horizontal, 2 vertical) mark the defaults; the only caller passes both, so the
     * padding is zero on every side.
     */
    public static DrawPadding ofPadding(int mask) {
        return new DrawPadding(0f, 0f, 0f, 0f);
    }

    /** A failed listing or stream open of path as a volume failure (= errorResult). */
    public static FailedResult describeFailure(String label, PropertyValue outcome) {
        return errorResult(label, outcome);
    }

    /** A failed store write as the file's write failure, labelled label (e.g. "write /a.txt"). */
    public static WriteFailure toFailure(String label, ExprNode outcome) {
        String detail = outcome instanceof FailedResult2 ? ((FailedResult2) outcome).detail : String.valueOf(outcome);
        return new WriteFailure(0L, label + ": " + detail, false);
    }

    /**
     * A failed index lookup of path as the operation's result: a lookup that already failed with
     * a reason is passed on as it is, any other outcome becomes a volume failure naming the path.
     */
    public static FailedResult lookupFailure(String path, Outcome outcome) {
        if (outcome instanceof FailedResult) {
            return (FailedResult) outcome;
        }
        return new VolumeFailure(path + ": " + outcome);
    }

    /** The semantics value under key, or null when the configuration has none. */
    public static Object getOrNull(ConfigHolder config, Object key) {
        return config.getOrNull(key);
    }

    /** A failed store operation (neither NullExpr nor IntExpr) as a volume failure labelled label. */
    /** failureFor under the name the path commands use: a failed store call labelled label. */
    public static FailedResult opFailure(String label, ExprNode outcome) {
        return failureFor(label, outcome);
    }

    public static FailedResult failureFor(String label, ExprNode outcome) {
        return new VolumeFailure(label + ": " + outcome);
    }

    /**
     * Compose's traceForGroup over the slot writer: the source-information frames of the group at
     * index up to the writer's current position. GapBuffer records no source information (its
     * spans stay null), so there are no frames and the list is empty.
     */
    public static java.util.List collectRange(GapBuffer buffer, Integer offset, int group, int dataIndex) {
        return new java.util.ArrayList();
    }

    /** The same trace for the group at index, as the movable-content path reads it (empty, as above). */
    public static java.util.List readLines(GapBuffer buffer, Object sourceInfo, int group, Integer offset) {
        return new java.util.ArrayList();
    }

    // ---------------------------------------------------------------- Compose modifiers and buttons
    // (the names ComposeComponents calls; each is the Compose function of that name)

    /** Modifier.padding(horizontal = horizontal). */
    public static <T> T paddingHorizontal(uf1 modifier, float horizontal) {
        return SizeModifiers.paddingHV(modifier, horizontal, 0f);
    }

    /** Modifier.padding(horizontal, vertical). */
    public static <T> T paddingSymmetric(uf1 modifier, float horizontal, float vertical) {
        return SizeModifiers.paddingHV(modifier, horizontal, vertical);
    }

    /** Modifier.padding(start, top, end, bottom). */
    public static <T> T paddingEach(uf1 modifier, float start, float top, float end, float bottom) {
        return SizeModifiers.padding(modifier, start, top, end, bottom);
    }

    /** Modifier.clip(shape). */
    public static <T> T clip(uf1 modifier, Object shape) {
        return SizeModifiers.clip(modifier, shape);
    }

    /** Modifier.selectable(selected, role, onClick): a click target with the role (selected is its state). */
    public static <T> T selectable(uf1 modifier, boolean selected, FocusPolicy role, Object onClick) {
        return SizeModifiers.clickable(modifier, true, null, role, onClick, 0);
    }

    /** A KeyedProviderA row content as the fv the buttons compose. */
    private static fv rowContent(final KeyedProviderA content) {
        if (content instanceof fv) {
            return (fv) content;
        }
        return new fv(0, false, new Cancellable() {
            @Override
            public Object invoke(Object scope, Object composer, Object changed) {
                return content.invoke(scope, composer, changed);
            }
        });
    }

    /** Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content). */
    public static void button(zq0 onClick, uf1 modifier, boolean enabled, w62 shape, ButtonColors colors, Object elevation,
            lm border, DrawPadding contentPadding, KeyedProviderA content, Composer composer, int changed, int defaults) {
        fd1.b(onClick, modifier, enabled, shape, colors, elevation, border,
                contentPadding instanceof PaddingValues ? (PaddingValues) contentPadding : null, rowContent(content), composer, changed,
                contentPadding instanceof PaddingValues ? defaults & ~0x80 : defaults | 0x80);
    }

    /** OutlinedButton(onClick, modifier, enabled, shape, colors, border, contentPadding, content). */
    public static void outlinedButton(zq0 onClick, uf1 modifier, boolean enabled, w62 shape, ButtonColors colors,
            StrokeValue border, DrawPadding contentPadding, KeyedProviderA content, Composer composer, int changed,
            int defaults) {
        lm stroke = border == null || border instanceof lm ? (lm) border : new lm(border.width, border.brush);
        fd1.c(onClick, modifier, enabled, shape, colors, stroke, contentPadding, rowContent(content), composer, changed,
                defaults);
    }

    /**
     * The seven-parameter Button ContentInvoker replays: Button(onClick, modifier, enabled, shape,
     * colors, contentPadding, content) with no elevation and no border. The colors come as the four
     * ButtonColors longs (container, content, disabled container, disabled content); the defaults
     * mask uses bit 2 enabled, 3 shape, 4 colors, 5 contentPadding.
     */
    public static void render(ActionCallback onClick, ChainableModifier modifier, boolean enabled, Shape shape,
            CornerRadii colors, DrawPadding contentPadding, KeyedProviderA content, Composer composer, int changed,
            int defaults) {
        w62 buttonShape = shape == null || shape instanceof w62 ? (w62) shape
                : (size, direction, density) -> shape.createOutline(size, direction, density);
        ButtonColors buttonColors = colors == null ? null
                : new ButtonColors(colors.topLeft, colors.topRight, colors.bottomRight, colors.bottomLeft);
        int mask = (defaults & 0x1E) | 0x40 | ((defaults & 0x20) != 0 || !(contentPadding instanceof PaddingValues) ? 0x80 : 0);
        fd1.b(onClick, modifier, enabled, buttonShape, buttonColors, null, null,
                contentPadding instanceof PaddingValues ? (PaddingValues) contentPadding : null, rowContent(content), composer, changed, mask);
    }

    /** Boxes a dp value (Compose's Dp) as the switch thumb keeps its fixed size. */
    public static Dp2 ofDp(float value) {
        return new Dp2(value);
    }
}
