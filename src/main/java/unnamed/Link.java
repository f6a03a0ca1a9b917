/*
 * A persistent ordered set's entry links: the keys before and after it (EndMarker.INSTANCE for none).
 */
package unnamed;

public final class Link {
    public final Object previous;
    public final Object next;

    public Link(Object previous, Object next) {
        this.previous = previous;
        this.next = next;
    }

    public Link() {
        this(EndMarker.INSTANCE, EndMarker.INSTANCE);
    }
}
