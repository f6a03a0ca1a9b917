/*
 * A single Comparator whose kind, fixed at construction, selects one of several orderings. Most
 * kinds compare one numeric field ascending. Kinds 0 to 4 order focus nodes, rectangles and layout
 * nodes by tree position, edges or depth. Elements of the wrong type for the chosen kind throw
 * ClassCastException at the casts.
 */
package unnamed;

import java.util.Comparator;
import java.util.Map;

public final class SortOrder implements Comparator {
    /**
     * Read on every compare call to pick the switch branch; it never changes after construction.
     */
    public final int kind;

    public SortOrder(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (kind) {
            // Nodes with a focus modifier sort before nodes without one. Two such nodes sort by
            // where their layout nodes first diverge below the root, and two nodes without one
            // compare equal.
            case 0: {
                FocusNode2 l = (FocusNode2) left;
                FocusNode2 r = (FocusNode2) right;
                boolean lr = Objects2.hasFocusModifier(l);
                if (lr && Objects2.hasFocusModifier(r)) {
                    LayoutTreeNode node1 = ByteWriter.nodeOf(l);
                    LayoutTreeNode node2 = ByteWriter.nodeOf(r);
                    // Nodes that share a layout node compare equal without walking the tree.
                    if (!Objects2.equal(node1, node2)) {
                        LayoutTreeNode[] p1 = new LayoutTreeNode[16];
                        LayoutTreeNode[] p2 = new LayoutTreeNode[16];
                        int idx = 0;
                        LayoutTreeNode n1 = node1;
                        // Builds node1's ancestor chain root first. Each step doubles the array
                        // when full, shifts the entries right by one and puts the current node at
                        // index 0. So C under B under A ends as [A, B, C] with idx 3.
                        while (n1 != null) {
                            if (p1.length < idx + 1) {
                                int newCap = Math.max(idx + 1, p1.length * 2);
                                LayoutTreeNode[] grown = new LayoutTreeNode[newCap];
                                System.arraycopy(p1, 0, grown, 0, p1.length);
                                p1 = grown;
                            }
                            if (idx != 0) {
                                System.arraycopy(p1, 0, p1, 1, idx);
                            }
                            p1[0] = n1;
                            idx++;
                            n1 = n1.parent();
                        }
                        int idx2 = 0;
                        LayoutTreeNode n2 = node2;
                        while (n2 != null) {
                            if (p2.length < idx2 + 1) {
                                int newCap = Math.max(idx2 + 1, p2.length * 2);
                                LayoutTreeNode[] grown = new LayoutTreeNode[newCap];
                                System.arraycopy(p2, 0, grown, 0, p2.length);
                                p2 = grown;
                            }
                            if (idx2 != 0) {
                                System.arraycopy(p2, 0, p2, 1, idx2);
                            }
                            p2[0] = n2;
                            idx2++;
                            n2 = n2.parent();
                        }
                        // Walks both chains from the root down to the shorter depth. With [A, B,
                        // C] and [A, B, D] they first differ at index 2, and C and D are ordered
                        // by orderIndex. When one node is an ancestor of the other, no difference
                        // is found and Diagnostics.fail is reached.
                        int minIdx = Math.min(idx - 1, idx2 - 1);
                        if (minIdx >= 0) {
                            for (int i = 0; ; i++) {
                                if (!Objects2.equal(p1[i], p2[i])) {
                                    return Objects2.compareInts(p1[i].orderIndex(),
                                            p2[i].orderIndex());
                                }
                                if (i == minIdx) break;
                            }
                        }
                        Diagnostics.fail("Could not find a common ancestor between the two FocusModifiers.");
                    }
                } else if (Objects2.hasFocusModifier(l)) {
                    return -1;
                } else if (Objects2.hasFocusModifier(r)) {
                    return 1;
                }
                return 0;
            }
            // Left edge ascending, then top, bottom and right ascending; Float.compare places NaN
            // after all other values and -0.0 before 0.0.
            case 1: {
                HitTestResult a = (HitTestResult) left;
                HitTestResult b = (HitTestResult) right;
                RectValue ba = a.bounds();
                RectValue bb = b.bounds();
                int cmp = Float.compare(ba.left, bb.left);
                if (cmp == 0) {
                    cmp = Float.compare(ba.top, bb.top);
                    if (cmp == 0) {
                        cmp = Float.compare(ba.bottom, bb.bottom);
                        if (cmp == 0) {
                            return Float.compare(ba.right, bb.right);
                        }
                    }
                }
                return cmp;
            }
            case 2: {
                LayoutTreeNode a = (LayoutTreeNode) left;
                LayoutTreeNode b = (LayoutTreeNode) right;
                // Higher zIndex first; equal zIndex falls back to hashCode ascending, so only
                // equal hash codes give 0.
                int cmp = Objects2.compareInts(b.zIndex, a.zIndex);
                if (cmp == 0) {
                    return Objects2.compareInts(a.hashCode(), b.hashCode());
                }
                return cmp;
            }
            case 3: {
                HitTestResult a = (HitTestResult) left;
                HitTestResult b = (HitTestResult) right;
                RectValue ba = a.bounds();
                RectValue bb = b.bounds();
                // Right edge descending, then top and bottom ascending, then left descending: kind
                // 1 with the horizontal edges reversed.
                int cmp = Float.compare(bb.right, ba.right);
                if (cmp == 0) {
                    cmp = Float.compare(ba.top, bb.top);
                    if (cmp == 0) {
                        cmp = Float.compare(ba.bottom, bb.bottom);
                        if (cmp == 0) {
                            return Float.compare(bb.left, ba.left);
                        }
                    }
                }
                return cmp;
            }
            case 4: {
                Pair a = (Pair) left;
                Pair b = (Pair) right;
                // Orders pairs by the top of the RectValue in first, then by its bottom; second is
                // never read.
                int cmp = Float.compare(((RectValue) a.first).top,
                        ((RectValue) b.first).top);
                if (cmp == 0) {
                    return Float.compare(((RectValue) a.first).bottom,
                            ((RectValue) b.first).bottom);
                }
                return cmp;
            }
            case 5:
                // Kinds 5 and 6 are the same ascending order by rank.
                return Integer.valueOf(((RankedItem) left).rank)
                        .compareTo(Integer.valueOf(((RankedItem) right).rank));
            case 6:
                return Integer.valueOf(((RankedItem) left).rank)
                        .compareTo(Integer.valueOf(((RankedItem) right).rank));
            case 7:
                // Orders map entries by their Long key through ChecksumUtils.compareNullable; kind
                // 15 is the same.
                return ChecksumUtils.compareNullable(
                        (Long) ((Map.Entry) left).getKey(),
                        (Long) ((Map.Entry) right).getKey());
            case 8:
                // Kinds 8 and 9 both order by ByteRange.offset; kind 10 orders by start instead.
                return Long.valueOf(((ByteRange) left).offset)
                        .compareTo(Long.valueOf(((ByteRange) right).offset));
            case 9:
                return Long.valueOf(((ByteRange) left).offset)
                        .compareTo(Long.valueOf(((ByteRange) right).offset));
            case 10:
                return Long.valueOf(((ByteRange) left).start)
                        .compareTo(Long.valueOf(((ByteRange) right).start));
            case 11:
                return Integer.valueOf(((InodeField) left).value)
                        .compareTo(Integer.valueOf(((InodeField) right).value));
            case 12: {
                LayoutTreeNode a = (LayoutTreeNode) left;
                LayoutTreeNode b = (LayoutTreeNode) right;
                // Kind 2 with zIndex ascending instead of descending.
                int cmp = Objects2.compareInts(a.zIndex, b.zIndex);
                if (cmp == 0) {
                    return Objects2.compareInts(a.hashCode(), b.hashCode());
                }
                return cmp;
            }
            case 13:
                return Integer.valueOf(((FoundVolume) left).partitionNumber)
                        .compareTo(Integer.valueOf(((FoundVolume) right).partitionNumber));
            case 14:
                return Long.valueOf(((Extent) left).start)
                        .compareTo(Long.valueOf(((Extent) right).start));
            case 15:
                return ChecksumUtils.compareNullable(
                        (Long) ((Map.Entry) left).getKey(),
                        (Long) ((Map.Entry) right).getKey());
            case 16:
                return Long.valueOf(((Extent) left).logical)
                        .compareTo(Long.valueOf(((Extent) right).logical));
            case 17:
                return ChecksumUtils.compareNullable(
                        (Long) ((Pair) left).first,
                        (Long) ((Pair) right).first);
            case 18:
                return Integer.valueOf(((AttributeData) left).typeCode)
                        .compareTo(Integer.valueOf(((AttributeData) right).typeCode));
            case 19:
                // Compares only the low 32 bits as an unsigned number, so an instance of -1 counts
                // as 4294967295 and sorts after 1.
                return Long.valueOf(((AttributeData) left).instance & 0xFFFFFFFFL)
                        .compareTo(Long.valueOf(((AttributeData) right).instance & 0xFFFFFFFFL));
            case 20:
                return Long.valueOf(((OrderedItem) left).key)
                        .compareTo(Long.valueOf(((OrderedItem) right).key));
            default:
                // Any kind not listed, including negatives and values above 20, orders like kind
                // 17 by the Long in Pair.first.
                return ChecksumUtils.compareNullable(
                        (Long) ((Pair) left).first,
                        (Long) ((Pair) right).first);
        }
    }

    /**
     * Shared instances exist only for kinds 0 to 4; other kinds need new SortOrder(n).
     */
    public static final SortOrder focusOrder = new SortOrder(0);
    public static final SortOrder boundsAscending = new SortOrder(1);
    public static final SortOrder depthOrder = new SortOrder(2);
    public static final SortOrder boundsDescending = new SortOrder(3);
    public static final SortOrder verticalOrder = new SortOrder(4);
}
