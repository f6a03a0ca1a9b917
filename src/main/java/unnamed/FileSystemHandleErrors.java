/*
 * Lets the read handles throw an IOException through methods that declare none.
 */
package unnamed;

public final class FileSystemHandleErrors {
    private FileSystemHandleErrors() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends Throwable> RuntimeException sneaky(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
