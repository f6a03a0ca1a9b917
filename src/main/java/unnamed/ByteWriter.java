/*
 * Static little-endian byte-array readers and writers for the APFS code (offset before array;
 * writers take value, offset, array, except writeShort which takes array, offset, value), the
 * big-endian 32-bit writer the HFS+ code uses, and the two HFS+ catalog encoders: a catalog key
 * (key length, parent ID, name) and a thread record (type, parent ID, name), both big-endian with
 * names as UTF-16 in canonical decomposition. parseFloatPacked reads one number of a vector path;
 * placeRootAndLostFound places the first directories of a new ext4 volume.
 */
package unnamed;

import java.text.Normalizer;
import java.util.ArrayList;

public final class ByteWriter {
    /** The marker that stands for null in a state flow's compare-and-set (Entry.compareAndSet unwraps it). */
    public static final AcknowledgeParams nullMarker = new AcknowledgeParams("NULL");
    private ByteWriter() {
    }

    // ---- little-endian reads ----

    public static int readUShort(int offset, byte[] b) {
        return (b[offset] & 0xff) | (b[offset + 1] & 0xff) << 8;
    }

    public static int readUnsignedShort(int offset, byte[] b) {
        return readUShort(offset, b);
    }

    public static int readInt(int offset, byte[] b) {
        return (b[offset] & 0xff) | (b[offset + 1] & 0xff) << 8 | (b[offset + 2] & 0xff) << 16 | (b[offset + 3] & 0xff) << 24;
    }

    public static long readUnsignedInt(int offset, byte[] b) {
        return readInt(offset, b) & 0xffffffffL;
    }

    public static long readUInt(int offset, byte[] b) {
        return readUnsignedInt(offset, b);
    }

    public static long readUInt32(int offset, byte[] b) {
        return readUnsignedInt(offset, b);
    }

    public static long readUint32(int offset, byte[] b) {
        return readUnsignedInt(offset, b);
    }

    public static long readLong(int offset, byte[] b) {
        return readUnsignedInt(offset, b) | (long) readInt(offset + 4, b) << 32;
    }

    public static long readInt64(int offset, byte[] b) {
        return readLong(offset, b);
    }

    public static long readUint64(int offset, byte[] b) {
        return readLong(offset, b);
    }

    // ---- little-endian writes ----

    public static void writeShort(byte[] b, int offset, int value) {
        b[offset] = (byte) value;
        b[offset + 1] = (byte) (value >>> 8);
    }

    /** The low 32 bits of value. */
    public static void writeInt(long value, int offset, byte[] b) {
        for (int i = 0; i < 4; i++) {
            b[offset + i] = (byte) (value >>> 8 * i);
        }
    }

    public static void writeInt(int value, int offset, byte[] b) {
        writeInt(value & 0xffffffffL, offset, b);
    }

    public static void writeUInt32(long value, int offset, byte[] b) {
        writeInt(value, offset, b);
    }

    public static void writeLong(long value, int offset, byte[] b) {
        for (int i = 0; i < 8; i++) {
            b[offset + i] = (byte) (value >>> 8 * i);
        }
    }

    public static void writeInt64(long value, int offset, byte[] b) {
        writeLong(value, offset, b);
    }

    public static void writeLongLE(long value, int offset, byte[] b) {
        writeLong(value, offset, b);
    }

    // ---- big-endian (HFS+) ----

    /** The low 32 bits of value, big-endian, as the HFS+ header and catalog fields store them. */
    public static void writeLongBigEndian(long value, int offset, byte[] b) {
        b[offset] = (byte) (value >>> 24);
        b[offset + 1] = (byte) (value >>> 16);
        b[offset + 2] = (byte) (value >>> 8);
        b[offset + 3] = (byte) value;
    }

    /** HFSUniStr255: a big-endian UTF-16 unit count and the units, name in canonical decomposition. */
    private static byte[] uniStr255(String name) {
        String decomposed = Normalizer.normalize(name, Normalizer.Form.NFD);
        if (decomposed.length() > 255) {
            throw new IllegalArgumentException("HFS+ name longer than 255 UTF-16 units: " + name);
        }
        byte[] out = new byte[2 + 2 * decomposed.length()];
        out[0] = (byte) (decomposed.length() >>> 8);
        out[1] = (byte) decomposed.length();
        for (int i = 0; i < decomposed.length(); i++) {
            char c = decomposed.charAt(i);
            out[2 + 2 * i] = (byte) (c >>> 8);
            out[3 + 2 * i] = (byte) c;
        }
        return out;
    }

