/*
 * Holds a name, a count and a list of items in final fields; the list is stored as passed in.
 */
package unnamed;

import java.util.List;

public final class NamedItems {
        public final String name;
        public final int count;
        public final List items;

        public NamedItems(int count, String name, List items) {
            this.name = name;
            this.count = count;
            this.items = items;
        }
    }
