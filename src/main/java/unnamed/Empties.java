/*
 * Shared empty values: EMPTY is the empty value list the multi-value map returns when it has no
 * values (callers must not add to it).
 */
package unnamed;

public final class Empties {
    public static final ObjectArrayList EMPTY = new ObjectArrayList(0);

    private Empties() {
    }
}
