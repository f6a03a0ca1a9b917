/*
 * An event subscription a node holds while attached: the implementation, the element and the
 * parent it was made from, and whether it is active.
 */
package unnamed;

public final class Subscription {
    public EventImpl implementation;
    public EventElement element;
    public ParentNode parent;
    public boolean active;

    public Subscription() {
    }
}
