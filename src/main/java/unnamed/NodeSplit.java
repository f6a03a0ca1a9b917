/*
 * What NtfsIndex.buildNodes hands back to the parent node: the index entries the parent must
 * take over (promoted separators, in order) and the link the parent should point to after them.
 * kind is the holder's role tag; NtfsIndex always passes 0.
 */
package unnamed;

public final class NodeSplit {
    public final int kind;
    public final Object entries;
    public final Object lastChild;

    public NodeSplit(int kind, Object entries, Object lastChild) {
        this.kind = kind;
        this.entries = entries;
        this.lastChild = lastChild;
    }

    @Override
    public final String toString() {
        return "(" + this.entries + ", " + this.lastChild + ")";
    }
}
