/*
 * A directory index that read: its entries, one TimestampedItem per file name, in index order.
 */
package unnamed;

import java.util.List;

public class IndexListed implements IndexLookup {
    public final List entries;

    public IndexListed(List entries) {
        this.entries = entries;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof IndexListed && this.entries.equals(((IndexListed) other).entries));
    }

    @Override
    public int hashCode() {
        return this.entries.hashCode();
    }

    @Override
    public String toString() {
        return "Success(entries=" + this.entries + ")";
    }
}
