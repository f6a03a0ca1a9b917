/*
 * Looks up a target key in an on-disk B-tree stored in fixed-size blocks. The constructor loads
 * the root block, checks that it is marked as a root, and reads fixed key and value sizes from the
 * tree info at its end. walkNode checks one node's header and table bounds and decodes its
 * entries. A leaf adds its entries whose keys equal the target to the caller's list. An index node
 * maps the child object ids through addressMapper to physical addresses and calls walkNode again,
 * so all matches gather in one results list across the recursion.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

// One B-tree, read through the container's storage. A node's table area follows
// its 56-byte header. Nodes with flag 4 pack 4-byte records (key offset u16,
// value offset u16) and take key and value sizes from the root's tree info;
// other nodes pack 8-byte records (key offset, key length, value offset, value length).
public final class BTreeReader {
    public final ApfsContainer storage;
    public final Transform addressMapper;
    public final String name;
    public final byte[] rootNode;
    /** The root node under the name the volume reader uses. */
    public final byte[] root;
    /**
     * These fixed sizes are used only by nodes with flag 4: such a leaf entry takes keyLength and
     * valueLength, while such an index entry always takes an 8-byte value.
     */
    public final int keyLength;
    public final int valueLength;

    public BTreeReader(ApfsContainer storage, long rootPhysical, Transform addressMapper, String name) {
        this.storage = storage;
        this.addressMapper = addressMapper;
        this.name = name;
        byte[] fetchedRoot = storage.readBlock(rootPhysical, name.concat(" root"));
        this.rootNode = fetchedRoot;
        this.root = fetchedRoot;
        // Bit 1 of the flags word at offset 32 marks a root, and only a root ends with the tree
        // info read below.
        if ((ChannelUtils.readU16(32, fetchedRoot) & 1) == 0) {
            Assertions.fail(name, "root node not marked root");
            throw null;
        }
        // the root node ends with a 40-byte tree info
        int infoOffset = fetchedRoot.length - 40;
        this.keyLength = (int) ChannelUtils.readU32(infoOffset + 8, fetchedRoot);
        this.valueLength = (int) ChannelUtils.readU32(infoOffset + 12, fetchedRoot);
    }

    /** walkNode under the names its callers use. */
    public final void collect(byte[] nodeBytes, KeyComparator checker, ArrayList results, int expectedLevel) {
        walkNode(nodeBytes, checker, results, expectedLevel);
    }

    public final void gather(byte[] nodeBytes, KeyComparator checker, ArrayList results, int expectedLevel) {
        walkNode(nodeBytes, checker, results, expectedLevel);
    }

    public final void walkNode(byte[] nodeBytes, KeyComparator checker, ArrayList results, int expectedLevel) {
        String problem;
        String str = this.name;
        int flags = ChannelUtils.readU16(32, nodeBytes);
        int level = ChannelUtils.readU16(34, nodeBytes);
        boolean leaf = (flags & 2) != 0;
        int entryCount = (int) ChannelUtils.readU32(36, nodeBytes);
        // The table begins after the 56-byte header at the u16 offset stored at 40, and its u16
        // length at 42 puts dataTop, where keys begin, right after the table.
        int tableStart = ChannelUtils.readU16(40, nodeBytes) + 56;
        boolean smallKeys = (flags & 4) != 0;
        int dataTop = ChannelUtils.readU16(42, nodeBytes) + tableStart;
        // keyArea is the end of the value area: the node end, less the 40-byte tree info on a
        // root, and value offsets count backwards from it.
        int keyArea = nodeBytes.length - ((flags & 1) != 0 ? 40 : 0);
        int entrySize = smallKeys ? 4 : 8;
        // A negative expectedLevel skips this check; otherwise a child must sit exactly one level
        // below its parent, so a walk from level 1 accepts only level 0.
        if (expectedLevel >= 0 && level != expectedLevel - 1) {
            problem = Format.concatIntPair("node level ", level, " under level ", expectedLevel);
        } else if (leaf != (level == 0)) {
            problem = Format.concatInt("leaf flag at level ", level);
        } else {
            // The table size is computed as a long so that a huge entryCount can't wrap around;
            // for example, 100 entries with flag 4 need 400 bytes between tableStart and dataTop.
            problem = (entryCount >= 0 && tableStart + (((long) entryCount) * entrySize) <= dataTop && dataTop <= keyArea)
                ? null : Format.surroundInt(entryCount, "table of ", " entries does not fit the node");
        }
        if (problem != null) {
            Assertions.fail(str, problem);
            return;
        }
        IndexRange range = MathUtils.until(0, entryCount);
        ArrayList entries = new ArrayList<>(CollectionUtils.sizeOrDefault(range, 10));
        Iterator iterator = range.iterator();
        while (true) {
            IndexIterator cursor = (IndexIterator) iterator;
            if (!cursor.hasMore) {
                break;
            }
            int index = cursor.nextInt();
            int entryStart = (smallKeys ? 4 : 8) * index + tableStart;
            int keyLen = smallKeys ? this.keyLength : ChannelUtils.readU16(entryStart + 2, nodeBytes);
            int voff = ChannelUtils.readU16(entryStart + (smallKeys ? 2 : 4), nodeBytes);
            int vlen;
            if (!smallKeys) {
                vlen = ChannelUtils.readU16(entryStart + 6, nodeBytes);
            } else if (leaf) {
                vlen = this.valueLength;
            } else {
                // In an index node with flag 4, every value is an 8-byte child object id.
                vlen = 8;
            }
            // Key offsets count forward from dataTop, while value offsets count back from keyArea.
            int keyStart = ChannelUtils.readU16(entryStart, nodeBytes) + dataTop;
            // 0xFFFF marks an entry without a value
            int valueStart = voff == 65535 ? -1 : keyArea - voff;
            boolean keyInside = keyStart + keyLen <= keyArea;
            // For example, voff 16 with keyArea 4096 gives valueStart 4080: an 8-byte value ends
            // at 4088 and passes, but a 24-byte one would run past keyArea and fail.
            if (!keyInside || (valueStart >= 0 && (valueStart < dataTop || valueStart + vlen > keyArea))) {
                Assertions.fail(str, Format.surroundInt(index, "entry ", " runs outside the node"));
                return;
            }
            entries.add(new BTreeEntry(nodeBytes, keyStart, keyLen, valueStart, vlen));
        }
        if (leaf) {
            // entries up to the first key past the target, then those equal to it that carry a value
            ArrayList notAfter = new ArrayList<>();
            int size = entries.size();
            int position = 0;
            // The scan takes keys in table order and stops at the first one whose comparison is
            // positive, that is, the first key past the target.
            while (position < size) {
                Object item = entries.get(position);
                position++;
                BTreeEntry entry = (BTreeEntry) item;
                if (((Number) checker.compare(nodeBytes, entry.keyOffset, entry.keyLength)).intValue() > 0) {
                    break;
                }
                notAfter.add(item);
            }
            ArrayList matching = new ArrayList<>();
            int notAfterSize = notAfter.size();
            int matchPosition = 0;
            while (matchPosition < notAfterSize) {
                Object item = notAfter.get(matchPosition);
                matchPosition++;
                BTreeEntry entry = (BTreeEntry) item;
                // Entries without a value (valueStart -1) are dropped even when their key equals
                // the target.
                if (entry.valueOffset >= 0
                        && ((Number) checker.compare(nodeBytes, Integer.valueOf(entry.keyOffset), Integer.valueOf(entry.keyLength))).intValue() == 0) {
                    matching.add(item);
                }
            }
            int matchingSize = matching.size();
            int resultPosition = 0;
            // Matches are appended in table order, after whatever earlier nodes in the walk
            // already added.
            while (resultPosition < matchingSize) {
                Object item = matching.get(resultPosition);
                resultPosition++;
                results.add((BTreeEntry) item);
            }
            return;
        }
        int size = entries.size();
        int position = 0;
        int firstGreater = 0;
        // The loop leaves firstGreater as the index of the first key past the target, or -1 when
        // no key is past it.
        while (true) {
            if (position >= size) {
                firstGreater = -1;
                break;
            }
            Object item = entries.get(position);
            position++;
            BTreeEntry entry = (BTreeEntry) item;
            if (((Number) checker.compare(nodeBytes, entry.keyOffset, entry.keyLength)).intValue() > 0) {
                break;
            }
            firstGreater++;
        }
        // Only entries before the first greater key can lead to a child that holds the target.
        int childCount = firstGreater < 0 ? entries.size() : firstGreater;
        int childIndex = 0;
        for (Object item : entries.subList(0, childCount)) {
            int nextIndex = childIndex + 1;
            if (childIndex < 0) {
                CollectionUtils.throwIndexOverflow();
                throw null;
            }
            BTreeEntry child = (BTreeEntry) item;
            BTreeEntry next = (BTreeEntry) ListUtils.getOrNull(nextIndex, entries);
            // descend only where the next key does not lie below the target
            if (next == null || ((Number) checker.compare(nodeBytes, next.keyOffset, next.keyLength)).intValue() >= 0) {
                int childValue = child.valueOffset;
                // A child pointer needs a value of at least 8 bytes to hold the u64 object id.
                if (childValue < 0 || child.valueLength < 8) {
                    Assertions.fail(str, Format.surroundInt(childIndex, "index entry ", " has no child"));
                    return;
                }
                Long childOid = ChannelUtils.readU64(childValue, nodeBytes);
                // The stored id is mapped to a physical address before the block is read, and
                // level is passed down so the child is checked to be one level lower.
                long childAddress = ((Number) this.addressMapper.apply(childOid)).longValue();
                String nodeName = str.concat(" node");
                walkNode(this.storage.readBlock(childAddress, nodeName), checker, results, level);
            }
            childIndex = nextIndex;
        }
    }
}
