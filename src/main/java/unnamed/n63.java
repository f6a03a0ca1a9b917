/*
 * The map AppUtilsKt.mergeInto merges into, under its letter name: an insertion-ordered map whose
 * f flag says it is a private copy the merge may write into (a shared one is copied first).
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class n63 extends LinkedHashMap<Object, Object> {
    public boolean f;

    public n63() {
    }

    public n63(Map<?, ?> source) {
        super(source);
    }

    /** Called before a merge writes into the map; a hash map needs no preparation for that. */
    public void b() {
    }
}
