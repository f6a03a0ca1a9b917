/*
 * Depth-first, read-only iterator over a hash trie. levels holds one cursor per depth. Each node
 * buffer stores its data entries first, two slots per bit in dataMap, followed by child nodes.
 * currentIndex names the level whose cursor holds the next entry. advance walks upward while
 * findNextSlot walks downward, and hasMore drops to false once the whole tree is consumed.
 */
package unnamed;

import java.util.Iterator;

public abstract class TrieIterator<K, V> implements Iterator<Object>, PersistentCollection
{
    public final NodeCursor[] levels;
    public int currentIndex;
    public boolean hasMore;
    
    public TrieIterator(final TrieNode trieNode, final NodeCursor[] levels) {
        this.levels = levels;
        this.hasMore = true;
        // The root cursor's data size is twice the bit count; a dataMap with 3 bits set means
        // slots 0 to 5 are entries and later slots are children.
        levels[0].reset(trieNode.buffer, Integer.bitCount(trieNode.dataMap) * 2, 0);
        this.currentIndex = 0;
        this.advance();
    }
    
    public final void advance() {
        final int currentIndex = this.currentIndex;
        final NodeCursor[] levels = this.levels;
        final NodeCursor cursor = levels[currentIndex];
        // Fast path: the current cursor still has entries, so nothing moves.
        if (cursor.index < cursor.dataSize) {
            return;
        }
        for (int level = currentIndex; -1 < level; --level) {
            int nextSlot = this.findNextSlot(level);
            if (nextSlot == -1) {
                final NodeCursor current = levels[level];
                final int index = current.index;
                if (index < current.buffer.length) {
                    // The expression equals index + 1. It skips a child whose subtree produced no
                    // entry, then tries the next child.
                    current.index = index + 1 - 1 + 1;
                    nextSlot = this.findNextSlot(level);
                }
            }
            if (nextSlot != -1) {
                this.currentIndex = nextSlot;
                return;
            }
            if (level > 0) {
                // Once a level is exhausted, the parent moves past the child just finished, so the
                // next pass down enters a sibling.
                final NodeCursor parent = levels[level - 1];
                final int parentIndex = parent.index;
                parent.index = parentIndex + 1 - 1 + 1;
            }
            // Exhausted levels are reset to the empty node so stale buffers are not revisited.
            levels[level].reset(TrieNode.EMPTY.buffer, 0, 0);
        }
        // Every level from currentIndex to 0 found nothing, so iteration is over.
        this.hasMore = false;
    }
    
    public final int findNextSlot(final int level) {
        final NodeCursor[] levels = this.levels;
        final NodeCursor cursor = levels[level];
        if (cursor.index < cursor.dataSize) {
            return level;
        }
        final Object[] buffer = cursor.buffer;
        final int index = cursor.index;
        if (index < buffer.length) {
            TrieNode<K, V> trieNode;
            // At the deepest level the whole child buffer holds entries.
            if (level == 6) {
                trieNode = (TrieNode<K, V>)(Object)buffer[index];
                levels[level + 1].reset(((TrieNode<K, V>)trieNode).buffer, (int)((TrieNode<K, V>)trieNode).buffer.length, 0);
            }
            else {
                trieNode = (TrieNode<K, V>)(Object)buffer[index];
                levels[level + 1].reset(((TrieNode<K, V>)trieNode).buffer, Integer.bitCount(((TrieNode)trieNode).dataMap) * 2, 0);
            }
            // Recursion descends until it finds a level with an unread entry, or returns -1 when
            // this node's buffer is used up.
            return this.findNextSlot(level + 1);
        }
        return -1;
    }
    
    @Override
    public final boolean hasNext() {
        return this.hasMore;
    }
    
    @Override
    public Object next() {
        if (this.hasMore) {
            // The entry is taken before advance runs, so the cursors already point at the
            // following entry when next returns.
            final Object next = this.levels[this.currentIndex].next();
            this.advance();
            return next;
        }
        // Calling next after exhaustion goes to failNoSuchElement.
        Preconditions.failNoSuchElement();
        return null;
    }
    
    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
