/*
 * Holds a name together with a list of items, storing both references exactly as the constructor
 * receives them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NamedList {
    public final List items;
    public final String name;
    public static final int UNSET = 0;

    static {
        Collections.unmodifiableList(new ArrayList<>());
    }

    public NamedList(final String name, final List items) {
        this.name = name;
        this.items = items;
    }
}
