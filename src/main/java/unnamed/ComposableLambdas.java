/*
 * Static helpers merged under one name: the remembered composable lambda the screens build their
 * content slots with (Compose's rememberComposableLambda, under each caller's name), the vertical
 * scroll modifier with its remembered ScrollState, and the MBR side of the format job: label and
 * geometry checks before anything is written, encoding a partition table sector and parsing one
 * read back.
 */
package unnamed;

import android.graphics.Canvas;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

public final class ComposableLambdas {
    private static final String RESERVED_LABEL_CHARS = "\"*/:<>?\\|";

    private ComposableLambdas() {
    }

    /**
     * The composable lambda of this call site: made once under key (tracked) and remembered in
     * the composer's next slot; each pass gives it the block with the latest captures.
     */
    @SuppressWarnings("unchecked")
    public static <T> T rememberLambda(int key, Object block, Object composer) {
        Composer c = (Composer) composer;
        Object remembered = c.rememberedValue();
        fv lambda;
        if (remembered == Composer.Empty) {
            lambda = new fv(key, true, block);
            c.updateRememberedValue(lambda);
        } else {
            lambda = (fv) remembered;
        }
        lambda.update(block);
        return (T) lambda;
    }

    public static <T> T rememberBrush(int key, Object block, Object composer) {
        return rememberLambda(key, block, composer);
    }

    public static <T> T lambda(int key, Object block, Object composer) {
        return rememberLambda(key, block, composer);
    }

    public static <T> T composableLambda(int key, Object block, Object composer) {
        return rememberLambda(key, block, composer);
    }

    public static <T> T asComposable(int key, Object block, Object composer) {
        return rememberLambda(key, block, composer);
    }

    public static <T> T remember(int key, Object block, Object composer) {
        return rememberLambda(key, block, composer);
    }

    /** A ScrollState at 0, remembered in the composer's next slot. */
    @SuppressWarnings("unchecked")
    public static <T> T rememberScroll(Object composer) {
        Composer c = (Composer) composer;
        Object remembered = c.rememberedValue();
        if (remembered == Composer.Empty) {
            remembered = new ScrollState(0);
            c.updateRememberedValue(remembered);
        }
        return (T) remembered;
    }

    /**
     * modifier followed by vertical scrolling through state: the content is measured with no
     * height limit, shown through a window of the height the constraints allow, clipped to it
     * and moved up by the scroll offset; vertical drags scroll it.
     */
    @SuppressWarnings("unchecked")
    public static <T> T verticalScroll(Object modifier, Object state) {
        return (T) ((ChainableModifier) modifier).then(new ScrollElement((ScrollState) state));
    }

    /** The modifier element of verticalScroll: one node per state. */
    static final class ScrollElement extends NodeElement4 {
        final ScrollState state;

        ScrollElement(ScrollState state) {
            this.state = state;
        }

        @Override
        public Node2 create() {
            return new ScrollNode(this.state);
        }

        @Override
        public void update(Node2 node) {
            ScrollNode scroll = (ScrollNode) node;
            if (scroll.state != this.state) {
                scroll.state = this.state;
                if (node.layoutNode instanceof LayoutNode) {
                    ((LayoutNode) node.layoutNode).invalidateMeasure();
                }
            }
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof ScrollElement && ((ScrollElement) obj).state == this.state;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(this.state);
        }
    }

    /** Lays out, clips and drags the scrolled content. */
    static final class ScrollNode extends Node2 implements LayoutNode.Layout, LayoutNode.Draw, LayoutNode.Pointer {
        /** Drag distance in pixels before a press becomes a scroll. */
        private static final float TOUCH_SLOP = 18f;
        ScrollState state;
        private float lastY;
        private float downY;
        private boolean dragging;

        ScrollNode(ScrollState state) {
            this.state = state;
        }

        @Override
        public Object measure(TextMeasurer scope, DrawScope measurable, long constraints) {
            long content = LayoutNode.Limits.of(LayoutNode.Limits.minWidth(constraints), LayoutNode.Limits.maxWidth(constraints), 0, LayoutNode.Limits.INFINITY);
            DrawScope child = measurable.measure(content);
            int width = LayoutNode.Limits.constrainWidth(constraints, child.width);
            int height = LayoutNode.Limits.constrainHeight(constraints, child.height);
            this.state.setMaxValue(child.height - height);
            return scope.layout(width, height, null, SizeModifiers.placeAt(child, 0, -this.state.getValue()));
        }

        @Override
        public void draw(DrawScope scope) {
            Canvas canvas = scope.getCanvas();
            int save = canvas.save();
            canvas.clipRect(0, 0, scope.width, scope.height);
            try {
                scope.drawContent();
            } finally {
                canvas.restoreToCount(save);
            }
        }

        @Override
        public boolean onPointerEvent(MotionEvent event, long position, long size) {
            float y = Float.intBitsToFloat((int) position);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    this.downY = y;
                    this.lastY = y;
                    this.dragging = false;
                    return false;
                case MotionEvent.ACTION_MOVE:
                    if (!this.dragging && Math.abs(y - this.downY) > TOUCH_SLOP) {
                        this.dragging = true;
                    }
                    if (this.dragging) {
                        float moved = this.state.scrollBy(this.lastY - y);
                        this.lastY = y;
                        if (moved != 0f && this.layoutNode instanceof LayoutNode) {
                            ((LayoutNode) this.layoutNode).invalidateMeasure();
                        }
                        return true;
                    }
                    this.lastY = y;
                    return false;
                case MotionEvent.ACTION_UP:
                    boolean consumed = this.dragging;
                    this.dragging = false;
                    return consumed;
                default:
                    this.dragging = false;
                    return false;
            }
        }

