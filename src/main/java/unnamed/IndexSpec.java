/*
 * One index of an NTFS system file the formatter creates under $Extend: its collation rule, its name ($O, $Q, $R) and its ready-made index entries.
 */
package unnamed;

import java.util.List;

public final class IndexSpec {
    public final int collation;
    public final String name;
    public final List entries;

    public IndexSpec(int collation, String name, List entries) {
        this.collation = collation;
        this.name = name;
        this.entries = entries;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof IndexSpec)) return false;
        IndexSpec o = (IndexSpec) other;
        return collation == o.collation && java.util.Objects.equals(name, o.name) && java.util.Objects.equals(entries, o.entries);
    }

    @Override
    public int hashCode() {
        int h = Integer.hashCode(collation);
        h = h * 31 + java.util.Objects.hashCode(name);
        h = h * 31 + java.util.Objects.hashCode(entries);
        return h;
    }

    @Override
    public String toString() {
        return "IndexSpec(collation=" + collation + ", name=" + name + ", entries=" + entries + ")";
    }
}
