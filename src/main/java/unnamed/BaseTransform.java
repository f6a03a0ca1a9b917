/*
 * The parent of OwnedNodes (a group of a vector image): a function told when a child changed
 * (invoke(child)), holding its children in order; remove takes a child out and clears the child's
 * parent.
 */
package unnamed;

import java.util.ArrayList;

public abstract class BaseTransform implements Transform<Object, Object> {
    public final ArrayList<OwnedNode> children = new ArrayList<>();

    @Override
    public abstract Object invoke(Object changedChild);

    public void remove(OwnedNode child) {
        if (this.children.remove(child) && child.parent == this) {
            child.parent = null;
        }
    }
}
