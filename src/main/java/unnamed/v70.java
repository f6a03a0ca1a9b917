/*
 * FinishWindowsState (a drive volume's card state) under its letter name, its base class (itself a
 * PartitionRow, as the dialogs look the card up): a key,
 * b label, c state, d partitions, g total bytes, q conversion options, the same values as
 * FinishWindowsState's fields.
 */
package unnamed;

import java.util.List;

public abstract class v70 extends PartitionRow {
    public final String a;
    public final String b;
    public final Object c;
    public final List d;
    public final long g;
    public final List q;

    protected v70(String key, String label, Object state, List partitions, long totalBytes, List options) {
        this.a = key;
        this.b = label;
        this.c = state;
        this.d = partitions;
        this.g = totalBytes;
        this.q = options;
    }
}
