/*
 * An NTFS store answer that failed, with its message (mapped to a FailedResult2 with that detail).
 */
package unnamed;

public final class StringLiteral implements ExprSource {
    public final CharSequence value;

    public StringLiteral(CharSequence value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StringLiteral && ((StringLiteral) other).value.toString().equals(this.value.toString());
    }

    @Override
    public int hashCode() {
        return this.value.toString().hashCode();
    }

    @Override
    public String toString() {
        return "Failed(" + this.value + ")";
    }
}
