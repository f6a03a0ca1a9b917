/*
 * List iterator over a persistent vector split into a trie of full 32-element leaves and a tail
 * array. It walks the trie through trieIterator first and then indexes into tail. Its own index
 * stays in step across both parts in either direction.
 */
package unnamed;

public final class PersistentVectorIterator2 extends ListIteratorBase {
    public final Object[] tail;
    public final PersistentVectorIterator trieIterator;

    public PersistentVectorIterator2(int index, int bufferSize, int trieHeight, Object[] root, Object[] tail) {
        super(index, bufferSize);
        this.tail = tail;
        // Rounds size - 1 down to a multiple of 32 to get the number of elements in the trie; size
        // 70 gives 69 & ~31 = 64, so elements 64 through 69 are in tail.
        int rootSize = bufferSize - 1 & 0xFFFFFFE0;
        // Clamps the start so that a position inside the tail leaves the trie iterator at its end.
        int trieIndex = index > rootSize ? rootSize : index;
        this.trieIterator = new PersistentVectorIterator(root, trieIndex, rootSize, trieHeight);
    }

    @Override
    public final Object next() {
        if (this.hasNext()) {
            Object obj1;
            PersistentVectorIterator i = this.trieIterator;
            if (!i.hasNext()) {
                int n = this.index++;
                // Subtracting the trie size turns the overall index into a tail offset; index 66
                // with a trie size of 64 reads tail[2].
                n -= i.size;
                obj1 = this.tail[n];
            } else {
                ++this.index;
                obj1 = i.next();
            }
            return obj1;
        }
        Preconditions.throwNoSuchElement();
        return null;
    }

    @Override
    public final Object previous() {
        if (this.hasPrevious()) {
            int n, i = this.index;
            PersistentVectorIterator obj = this.trieIterator;
            int n2 = obj.size;
            // Above the trie size the previous element is still in the tail; at exactly the trie
            // size, stepping back moves into the trie.
            if (i > n2) {
                n = this.index - 1;
                this.index = n;
                n -= n2;
                return this.tail[n];
            }
            n = this.index - 1;
            this.index = n;
            return obj.previous();
        }
        Preconditions.throwNoSuchElement();
        return null;
    }
}
