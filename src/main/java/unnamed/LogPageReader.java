/*
 * Reads byte ranges of the NTFS $LogFile for the log walk (a ThreadKey: (Long offset, Integer
 * length) -> byte[]): each range is read once through the stream reader and kept in an LRU cache
 * keyed by offset. A range outside the log's logSize bytes fails with ReadFailureException.
 */
package unnamed;

import java.util.Map;

public final class LogPageReader implements ThreadKey {
    public final long logSize;
    public final Action2 streamReader;
    public final Map cache;

    public LogPageReader(long logSize, Action2 streamReader, Map cache) {
        this.logSize = logSize;
        this.streamReader = streamReader;
        this.cache = cache;
    }

    @Override
    public Object invoke(Object offset, Object length) {
        long start = ((Number) offset).longValue();
        int count = ((Number) length).intValue();
        if (start < 0 || count < 0 || start + count > this.logSize) {
            throw LogPageReader.<RuntimeException>rethrow(new ReadFailureException("log range " + start + "+" + count + " is outside the log of " + this.logSize + " bytes"));
        }
        Long key = start;
        byte[] cached = (byte[]) this.cache.get(key);
        // the readers undo a page's update sequence in place: each gets its own copy
        if (cached != null && cached.length == count) {
            return cached.clone();
        }
        byte[] bytes = (byte[]) this.streamReader.invoke(key, count);
        this.cache.put(key, bytes);
        return bytes.clone();
    }

    /** Throws the checked ReadFailureException through invoke, which declares none. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
