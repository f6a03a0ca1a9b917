/*
 * Progress of a long write: bytes done so far and the total when known (null otherwise). Value
 * equality over both.
 */
package unnamed;

import java.util.Objects;

public final class ByteProgress {
    public final long bytesDone;
    public final Long totalBytes;

    public ByteProgress(long bytesDone, Long totalBytes) {
        this.bytesDone = bytesDone;
        this.totalBytes = totalBytes;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ByteProgress)) {
            return false;
        }
        ByteProgress other = (ByteProgress) obj;
        return bytesDone == other.bytesDone && Objects.equals(totalBytes, other.totalBytes);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(bytesDone) * 31 + (totalBytes == null ? 0 : totalBytes.hashCode());
    }

    @Override
    public String toString() {
        return "ByteProgress(bytesDone=" + bytesDone + ", totalBytes=" + totalBytes + ")";
    }
}
