/*
 * An NTFS store answer that did only part of the work: value counts what it could not handle
 * (mapped to IntExpr).
 */
package unnamed;

public final class IntLiteral implements ExprSource {
    public final int value;

    public IntLiteral(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IntLiteral && ((IntLiteral) other).value == this.value;
    }

    @Override
    public int hashCode() {
        return this.value;
    }

    @Override
    public String toString() {
        return "Partial(" + this.value + ")";
    }
}