    /**
     * An HFS+ catalog key: key length (excluding itself) as a big-endian 16-bit value, the parent
     * ID as a big-endian 32-bit value at 2, then the name's unit count at 6 and its units from 8.
     */
    public static byte[] encodeTaggedString(long parentId, String name) {
        byte[] nodeName = uniStr255(name);
        byte[] key = new byte[6 + nodeName.length];
        int keyLength = key.length - 2;
        key[0] = (byte) (keyLength >>> 8);
        key[1] = (byte) keyLength;
        writeLongBigEndian(parentId, 2, key);
        System.arraycopy(nodeName, 0, key, 6, nodeName.length);
        return key;
    }

    /**
     * An HFS+ thread record: the record type (3 folder thread, 4 file thread) as a big-endian
     * 16-bit value, 2 reserved bytes, the parent ID at 4 and the name from 8.
     */
    public static byte[] encodeTaggedIntString(int recordType, long parentId, String name) {
        byte[] nodeName = uniStr255(name);
        byte[] record = new byte[8 + nodeName.length];
        record[0] = (byte) (recordType >>> 8);
        record[1] = (byte) recordType;
        writeLongBigEndian(parentId, 4, record);
        System.arraycopy(nodeName, 0, record, 8, nodeName.length);
        return record;
    }

    /**
     * Reads the number that starts at start in s, reading no further than end: an optional sign,
     * digits with an optional fraction, then an optional exponent (kept only when digits follow
     * the 'e'). Returns the index after the number in the high 32 bits and the float's bits in the
     * low 32 bits; when no digits are found there, the index is start and the float is NaN.
     */
    public static long parseFloatPacked(int start, int end, String s) {
        int index = start;
        if (index < end && (s.charAt(index) == '-' || s.charAt(index) == '+')) {
            index++;
        }
        int digits = 0;
        while (index < end && isAsciiDigit(s.charAt(index))) {
            index++;
            digits++;
        }
        if (index < end && s.charAt(index) == '.') {
            index++;
            while (index < end && isAsciiDigit(s.charAt(index))) {
                index++;
                digits++;
            }
        }
        if (digits == 0) {
            return (long) start << 32 | Float.floatToRawIntBits(Float.NaN) & 0xffffffffL;
        }
        int numberEnd = index;
        if (index < end && (s.charAt(index) == 'e' || s.charAt(index) == 'E')) {
            int exponent = index + 1;
            if (exponent < end && (s.charAt(exponent) == '-' || s.charAt(exponent) == '+')) {
                exponent++;
            }
            int exponentDigits = exponent;
            while (exponent < end && isAsciiDigit(s.charAt(exponent))) {
                exponent++;
            }
            if (exponent > exponentDigits) {
                numberEnd = exponent;
            }
        }
        float value = Float.parseFloat(s.substring(start, numberEnd));
        return (long) numberEnd << 32 | Float.floatToRawIntBits(value) & 0xffffffffL;
    }

    private static boolean isAsciiDigit(char c) {
        return c >= '0' && c <= '9';
    }

    /**
     * Places the root directory (one block) and lost+found of a new ext4 volume as one first-fit
     * run of free blocks, outside every group's metadata: the root takes the run's first block and
     * lost+found the rest. lost+found gets 16 KiB of blocks as mke2fs gives it, at least 2 and at
     * most the 12 direct blocks. When the geometry reserves GDT blocks, the resize inode's double
     * indirect block goes in the first free block after the pair. Returns null when any of them
     * finds no room. The feature set does not change the placement.
     */
    public static Directories placeRootAndLostFound(ClusterGeometry layout, Object features) {
        long blockSize = layout.blockSize();
        long lostFoundBlocks = Math.min(12L, Math.max(2L, (16384L + blockSize - 1L) / blockSize));
        Extent pair = firstFit(new AppStateHelper(layout, new ArrayList()), layout.firstDataBlock, 1L + lostFoundBlocks);
        if (pair == null) {
            return null;
        }
        Extent resizeDoubleIndirect = null;
        if (layout.reservedGdtBlocks > 0L) {
            ArrayList used = new ArrayList();
            used.add(pair);
            resizeDoubleIndirect = firstFit(new AppStateHelper(layout, used), pair.start + pair.length, 1L);
            if (resizeDoubleIndirect == null) {
                return null;
            }
        }
        return new Directories(new Extent(pair.start, 1L), new Extent(pair.start + 1L, lostFoundBlocks), resizeDoubleIndirect);
    }

