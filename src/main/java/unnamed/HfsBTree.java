/*
 * Reads an HFS+ B-tree file (catalog, extents overflow or attributes) through its fork (it is that
 * fork too: ForkData, whose node the volume writer edits through). The header
 * node (node 0) gives the depth, root, first leaf, node size, key limits, node count, compare type
 * (0xBC binary for HFSX) and attributes (4: variable-length index keys). node reads one node;
 * records splits a node into its records (offsets stored from the node's end); findLeafNode walks
 * from the root to the leaf where the records at or after a search key begin.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class HfsBTree extends ForkData {
    public final ExtentList fork;
    public final String name;
    public final int depth;
    public final long rootNode;
    public final long firstLeaf;
    public final int maxKeyLength;
    public final long totalNodes;
    public final int keyCompareType;
    public final long attributes;

    public HfsBTree(ExtentList fork, String name) {
        this(fork, name, headerOf(fork, name));
    }

    private HfsBTree(ExtentList fork, String name, byte[] head) {
        super(fork, ByteReader2.readUint16BE(32, head));
        this.fork = fork;
        this.name = name;
        this.depth = ByteReader2.readUint16BE(14, head);
        this.rootNode = ByteReader2.readUint32BE(16, head);
        this.firstLeaf = ByteReader2.readUint32BE(24, head);
        this.maxKeyLength = ByteReader2.readUint16BE(34, head);
        this.totalNodes = ByteReader2.readUint32BE(36, head);
        this.keyCompareType = head[51] & 0xFF;
        this.attributes = ByteReader2.readUint32BE(52, head);
        if (this.nodeSize < 512 || this.nodeSize > 32768 || Integer.bitCount(this.nodeSize) != 1) {
            throw sneakyThrow(new HfsFormatException(name, "node size " + this.nodeSize));
        }
        if (this.totalNodes * this.nodeSize > fork.logicalSize) {
            throw sneakyThrow(new HfsFormatException(name, this.totalNodes + " nodes past the file's " + fork.logicalSize + " bytes"));
        }
    }

    private static byte[] headerOf(ExtentList fork, String name) {
        byte[] head = fork.read(512, 0L);
        if (head == null || head.length < 106 || head[8] != 1) {
            throw sneakyThrow(new HfsFormatException(name, "no header node"));
        }
        return head;
    }

    /** The bytes of node number. */
    @Override
    public final byte[] node(long number) {
        if (number < 0L || number >= this.totalNodes) {
            throw sneakyThrow(new HfsFormatException(this.name, "node " + number + " of " + this.totalNodes));
        }
        return this.fork.read(this.nodeSize, number * this.nodeSize);
    }

    /** The node's kind byte: -1 leaf, 0 index, 1 header, 2 map. */
    public static int kindOf(byte[] node) {
        return node[8];
    }

    /** The next node of the same level (0 at the end). */
    public static long nextOf(byte[] node) {
        return ByteReader2.readUint32BE(0, node);
    }

    /** The records of a node, in key order. */
    public final List records(byte[] node, long number) {
        int count = ByteReader2.readUint16BE(10, node);
        int size = node.length;
        if (14 + count * 2 > size) {
            throw sneakyThrow(new HfsFormatException(this.name, "node " + number + " with " + count + " records"));
        }
        ArrayList out = new ArrayList(count);
        int tableTop = size - 2 * (count + 1);
        for (int i = 0; i < count; i++) {
            int start = ByteReader2.readUint16BE(size - 2 * (i + 1), node);
            int end = ByteReader2.readUint16BE(size - 2 * (i + 2), node);
            if (start < 14 || end < start + 2 || end > tableTop) {
                throw sneakyThrow(new HfsFormatException(this.name, "record " + i + " of node " + number + " outside the node"));
            }
            int keyLength = ByteReader2.readUint16BE(start, node);
            int dataStart = start + 2 + keyLength;
            if (kindOf(node) == 0 && (this.attributes & 4L) == 0L) {
                dataStart = start + 2 + this.maxKeyLength;
            }
            if (dataStart > end) {
                throw sneakyThrow(new HfsFormatException(this.name, "key of record " + i + " of node " + number + " past the record"));
            }
            out.add(new RecordSlice(node, start, dataStart, end));
        }
        return out;
    }

    /**
     * The leaf where the records at or after key begin: at each index level the last record whose
     * key sorts before key (or the first when none does). -1 for an empty tree.
     */
    public final long findLeafNode(HfsSearchKey key) {
        long number = this.rootNode;
        if (number == 0L) {
            return -1L;
        }
        for (int level = 0; level <= 16; level++) {
            byte[] node = node(number);
            int kind = kindOf(node);
            if (kind == -1) {
                return number;
            }
            if (kind != 0) {
                throw sneakyThrow(new HfsFormatException(this.name, "node " + number + " of kind " + kind + " in the index"));
            }
            List records = records(node, number);
            if (records.isEmpty()) {
                throw sneakyThrow(new HfsFormatException(this.name, "empty index node " + number));
            }
            RecordSlice chosen = (RecordSlice) records.get(0);
            for (Object item : records) {
                RecordSlice record = (RecordSlice) item;
                if (key.compareStored(node, record.start) < 0) {
                    chosen = record;
                } else {
                    break;
                }
            }
            if (chosen.offset + 4 > chosen.end) {
                throw sneakyThrow(new HfsFormatException(this.name, "index record without a child in node " + number));
            }
            number = ByteReader2.readUint32BE(chosen.offset, node);
        }
        throw sneakyThrow(new HfsFormatException(this.name, "index deeper than 16 levels"));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
