/*
 * A chunk source of ChunkedData over a decmpfs resource fork (type 4): chunk i is read at
 * dataStart plus its table offset through readFork(offset, length) and inflated to its share of
 * the 64 KiB chunks of a file of size bytes; log receives the reason of a bad chunk.
 */
package unnamed;

import java.util.List;

public final class ResourceChunkSource implements Transform {
    public final List chunks;
    public final Action2 readFork;
    public final long dataStart;
    public final long size;
    public final Transform log;

    public ResourceChunkSource(List chunks, Action2 readFork, long dataStart, long size, Transform log) {
        this.chunks = chunks;
        this.readFork = readFork;
        this.dataStart = dataStart;
        this.size = size;
        this.log = log;
    }

    @Override
    public Object invoke(Object chunk) {
        int index = ((Number) chunk).intValue();
        ValuePair entry = (ValuePair) this.chunks.get(index);
        long offset = ((Number) entry.first).longValue();
        int length = ((Number) entry.second).intValue();
        byte[] raw = (byte[]) this.readFork.invoke(this.dataStart + offset, length);
        int expected = (int) Math.min(65536L, this.size - index * 65536L);
        return ForgeSupport.inflateChunk(raw, expected, this.log);
    }
}
