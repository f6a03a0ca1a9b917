/*
 * An InputStream over the first limit bytes of a file read through a positioned-read function
 * (offset, size, buffer) -> CatalogResultSuccess(bytes read) or a failure. Reads go straight to
 * the file at the stream's position; a failed read is thrown as IOException. skip moves the
 * position without reading.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class CatalogInputStream extends InputStream {
    private final pr0 reader;
    private final long limit;
    private long position;
    private byte[] chunk = new byte[0];

    public CatalogInputStream(pr0 reader, long limit) {
        this.reader = reader;
        this.limit = limit;
    }

    @Override
    public int read() throws IOException {
        byte[] one = new byte[1];
        int n = read(one, 0, 1);
        return n <= 0 ? -1 : one[0] & 0xff;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (length == 0) {
            return 0;
        }
        long left = this.limit - this.position;
        if (left <= 0L) {
            return -1;
        }
        int count = (int) Math.min(length, left);
        if (this.chunk.length < count) {
            this.chunk = new byte[count];
        }
        Object result = this.reader.invoke(this.position, count, this.chunk);
        if (!(result instanceof CatalogResultSuccess)) {
            throw new IOException("read at " + this.position + " failed: " + result);
        }
        int read = ((Number) ((CatalogResultSuccess) result).value).intValue();
        if (read <= 0) {
            return -1;
        }
        System.arraycopy(this.chunk, 0, buffer, offset, read);
        this.position += read;
        return read;
    }

    @Override
    public long skip(long n) {
        long step = Math.max(0L, Math.min(n, this.limit - this.position));
        this.position += step;
        return step;
    }

    @Override
    public int available() {
        return (int) Math.min(Integer.MAX_VALUE, Math.max(0L, this.limit - this.position));
    }
}
