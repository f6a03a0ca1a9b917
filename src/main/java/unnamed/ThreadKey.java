/*
 * A caching reader of the $LogFile stream (kind 2): invoke(offset, length) reads those bytes
 * through the cluster reader, cut short at the end of the log (logSize), and keeps each result
 * in the LRU map by (offset, length), so the record walks that revisit pages read each once.
 * Other kinds are not built by the files here.
 */
package unnamed;

import java.util.Map;

public final class ThreadKey implements Action2 {
    public final int kind;
    public final long logSize;
    public final Action2 source;
    public final Map cache;

    public ThreadKey(int kind, long logSize, Action2 source, Map cache) {
        this.kind = kind;
        this.logSize = logSize;
        this.source = source;
        this.cache = cache;
    }

    @Override
    public Object invoke(Object offset, Object length) {
        long start = ((Number) offset).longValue();
        int wanted = ((Number) length).intValue();
        Pair key = new Pair(start, wanted);
        Object cached = this.cache.get(key);
        if (cached != null) {
            return cached;
        }
        // a read past the end of the log gives the bytes up to the end, possibly none
        int available = (int) Math.max(0L, Math.min((long) wanted, this.logSize - start));
        byte[] bytes = available == 0 ? new byte[0] : (byte[]) this.source.invoke(start, available);
        this.cache.put(key, bytes);
        return bytes;
    }
}
