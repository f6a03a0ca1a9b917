/*
 * Where a file read reports format problems: label names the operation; fail(detail) throws the
 * file system's own format exception (kind 0 APFS RecordException, other kinds HFS+
 * HfsFormatException).
 */
package unnamed;

public class ErrorContext {
    public final String label;
    public final int kind;

    public ErrorContext(String label, int kind) {
        this.label = label;
        this.kind = kind;
    }

    public final void fail(String detail) {
        if (this.kind == 0) {
            throw sneakyThrow(new RecordException(this.label, detail));
        }
        throw sneakyThrow(new HfsFormatException(this.label, detail));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
