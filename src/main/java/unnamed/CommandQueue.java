/*
 * A growable array of objects (Compose's MutableVector): items holds the elements in its first
 * size entries and grows by doubling; content and elements name the same array. push/add/enqueue
 * append, removeAt takes one out and shifts the rest down. The storage is MutableNodeList's (the
 * same MutableVector); oi1, its letter name, extends this.
 */
package unnamed;

public class CommandQueue extends MutableNodeList {
    public Object[] elements;

    public CommandQueue(Object[] initial) {
        super(initial);
        changed();
    }

    @Override
    protected void changed() {
        this.elements = this.content;
    }

    public final void push(Object element) {
        add(element);
    }

    public final void enqueue(Object element) {
        add(element);
    }
}