    /** The first free run of count blocks at or after offset, or null. */
    private static Extent firstFit(AppStateHelper free, long offset, long count) {
        Extent gap = free.findFirstGap(offset);
        while (gap != null) {
            if (gap.length >= count) {
                return new Extent(gap.start, count);
            }
            gap = free.findFirstGap(gap.start + gap.length);
        }
        return null;
    }

    /**
     * Hands block to dispatcher (kotlinx.coroutines' safeDispatch): a dispatcher that throws is
     * reported as a DispatchException (k40) naming it.
     */
    public static void execute(k20 dispatcher, CoroutineContext context, Runnable block) {
        try {
            dispatcher.dispatch(context, block);
        } catch (Throwable failure) {
            throw new k40(failure, dispatcher, context);
        }
    }

    /**
     * Channel(capacity, onBufferOverflow, onUndeliveredElement) with Kotlin's default mask: bit 0
     * set means the capacity was left at RENDEZVOUS (0); -1 is CONFLATED.
     */
    @SuppressWarnings("unchecked")
    public static <T> T createChannel(int capacity, int defaultMask, Object onUndeliveredElement) {
        return (T) new StateChange((defaultMask & 1) != 0 ? MessageChannel.RENDEZVOUS : capacity);
    }

    /** createChannel under the name AnimateKt uses. */
    public static <T> T create(int capacity, int defaultMask, Object onUndeliveredElement) {
        return createChannel(capacity, defaultMask, onUndeliveredElement);
    }

    /**
     * Pushes the head node of each child layout node of node's layout node onto stack, last child
     * first, so popping the stack visits the children in order (Compose's addLayoutNodeChildren;
     * H9).
     */
    /**
     * Removes and returns the last node of a node walk's stack; null when the stack is null (never
     * made) or empty (Compose's MutableVector<Modifier.Node>?.pop()).
     */
    @SuppressWarnings("unchecked")
    public static <T> T pop(CommandQueue stack) {
        if (stack == null || stack.isEmpty()) {
            return null;
        }
        return (T) stack.removeAt(stack.size - 1);
    }

    /** Insets of zero on every side (WindowInsets(0, 0, 0, 0)): where consumed insets start. */
    public static final IntrinsicMeasurer defaultInsets = new IntrinsicMeasurer() {
        @Override
        public int minWidth(TextMeasurer scope, LayoutDirection direction) {
            return 0;
        }

        @Override
        public int maxWidth(TextMeasurer scope) {
            return 0;
        }

        @Override
        public int minHeight(TextMeasurer scope, LayoutDirection direction) {
            return 0;
        }

        @Override
        public int maxHeight(TextMeasurer scope) {
            return 0;
        }
    };

    /** pop under the name VariantHolder uses. */
    public static <T> T popNext(CommandQueue stack) {
        return pop(stack);
    }

    /** layoutNodeOf under the name PointerInputNode uses. */
    public static LayoutNode layoutNode(Node2 node) {
        return layoutNodeOf(node);
    }

    /** layoutNodeOf for a node typed as the ModifierNode marker (every ModifierNode is a Node2) (U). */
    public static LayoutNode layoutNodeOf(ModifierNode node) {
        return layoutNodeOf((Node2) node);
    }

    /**
     * The layout coordinates of a modifier node (requireLayoutCoordinates): the layout step the
     * node belongs to, the layout node's inner step when no step lists it (U).
     */
    public static gk1 drawScopeOf(ModifierNode modifierNode) {
        Node2 node = (Node2) modifierNode;
        LayoutNode layoutNode = layoutNodeOf(node);
        if (layoutNode == null) {
            throw new IllegalStateException("Cannot obtain node coordinator. Is the Modifier.Node attached?");
        }
        for (DrawScope step : layoutNode.nodes.steps) {
            if (step.nodes.contains(node)) {
                return step;
            }
        }
        return layoutNode.nodes.inner;
    }

