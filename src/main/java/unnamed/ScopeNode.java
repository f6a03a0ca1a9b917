/*
 * Abstract tree node with a mutable children list; subclasses supply accept, copy and filter.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ScopeNode {

    public ArrayList children;

    public abstract boolean accept(Anchor action);

    public abstract ScopeNode copy();

    public abstract boolean filter(Anchor predicate);

}
