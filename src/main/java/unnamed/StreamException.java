/*
 * An APFS data stream or allocation that cannot be used as asked (a foreign stream, a request past
 * the free space); reported like any other record problem.
 */
package unnamed;

public final class StreamException extends RecordException {
    public StreamException(String context, String detail) {
        super(context, detail);
    }
}
