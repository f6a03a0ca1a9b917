/*
 * Wraps a source iterator and yields a filtered or flattened view of it, with the behavior fixed
 * by which constructor ran. Variant 0 drops leading items that match a predicate and passes the
 * rest through. Variant 1 keeps items whose predicate result equals sendWhen, 2 maps each item to
 * an inner iterator and walks them in turn, and 3 yields items until the predicate first fails. In
 * the filtering variants, state -1 means nothing is fetched yet, 1 means nextItem is staged, and 0
 * means the end.
 */
package unnamed;

import java.util.Iterator;

public final class FilteringIterator implements Iterator, o31 {
    public final int variant;
    public final Iterator iterator;
    public Object nextItem;
    public final ItemSource source;
    public int state;

    public FilteringIterator(FilterSpec filterSpec) {
        this.variant = 1;
        this.source = filterSpec;
        this.iterator = filterSpec.collection.iterator();
        this.state = -1;
    }

    /**
     * state keeps its default 0, which for flattening means the current inner iterator must be
     * checked again before use.
     */
    public FilteringIterator(FlattenSpec flattenSpec) {
        this.variant = 2;
        this.source = flattenSpec;
        this.iterator = flattenSpec.sequence.iterator();
    }

    public FilteringIterator(PredicateSpec predicateSpec) {
        this.variant = 0;
        this.source = predicateSpec;
        this.iterator = predicateSpec.sequence.iterator();
        this.state = -1;
    }

    /**
     * The byte argument only selects this take-while variant; its value is not read.
     */
    public FilteringIterator(PredicateSpec predicateSpec, byte b) {
        this.variant = 3;
        this.source = predicateSpec;
        this.iterator = predicateSpec.sequence.iterator();
        this.state = -1;
    }

    /**
     * Pulls source items until one's predicate result equals sendWhen, so with sendWhen false it
     * keeps the items the predicate rejects.
     */
    public final void advanceToMatch() {
        FilterSpec filterSpec = (FilterSpec) this.source;
        while (this.iterator.hasNext()) {
            Object next = this.iterator.next();
            if (((Boolean) filterSpec.predicate.i(next)).booleanValue() == filterSpec.sendWhen) {
                this.nextItem = next;
                this.state = 1;
                return;
            }
        }
        this.state = 0;
    }

    /**
     * Tests only one item. The first failing item ends the iteration for good, and that item is
     * consumed and never returned.
     */
    public final void advanceToMatchAlt() {
        if (this.iterator.hasNext()) {
            Object next = this.iterator.next();
            if (((Boolean) ((PredicateSpec) this.source).predicate.i(next)).booleanValue()) {
                this.state = 1;
                this.nextItem = next;
                return;
            }
        }
        this.state = 0;
    }

    /**
     * Runs only for the first item; e.g. over 1, 2, 5, 1 with predicate x < 3 it skips 1 and 2 and
     * stages 5, and the later 1 is passed through unfiltered.
     */
    public final void advanceToNonMatch() {
        while (this.iterator.hasNext()) {
            Object next = this.iterator.next();
            if (!((Boolean) ((PredicateSpec) this.source).predicate.i(next)).booleanValue()) {
                this.nextItem = next;
                this.state = 1;
                return;
            }
        }
        this.state = 0;
    }

    /**
     * Here nextItem holds the current inner iterator rather than an element. Empty inner iterators
     * are skipped, and state 2 marks the outer source as spent.
     */
    public final boolean advanceFlatten() {
        Iterator current = (Iterator) this.nextItem;
        if (current == null || !current.hasNext()) {
            while (this.iterator.hasNext()) {
                Object next = this.iterator.next();
                FlattenSpec flattenSpec = (FlattenSpec) this.source;
                // transform is applied before mapper, and the mapper's result must be an Iterator.
                Iterator inner = (Iterator) flattenSpec.mapper.i(flattenSpec.transform.i(next));
                if (inner.hasNext()) {
                    this.nextItem = inner;
                    this.state = 1;
                    return true;
                }
            }
            this.state = 2;
            this.nextItem = null;
            return false;
        }
        this.state = 1;
        return true;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        boolean found;
        int variant = this.variant;
        if (variant != 0) {
            if (variant != 1) {
                if (variant == 2) {
                    int currentState = this.state;
                    if (currentState == 1) {
                        return true;
                    }
                    if (currentState == 2) {
                        return false;
                    }
                    return advanceFlatten();
                } else if (this.state == -1) {
                    advanceToMatchAlt();
                }
                if (this.state == 1) {
                    found = true;
                } else {
                    found = false;
                }
                return found;
            } else if (this.state == -1) {
                advanceToMatch();
            }
            if (this.state == 1) {
                found = true;
            } else {
                found = false;
            }
            return found;
        }
        if (this.state == -1) {
            advanceToNonMatch();
        }
        // After the first non-match state is 0, so from then on the answer comes straight from the
        // source iterator.
        if (this.state == 1 || this.iterator.hasNext()) {
            return true;
        }
        return false;
    }

    @Override // java.util.Iterator
    public final Object next() {
        Object result;
        Object next;
        int variant = this.variant;
        if (variant != 0) {
            result = null;
            if (variant != 1) {
                if (variant == 2) {
                    if (this.state != 2) {
                        // state is reset to 0 after each element, so the next call checks again
                        // whether the current inner iterator still has items.
                        if (this.state != 0 || advanceFlatten()) {
                            this.state = 0;
                            result = ((Iterator) this.nextItem).next();
                        } else {
                            Logger2.logUnexpected();
                        }
                    } else {
                        Logger2.logUnexpected();
                    }
                } else {
                    if (this.state == -1) {
                        advanceToMatchAlt();
                    }
                    if (this.state != 0) {
                        next = this.nextItem;
                        this.nextItem = null;
                        // Going back to -1 makes the next hasNext or next fetch and test a fresh
                        // item.
                        this.state = -1;
                    } else {
                        Logger2.logUnexpected();
                        next = null;
                    }
                    return next;
                }
            } else {
                if (this.state == -1) {
                    advanceToMatch();
                }
                if (this.state != 0) {
                    result = this.nextItem;
                    this.nextItem = null;
                    this.state = -1;
                } else {
                    Logger2.logUnexpected();
                }
            }
        } else {
            Object pending;
            if (this.state == -1) {
                advanceToNonMatch();
            }
            if (this.state == 1) {
                pending = this.nextItem;
                this.nextItem = null;
                this.state = 0;
            } else {
                // Once the leading matches are gone, items come directly from the source, so an
                // exhausted source decides what happens here.
                pending = this.iterator.next();
            }
            return pending;
        }
        return result;
    }

    @Override // java.util.Iterator
    public final void remove() {
        // Every variant is read-only, so removal always throws.
        switch (this.variant) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 2:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
