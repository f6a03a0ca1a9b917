/*
 * A write stopped by a device or volume failure, with the failure's text.
 */
package unnamed;

public final class CodeResult implements FsResult {
    public final String code;

    public CodeResult(String code) {
        this.code = code;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof CodeResult && Objects2.areEqual(this.code, ((CodeResult) other).code));
    }

    @Override
    public int hashCode() {
        return this.code == null ? 0 : this.code.hashCode();
    }

    @Override
    public String toString() {
        return "Failure(code=" + this.code + ")";
    }
}