        @Override
        public void onCancelPointerInput() {
            this.dragging = false;
        }
    }

    /**
     * Why the file system of mode cannot take label, or null when it can: control characters and
     * the reserved characters "*, /, :, <, >, ?, \ and | are refused everywhere, and ext4 labels
     * take printable ASCII only (the same rules the format screen applies to the label it
     * suggests).
     */
    public static String validateLabel(String label, ConvertMode mode) {
        for (int i = 0; i < label.length(); i++) {
            char c = label.charAt(i);
            if (Character.isISOControl(c)) {
                return "control character at " + i;
            }
            if (RESERVED_LABEL_CHARS.indexOf(c) >= 0) {
                return "character '" + c + "' is not allowed";
            }
            if (mode == ConvertMode.EXT4 && (c < ' ' || c >= '\u007f')) {
                return "ext4 labels take printable ASCII only";
            }
        }
        return null;
    }

    /**
     * Why a drive of sectorCount sectors of sectorSize bytes cannot be formatted, or null: the
     * sector size must be a power of two from 512 to 4096 bytes, and the drive must hold at least
     * the 1 MiB alignment gap in front of the first volume plus one more MiB for the volume.
     */
    public static String checkGeometry(ConvertMode mode, int sectorSize, long sectorCount) {
        if (sectorSize < 512 || sectorSize > 4096 || Integer.bitCount(sectorSize) != 1) {
            return "unsupported sector size: " + sectorSize + " bytes";
        }
        if (sectorCount <= 0L) {
            return "the drive reports no sectors";
        }
        long minimum = (2L << 20) / sectorSize;
        if (sectorCount < minimum) {
            return "drive too small for " + mode.displayName + ": " + sectorCount + " < " + minimum + " sectors";
        }
        return null;
    }

    /**
     * A 512-byte MBR (or EBR) sector: no boot code, the disk signature at 440 (little-endian), up
     * to four entries at 446 (status 0x80 when bootable, CHS of the first and last sector, type,
     * start LBA and sector count, little-endian) and the 0x55 0xAA boot signature at 510.
     */
    public static byte[] encodeMbr(List entries, int diskSignature) {
        if (entries.size() > 4) {
            throw new IllegalArgumentException("an MBR holds at most 4 entries, not " + entries.size());
        }
        byte[] sector = new byte[512];
        putInt(sector, 440, diskSignature);
        for (int i = 0; i < entries.size(); i++) {
            MbrEntry entry = (MbrEntry) entries.get(i);
            int at = 446 + i * 16;
            if (entry.start < 0L || entry.start > 0xFFFFFFFFL || entry.length < 0L || entry.length > 0xFFFFFFFFL) {
                throw new IllegalArgumentException("MBR entry out of 32-bit range: " + entry.start + "+" + entry.length);
            }
            sector[at] = (byte) (entry.bootable ? 0x80 : 0);
            putChs(sector, at + 1, entry.start);
            sector[at + 4] = (byte) entry.type;
            putChs(sector, at + 5, entry.length == 0L ? entry.start : entry.start + entry.length - 1);
            putInt(sector, at + 8, (int) entry.start);
            putInt(sector, at + 12, (int) entry.length);
        }
        sector[510] = 0x55;
        sector[511] = (byte) 0xAA;
        return sector;
    }

    /**
     * The table of an MBR sector: its disk signature, its four entries in slot order (empty slots
     * as zero entries) and whether the 0x55 0xAA boot signature is there. Null when data is
     * shorter than a sector.
     */
    public static ParsedMbr parseMbr(byte[] data) {
        if (data == null || data.length < 512) {
            return null;
        }
        ArrayList entries = new ArrayList(4);
        for (int i = 0; i < 4; i++) {
            int at = 446 + i * 16;
            boolean bootable = (data[at] & 0x80) != 0;
            int type = data[at + 4] & 0xFF;
            long start = getInt(data, at + 8) & 0xFFFFFFFFL;
            long length = getInt(data, at + 12) & 0xFFFFFFFFL;
            entries.add(new MbrEntry(bootable, type, start, length));
        }
        boolean signed = data[510] == 0x55 && data[511] == (byte) 0xAA;
        return new ParsedMbr(getInt(data, 440), entries, signed);
    }

    /** CHS of lba with 255 heads and 63 sectors a track; past cylinder 1023 the maximum. */
    private static void putChs(byte[] sector, int at, long lba) {
        long cylinder = lba / (255L * 63L);
        if (cylinder > 1023L) {
            sector[at] = (byte) 0xFE;
            sector[at + 1] = (byte) 0xFF;
            sector[at + 2] = (byte) 0xFF;
            return;
        }
        int head = (int) ((lba / 63L) % 255L);
        int sec = (int) (lba % 63L) + 1;
        sector[at] = (byte) head;
        sector[at + 1] = (byte) (sec | ((cylinder >> 2) & 0xC0));
        sector[at + 2] = (byte) cylinder;
    }

    private static void putInt(byte[] b, int at, int value) {
        b[at] = (byte) value;
        b[at + 1] = (byte) (value >> 8);
        b[at + 2] = (byte) (value >> 16);
        b[at + 3] = (byte) (value >> 24);
    }

    private static int getInt(byte[] b, int at) {
        return (b[at] & 0xFF) | (b[at + 1] & 0xFF) << 8 | (b[at + 2] & 0xFF) << 16 | (b[at + 3] & 0xFF) << 24;
    }
}
