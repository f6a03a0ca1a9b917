/*
 * Which scopes read which value (Compose's ScopeMap): map holds, per value, either the one scope
 * (ScopeEntry) or a ScatterSet of them.
 */
package unnamed;

public final class ScopeMap {
    public final ValueMap map = new ValueMap();

    /** Records that scope read value. */
    public void add(Object value, ScopeEntry scope) {
        Object current = this.map.get(value);
        if (current == null) {
            this.map.put(value, scope);
        } else if (current instanceof ScatterSet) {
            ((ScatterSet) current).add(scope);
        } else if (current != scope) {
            ScatterSet set = new ScatterSet();
            set.add(current);
            set.add(scope);
            this.map.put(value, set);
        }
    }
}
