/*
 * Iterates a trie of nested Object arrays, where path holds one node per level, from the root at
 * index 0 down to the leaf at depth - 1. The inherited position f picks the leaf slot through its
 * low five bits, and after each step only the levels whose segment wrapped are reloaded. atEnd
 * marks the position equal to g, where path still points at the leaf of the last element.
 */
package unnamed;

public final class PersistentVectorIterator extends AbstractListIterator {

    public Object[] path;
    public int depth;
    public boolean atEnd;

    public PersistentVectorIterator(Object[] root, int index, int size, int depth) {
        super(index, size);
        this.depth = depth;
        this.path = new Object[depth];
        this.atEnd = (index == size);
        this.path[0] = root;
        // At the end position there is no element at index, so path is filled for index - 1 and
        // previous can return that element without reloading.
        fillPath(index - (this.atEnd ? 1 : 0), 1);
    }

    public final Object currentElement() {
        int leafIndex = (f & 0x1f);
        Object leaf = path[depth - 1];
        leaf.getClass();
        return (((Object[]) leaf)[leafIndex]);
    }

    public final void fillPath(int index, int fromDepth) {
        int shift = ((depth - fromDepth) * 5);
        for (int level = fromDepth; level < depth; level++) {
            Object[] path = this.path;
            Object parent = path[level - 1];
            parent.getClass();
            path[level] = ((Object[]) parent)[y11.J(index, shift)];
            shift -= 5;
        }
    }

    public final void advanceLeaf(int segment) {
        int shift = 0;
        while (y11.J(f, shift) == segment) {
            shift += 5;
        }
        // Only the levels whose segment wrapped around need a new path
        if (shift > 0) {
            // Example with depth 3: if the loop stops at shift 10, fillLevel is 0 and fillPath
            // reloads levels 1 and 2 starting from the root.
            int fillLevel = (depth - 1) - shift / 5;
            fillPath(f, fillLevel + 1);
        }
    }

    @Override
    public Object next() {
        if (hasNext()) {
            Object element = currentElement();
            f += 1;
            if (f == g) {
                atEnd = true;
                return element;
            } else {
                advanceLeaf(0);
                return element;
            }
        } else {
            Preconditions.noSuchElement();
            return null;
        }
    }

    @Override
    public Object previous() {
        if (hasPrevious()) {
            --f;
            if (atEnd) {
                atEnd = false;
                return currentElement();
            } else {
                advanceLeaf(31);
                return currentElement();
            }
        } else {
            Preconditions.noSuchElement();
            return null;
        }
    }

}
