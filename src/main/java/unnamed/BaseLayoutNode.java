/*
 * Base of the recorded change operations (Compose's Operation): each has a kind and the number
 * of int and object arguments it takes from its Frame; subclasses run it under their own method
 * name and parameter types.
 */
package unnamed;

public abstract class BaseLayoutNode {
    public final int kind;
    public final int ints;
    public final int objects;

    public BaseLayoutNode(int kind, int ints, int objects) {
        this.kind = kind;
        this.ints = ints;
        this.objects = objects;
    }

    public BaseLayoutNode(int ints, int objects) {
        this(0, ints, objects);
    }

    public String name() {
        return getClass().getSimpleName();
    }

    @Override
    public String toString() {
        return name() + "(ints=" + this.ints + ", objects=" + this.objects + ')';
    }
}
