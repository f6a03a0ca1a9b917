/*
 * A persistent insertion-ordered set (kotlinx PersistentOrderedSet): first and last element
 * (EndMarker.INSTANCE when empty) and each element's Link to its neighbours.
 */
package unnamed;

public final class OrderedState {
    public static final OrderedState EMPTY = new OrderedState(EndMarker.INSTANCE, EndMarker.INSTANCE, LinkMap.EMPTY);

    public final Object first;
    public final Object last;
    public final LinkMap links;

    public OrderedState(Object first, Object last, LinkMap links) {
        this.first = first;
        this.last = last;
        this.links = links;
    }

    public int size() {
        return this.links.size;
    }

    public boolean contains(Object element) {
        return this.links.containsKey(element);
    }

    /** This set with element added at the end (this set when already present). */
    public OrderedState add(Object element) {
        if (this.links.containsKey(element)) {
            return this;
        }
        if (this.links.size == 0) {
            return new OrderedState(element, element, this.links.put(element, new Link()));
        }
        Link lastLink = (Link) this.links.get(this.last);
        LinkMap updated = this.links.put(this.last, new Link(lastLink.previous, element))
                .put(element, new Link(this.last, EndMarker.INSTANCE));
        return new OrderedState(this.first, element, updated);
    }
}