    /**
     * EmojiExclusions.getEmojiExclusions: the code point sequences the system font draws in its own
     * emoji style (API 34+ android.text.EmojiConsistency), which the emoji processor leaves alone;
     * empty before API 34 or when the platform does not answer.
     */
    public static java.util.Set supportedEncodings() {
        if (android.os.Build.VERSION.SDK_INT >= 34) {
            try {
                Object set = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet").invoke(null);
                if (set instanceof java.util.Set) {
                    return (java.util.Set) set;
                }
            } catch (ReflectiveOperationException | RuntimeException e) {
                // no consistency set on this platform
            }
        }
        return java.util.Collections.emptySet();
    }

    /** requireLayoutNode: the layout node a modifier node sits in; it must be attached to one. */
    public static LayoutNode requireLayoutNode(Object node) {
        LayoutNode layoutNode = layoutNodeOf((Node2) node);
        if (layoutNode == null) {
            throw new IllegalStateException("Cannot obtain node coordinator. Is the Modifier.Node attached?");
        }
        return layoutNode;
    }

    /** The layout node a modifier node sits in (null while detached). */
    public static LayoutNode layoutNodeOf(Node2 node) {
        return (LayoutNode) node.layoutNode;
    }

    /** Redraws the layout node a modifier node sits in (no-op while the node is detached). */
    public static void invalidateDraw(Node2 node) {
        if (node.layoutNode instanceof LayoutNode) {
            ((LayoutNode) node.layoutNode).invalidateDraw();
        }
    }

    /**
     * The owner-side invalidation of a modifier node whose focus or semantics inputs changed: its
     * layout node collects its semantics again and redraws (no-op while the node is detached).
     */
    public static void invalidateNode(Node2 node) {
        if (node.layoutNode instanceof LayoutNode) {
            ((LayoutNode) node.layoutNode).invalidateSemantics();
        }
    }

    /** The layout node a focus target node sits in (null while detached). */
    public static LayoutNode nodeOf(FocusNode2 node) {
        return (LayoutNode) node.layoutNode;
    }

    public static void addChildren(CommandQueue stack, Node2 node) {
        if (!(node.layoutNode instanceof LayoutNode)) {
            return;
        }
        java.util.List<LayoutNode> children = ((LayoutNode) node.layoutNode).children;
        for (int i = children.size() - 1; i >= 0; i--) {
            Node2 head = children.get(i).nodes.head;
            if (head != null) {
                stack.push(head);
            }
        }
    }

    /** Pops the last node of a (possibly missing) stack; null when there is none (H9). */
    public static Node2 popFrom(CommandQueue stack) {
        if (stack == null || stack.size == 0) {
            return null;
        }
        return (Node2) stack.removeAt(stack.size - 1);
    }
    /**
     * A dialog window around content (a remembered composable lambda), dismissed through
     * onDismiss: Dialogs.ModalSheet under the name FinishWindowsContent calls it by.
     */
    public static void showDialog(zq0 onDismiss, boolean dismissOnBackPress, boolean dismissOnClickOutside, Object content,
            js0 composer, int changed, int defaults) {
        Dialogs.ModalSheet(onDismiss, dismissOnBackPress, dismissOnClickOutside, (fv) content, composer, changed, defaults);
    }

    /** The coordinates a node of the given kind reports to its callbacks: its layout node's. */
    public static NodeCoordinates requireCoordinator(Object node, int kind) {
        return layoutNodeOf((Node2) node);
    }

    /** Writes sink out (TaskDispatcher kind 7's deferred write); what was written. */
    public static Object writeTo(Sink sink) {
        return sink.writeTo();
    }

    /**
     * currentValueOf(local) of a modifier node (CompositionLocalConsumerModifierNode): the value of
     * local in the composition locals its layout node was composed with (the local's default when
     * the node is not attached to a layout node yet).
     */
    public static Object readCompositionLocal(Node2 node, Object local) {
        LayoutNode layoutNode = node.layoutNode instanceof LayoutNode ? (LayoutNode) node.layoutNode : null;
        Object locals = layoutNode != null ? layoutNode.compositionLocalMap : null;
        return Composer.localReader.read(locals, local);
    }
}
