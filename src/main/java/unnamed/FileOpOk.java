/*
 * A file operation that succeeded, with its value (INSTANCE when there is none).
 */
package unnamed;

public final class FileOpOk implements WriteStatus {
    public static final FileOpOk INSTANCE = new FileOpOk(Unit.INSTANCE);

    public final Object value;

    public FileOpOk(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "FileOpOk(" + this.value + ")";
    }
}
