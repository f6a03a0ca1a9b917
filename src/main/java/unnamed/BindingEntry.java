/*
 * Holds a fixed k32 key with a count and a value that callers may change after construction.
 */
package unnamed;

public final class BindingEntry {
    public final k32 key;
    public int count;
    public Object value;

    public BindingEntry(k32 scope, int i, Object value) {
        this.key = scope;
        this.count = i;
        this.value = value;
    }
}
