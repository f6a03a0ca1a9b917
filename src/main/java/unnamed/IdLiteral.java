/*
 * An NTFS store answer naming the record it created (mapped to IdExpr with the "record:sequence"
 * text).
 */
package unnamed;

public final class IdLiteral implements ExprSource {
    public final SegmentId id;

    public IdLiteral(SegmentId id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IdLiteral && ((IdLiteral) other).id.equals(this.id);
    }

    @Override
    public int hashCode() {
        return this.id.hashCode();
    }

    @Override
    public String toString() {
        return "Created(id=" + this.id + ")";
    }
}
