/*
 * A source read in chunks by a suspend function (its frame is ContinuationWrapper): readChunk
 * reads the range start..end and returns it, or COROUTINE_SUSPENDED.
 */
package unnamed;

public interface DataSource {
    Object readChunk(long start, long end, Continuation continuation);
}
